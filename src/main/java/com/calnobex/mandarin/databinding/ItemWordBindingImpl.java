/*
 * Shows the word text of a Word entity in wordText; its id is not shown.
 */
package com.calnobex.mandarin.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.calnobex.mandarin.BR;
import com.calnobex.mandarin.R;
import com.calnobex.mandarin.db.entity.Word;

public class ItemWordBindingImpl extends SimpleBinding {
    public ItemWordBindingImpl(DataBindingComponent component, View root) {
        super(component, root, BR.word);
    }

    @Override
    protected void bind(Object value) {
        // A value that is not a Word throws ClassCastException here.
        text(R.id.wordText, ((Word) value).getWord());
    }
}

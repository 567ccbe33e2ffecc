/*
 * Binds a plain value under BR.title and shows its toString in titleText.
 */
package com.calnobex.mandarin.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.calnobex.mandarin.BR;
import com.calnobex.mandarin.R;

public class ItemVocabularyBindingImpl extends SimpleBinding {
    public ItemVocabularyBindingImpl(DataBindingComponent component, View root) {
        super(component, root, BR.title);
    }

    @Override
    protected void bind(Object value) {
        // There is no cast here, so any non-null object works, for example a String or an Int.
        text(R.id.titleText, value);
    }
}

/*
 * Shows a WordAudio's title in titleText; its url and begin fields are not shown by this binding.
 */
package com.calnobex.mandarin.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.calnobex.mandarin.BR;
import com.calnobex.mandarin.R;
import com.calnobex.mandarin.db.entity.WordAudio;

public class ItemTrainingBindingImpl extends SimpleBinding {
    public ItemTrainingBindingImpl(DataBindingComponent component, View root) {
        super(component, root, BR.wordAudio);
    }

    @Override
    protected void bind(Object value) {
        // The value must be a WordAudio; any other type throws on the cast.
        text(R.id.titleText, ((WordAudio) value).getTitle());
    }
}

/*
 * Shows a VideoItem's number and title, and colours the number text with the item's textColor
 * string.
 */
package com.calnobex.mandarin.databinding;

import android.graphics.Color;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.calnobex.mandarin.BR;
import com.calnobex.mandarin.R;
import com.calnobex.mandarin.ui.video.VideoItem;

public class ItemVideoBindingImpl extends SimpleBinding {
    public ItemVideoBindingImpl(DataBindingComponent component, View root) {
        super(component, root, BR.videoItem);
    }

    @Override
    protected void bind(Object value) {
        VideoItem item = (VideoItem) value;
        // text() returns the TextView so the colour can be set on it; parseColor accepts forms
        // like #RRGGBB and throws IllegalArgumentException otherwise.
        text(R.id.numberText, item.getNumber()).setTextColor(Color.parseColor(item.getTextColor()));
        text(R.id.titleText, item.getTitle());
    }
}

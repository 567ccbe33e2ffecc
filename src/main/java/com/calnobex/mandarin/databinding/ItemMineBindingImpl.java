/*
 * Shows an ItemData in iconImage and nameText, taking the image from resId rather than cover.
 */
package com.calnobex.mandarin.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.calnobex.mandarin.BR;
import com.calnobex.mandarin.R;
import com.calnobex.mandarin.entity.ItemData;

public class ItemMineBindingImpl extends SimpleBinding {
    public ItemMineBindingImpl(DataBindingComponent component, View root) {
        super(component, root, BR.itemData);
    }

    @Override
    protected void bind(Object value) {
        ItemData item = (ItemData) value;
        // image() hands resId straight to setImageResource, so it must be a drawable resource id.
        image(R.id.iconImage, item.getResId());
        text(R.id.nameText, item.getName());
    }
}

/*
 * Shows an ItemData's cover, name and desc in coverImage, nameText and descText.
 */
package com.calnobex.mandarin.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.calnobex.mandarin.BR;
import com.calnobex.mandarin.R;
import com.calnobex.mandarin.entity.ItemData;

public class ItemHorizontalBindingImpl extends SimpleBinding {
    public ItemHorizontalBindingImpl(DataBindingComponent component, View root) {
        // setVariable accepts only BR.itemData; any other id returns false and leaves the views
        // unchanged.
        super(component, root, BR.itemData);
    }

    @Override
    protected void bind(Object value) {
        ItemData item = (ItemData) value;
        image(R.id.coverImage, item.getCover());
        text(R.id.nameText, item.getName());
        text(R.id.descText, item.getDesc());
    }
}

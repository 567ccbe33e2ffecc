/*
 * Shows an AmountItem as a row: its name, its price after a yuan sign, and its days followed by a
 * day suffix.
 */
package com.calnobex.mandarin.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.calnobex.mandarin.BR;
import com.calnobex.mandarin.R;
import com.calnobex.mandarin.sub.eneity.AmountItem;

public class ItemPayFragmentBindingImpl extends SimpleBinding {
    public ItemPayFragmentBindingImpl(DataBindingComponent component, View root) {
        super(component, root, BR.amountItem);
    }

    @Override
    protected void bind(Object value) {
        AmountItem item = (AmountItem) value;
        text(R.id.nameText, item.getName());
        // price is a String, so it is shown exactly as sent; for example, "30" becomes ¥30.
        text(R.id.priceText, "¥" + item.getPrice());
        text(R.id.descText, item.getDays() + "天");
    }
}

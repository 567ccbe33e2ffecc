/*
 * Binds a Pair of two resource ids: the first becomes the root view's background, the second the
 * image in pageImage.
 */
package com.calnobex.mandarin.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.calnobex.mandarin.BR;
import com.calnobex.mandarin.R;
import kotlin.Pair;

public class PageStartBindingImpl extends SimpleBinding {
    public PageStartBindingImpl(DataBindingComponent component, View root) {
        super(component, root, BR.pair);
    }

    @Override
    protected void bind(Object value) {
        Pair<?, ?> pair = (Pair<?, ?>) value;
        // Unboxing throws if either part is null or not an Integer.
        getRoot().setBackgroundResource((Integer) pair.getFirst());
        image(R.id.pageImage, (Integer) pair.getSecond());
    }
}

/*
 * Resolves which generated binding class to build for each of ten layouts, and translates data
 * binding variable ids to names. getDataBinder first maps the layout resource id through
 * INTERNAL_LAYOUT_ID_LOOKUP to a local constant from 1 to 10, then checks the root view's tag
 * against that layout's expected string before constructing the matching binding. getLayoutId goes
 * the other way, from a tag string to a resource id, through InnerLayoutIdLookup. Every table is
 * filled by a static initializer, so lookups need no setup call. collectDependencies returns the
 * base-adapters mapper from the data binding library as its only dependency.
 */
package com.calnobex.mandarin;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnobex.mandarin.databinding.ItemHomeBannerBindingImpl;
import com.calnobex.mandarin.databinding.ItemHorizontalBindingImpl;
import com.calnobex.mandarin.databinding.ItemMineBindingImpl;
import com.calnobex.mandarin.databinding.ItemPayFragmentBindingImpl;
import com.calnobex.mandarin.databinding.ItemTrainingBindingImpl;
import com.calnobex.mandarin.databinding.ItemVerticalBindingImpl;
import com.calnobex.mandarin.databinding.ItemVideoBindingImpl;
import com.calnobex.mandarin.databinding.ItemVocabularyBindingImpl;
import com.calnobex.mandarin.databinding.ItemWordBindingImpl;
import com.calnobex.mandarin.databinding.PageStartBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is free to
     * mean an unknown layout.
     */
    private static final int LAYOUT_ITEMHOMEBANNER = 1;
    private static final int LAYOUT_ITEMHORIZONTAL = 2;
    private static final int LAYOUT_ITEMMINE = 3;
    private static final int LAYOUT_ITEMPAYFRAGMENT = 4;
    private static final int LAYOUT_ITEMTRAINING = 5;
    private static final int LAYOUT_ITEMVERTICAL = 6;
    private static final int LAYOUT_ITEMVIDEO = 7;
    private static final int LAYOUT_ITEMVOCABULARY = 8;
    private static final int LAYOUT_ITEMWORD = 9;
    private static final int LAYOUT_PAGESTART = 10;
    /**
     * Maps layout resource ids to the local constants above, sized for the ten layouts and filled
     * by the static block at the end of the class.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, R.layout.item_word gives 9, while an id that was never put gives the
        // default 0.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // An unknown layout yields null, not an exception.
        if (localizedLayoutId <= 0) {
            return null;
        }
        Object tag = view.getTag();
        // For a known layout the tag must be present, because it is the only check that the
        // inflated view matches the layout the caller named.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Case labels must equal the values in the static block below, e.g. R.layout.item_video
        // maps to LAYOUT_ITEMVIDEO and reaches ItemVideoBindingImpl.
        switch (localizedLayoutId) {
            case LAYOUT_ITEMHOMEBANNER:
                // Only this exact string is accepted; a non-null tag with any other value falls
                // through to the exception below instead of returning null.
                if ("layout/item_home_banner_0".equals(tag)) {
                    return new ItemHomeBannerBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_home_banner is invalid. Received: " + tag);
            case LAYOUT_ITEMHORIZONTAL:
                if ("layout/item_horizontal_0".equals(tag)) {
                    return new ItemHorizontalBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_horizontal is invalid. Received: " + tag);
            case LAYOUT_ITEMMINE:
                if ("layout/item_mine_0".equals(tag)) {
                    return new ItemMineBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_mine is invalid. Received: " + tag);
            case LAYOUT_ITEMPAYFRAGMENT:
                if ("layout/item_pay_fragment_0".equals(tag)) {
                    return new ItemPayFragmentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_pay_fragment is invalid. Received: " + tag);
            case LAYOUT_ITEMTRAINING:
                if ("layout/item_training_0".equals(tag)) {
                    return new ItemTrainingBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_training is invalid. Received: " + tag);
            case LAYOUT_ITEMVERTICAL:
                if ("layout/item_vertical_0".equals(tag)) {
                    return new ItemVerticalBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_vertical is invalid. Received: " + tag);
            case LAYOUT_ITEMVIDEO:
                if ("layout/item_video_0".equals(tag)) {
                    return new ItemVideoBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_video is invalid. Received: " + tag);
            case LAYOUT_ITEMVOCABULARY:
                if ("layout/item_vocabulary_0".equals(tag)) {
                    return new ItemVocabularyBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_vocabulary is invalid. Received: " + tag);
            case LAYOUT_ITEMWORD:
                if ("layout/item_word_0".equals(tag)) {
                    return new ItemWordBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_word is invalid. Received: " + tag);
            case LAYOUT_PAGESTART:
                if ("layout/page_start_0".equals(tag)) {
                    return new PageStartBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for page_start is invalid. Received: " + tag);
            // Reached only if the lookup table holds a value with no case above; each value the
            // static block puts currently has one.
            default:
                return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        // Only the first view is checked, and only for layouts this mapper knows; an unknown
        // layout id returns null even when views[0] has no tag.
        if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer tmpVal;
        // A null or unknown tag returns 0, the same not-found value the layout table uses; for
        // example "layout/item_mine_0" returns R.layout.item_mine.
        if (tag == null || (tmpVal = InnerLayoutIdLookup.sKeys.get(tag)) == null) {
            return 0;
        }
        return tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id outside 0 to 7.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single dependency added below.
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Tag string to layout resource id, the inverse of the tag check in getDataBinder; as a nested
     * class its table is filled when sKeys is first used, not when the outer class loads.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(10);

        static {
            // Keys must match the strings tested in getDataBinder character for character, or
            // getLayoutId returns 0 for a tag getDataBinder accepts.
            sKeys.put("layout/item_home_banner_0", R.layout.item_home_banner);
            sKeys.put("layout/item_horizontal_0", R.layout.item_horizontal);
            sKeys.put("layout/item_mine_0", R.layout.item_mine);
            sKeys.put("layout/item_pay_fragment_0", R.layout.item_pay_fragment);
            sKeys.put("layout/item_training_0", R.layout.item_training);
            sKeys.put("layout/item_vertical_0", R.layout.item_vertical);
            sKeys.put("layout/item_video_0", R.layout.item_video);
            sKeys.put("layout/item_vocabulary_0", R.layout.item_vocabulary);
            sKeys.put("layout/item_word_0", R.layout.item_word);
            sKeys.put("layout/page_start_0", R.layout.page_start);
        }
    }

    /**
     * Variable id to name; the indices must equal the BR constants, so that BR.videoItem, which is
     * 5, comes back as "videoItem".
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(8);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "amountItem");
            sKeys.put(2, "itemData");
            sKeys.put(3, "pair");
            sKeys.put(4, "title");
            sKeys.put(5, "videoItem");
            sKeys.put(6, "word");
            sKeys.put(7, "wordAudio");
        }
    }

    static {
        // Runs when the class loads, before any instance method can call get; each R.layout id
        // must be distinct, since a repeated key would overwrite the earlier local id and lose a
        // layout.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_banner, LAYOUT_ITEMHOMEBANNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_horizontal, LAYOUT_ITEMHORIZONTAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine, LAYOUT_ITEMMINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pay_fragment, LAYOUT_ITEMPAYFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_training, LAYOUT_ITEMTRAINING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vertical, LAYOUT_ITEMVERTICAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video, LAYOUT_ITEMVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vocabulary, LAYOUT_ITEMVOCABULARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_word, LAYOUT_ITEMWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_start, LAYOUT_PAGESTART);
    }
}

package com.jalsalia.vshhc;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalsalia.vshhc.databinding.ActivityBoxcategoryV2BindingImpl;
import com.jalsalia.vshhc.databinding.FragmentCategoryPopBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the two data-bound layouts of this module to their generated binding classes. Other layout
 * ids get null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_ACTIVITYBOXCATEGORYV2 = 1;

    private static final int LAYOUT_FRAGMENTCATEGORYPOP = 2;

    /**
     * Layout ids map to local codes starting at 1. SparseIntArray.get returns 0 for unknown ids,
     * so 0 means not handled.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_boxcategory_v2, LAYOUT_ACTIVITYBOXCATEGORYV2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category_pop, LAYOUT_FRAGMENTCATEGORYPOP);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // A handled layout must carry its tag. Only the tag ending in _0 builds a binding; any
            // other tag throws.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYBOXCATEGORYV2: {
                    if ("layout/activity_boxcategory_v2_0".equals(tag)) {
                        return new ActivityBoxcategoryV2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_boxcategory_v2 is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCATEGORYPOP: {
                    if ("layout/fragment_category_pop_0".equals(tag)) {
                        return new FragmentCategoryPopBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_category_pop is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No case builds a binding from several root views, so this returns null even after the
        // tag check passes.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Null or unknown tags give 0, the same "not found" value used above.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Unknown ids give null. InnerBrLookup has to stay in step with BR.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Also consults the base adapters mapper shipped with the data-binding library.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(13);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "categoryModels");
            sKeys.put(2, "cleanAble");
            sKeys.put(3, "enableCategory");
            sKeys.put(4, "enableSize");
            sKeys.put(5, "maxPrice");
            sKeys.put(6, "minPrice");
            sKeys.put(7, "selectCategory");
            sKeys.put(8, "selectCategoryMap");
            sKeys.put(9, "selectPriceTag");
            sKeys.put(10, "selectSizeMap");
            sKeys.put(11, "sizes");
            sKeys.put(12, "viewModel");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

        static {
            sKeys.put("layout/activity_boxcategory_v2_0", R.layout.activity_boxcategory_v2);
            sKeys.put("layout/fragment_category_pop_0", R.layout.fragment_category_pop);
        }
    }
}

/*
 * Turns an inflated fragment_list root view into its RecyclerPageBinding. For any other layout it
 * returns null, so data binding can look in other mappers.
 */
package com.lorvenor.common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.iiitool.mhzs.R;

import app.ui.binding.RecyclerPageBinding;

/**
 * Maps the common module's layout (the paged list) to its binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_FRAGMENTLIST = 1;

    /**
     * Maps R.layout ids to the local constants. SparseIntArray.get gives 0 for an unknown id,
     * which is why the constants start at 1 and the check below is > 0.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list, LAYOUT_FRAGMENTLIST);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (localizedLayoutId == LAYOUT_FRAGMENTLIST) {
                // The root view's tag names the layout variant it was inflated from; a
                // fragment_list root with any other tag is rejected.
                if ("layout/fragment_list_0".equals(tag)) {
                    return new RecyclerPageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_list is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }
}

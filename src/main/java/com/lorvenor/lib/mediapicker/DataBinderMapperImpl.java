/*
 * Turns an inflated media picker grid or media preview root view into its generated binding. It
 * chooses by layout id and checks the root view's tag; layouts it does not know give null.
 */
package com.lorvenor.lib.mediapicker;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.iiitool.mhzs.R;

import app.mediapicker.databinding.MediaPickerBindingImpl;
import app.mediapicker.databinding.MediaPreviewBindingImpl;

/**
 * Maps the media picker module's layouts (grid and preview) to their bindings.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_ACTIVITYMEDIAPICKER = 1;
    private static final int LAYOUT_ACTIVITYMEDIAPREVIEW = 2;

    /**
     * Keyed by R.layout id. An id not put here reads back as 0, which no constant uses, so
     * getDataBinder returns null for it.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_media_picker, LAYOUT_ACTIVITYMEDIAPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_media_preview, LAYOUT_ACTIVITYMEDIAPREVIEW);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout whose root view has no tag cannot be bound, so this throws rather
            // than returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYMEDIAPICKER: {
                    // The tag must equal this string exactly. Any other value means the view does
                    // not match this layout's expected root, and the call throws.
                    if ("layout/activity_media_picker_0".equals(tag)) {
                        return new MediaPickerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_media_picker is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYMEDIAPREVIEW: {
                    if ("layout/activity_media_preview_0".equals(tag)) {
                        return new MediaPreviewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_media_preview is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }
}

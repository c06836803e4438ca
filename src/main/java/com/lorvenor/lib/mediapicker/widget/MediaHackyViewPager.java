package com.lorvenor.lib.mediapicker.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.lorvenor.ui.widget.viewpager.SafeViewPager;

/**
 * Preview pager for zoomable media: the app's SafeViewPager, which drops the touch events that make
 * ViewPager throw after a multi-touch gesture.
 */
public class MediaHackyViewPager extends SafeViewPager {
    public MediaHackyViewPager(Context context) {
        super(context);
    }

    public MediaHackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

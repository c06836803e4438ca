package com.lorvenor.ui.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.List;

import app.banner.BannerPagerListener;
import app.banner.BannerViewPager;
import banner.pager.indicator.BannerAdapter;
import banner.pager.indicator.ItemSelectCallback;
import banner.pager.model.PageItem;

/**
 * Auto-playing, looping picture carousel. setBannerData gives the pages, setBindAdapter the
 * callback that fills each page (e.g. loads its picture and sets its click).
 */
public class Banner extends FrameLayout {
    private final BannerViewPager viewPager;
    private final BannerAdapter adapter = new BannerAdapter();
    private final BannerPagerListener pagerListener;

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pagerListener = new BannerPagerListener(context, this);
        pagerListener.bannerAdapter = adapter;
        pagerListener.looping = adapter.looping;
        viewPager = new BannerViewPager(context);
        viewPager.setIntervalTime(pagerListener.interval);
        viewPager.addOnPageChangeListener(pagerListener);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setBannerData(List<? extends PageItem> items) {
        pagerListener.items = items;
        adapter.setItems(items);
        viewPager.setAdapter(adapter);
        int count = adapter.getRealCount();
        if (count > 1) {
            // Start on the first item near the middle, so it can be swiped both ways.
            viewPager.setCurrentItem(Integer.MAX_VALUE / 2 - Integer.MAX_VALUE / 2 % count, false);
        }
        pagerListener.autoPlaying = count > 1;
        viewPager.setAutoPlay(count > 1);
        viewPager.startAutoPlay();
    }

    public void setBindAdapter(ItemSelectCallback callback) {
        adapter.bindCallback = callback;
        adapter.notifyDataSetChanged();
    }
}

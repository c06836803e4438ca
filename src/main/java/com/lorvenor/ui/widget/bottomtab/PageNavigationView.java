package com.lorvenor.ui.widget.bottomtab;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

import banner.nav.NavigationPagerListener;
import banner.nav.PagerAttacher;
import banner.nav.PagerNavigation;
import banner.nav.tab.TabBar;
import banner.nav.tab.TabClickListener;
import banner.nav.tab.item.TabItem;

/**
 * Bottom navigation: custom().build(items) fills it with a TabBar of the given tabs;
 * getNavigation() then gives the PagerNavigation that selects tabs and ties them to a ViewPager (a
 * tab jumps the pager to its page, and a page change selects its tab).
 */
public class PageNavigationView extends FrameLayout implements PagerAttacher {
    public ViewPager viewPager;
    private TabBar tabBar;
    private PagerNavigation navigation;

    public PageNavigationView(Context context) {
        super(context);
    }

    public PageNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomBuilder custom() {
        return new CustomBuilder();
    }

    /** The navigation made by the last build, or null before it. */
    public PagerNavigation getNavigation() {
        return navigation;
    }

    @Override
    public void attach(ViewPager viewPager) {
        this.viewPager = viewPager;
        tabBar.addOnSelectListener(new NavigationPagerListener(this));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position != tabBar.getSelected() && position < tabBar.getItemCount()) {
                    tabBar.setSelect(position);
                }
            }
        });
        if (tabBar.getItemCount() > 0) {
            tabBar.setSelect(Math.min(viewPager.getCurrentItem(), tabBar.getItemCount() - 1));
        }
    }

    public class CustomBuilder {
        public void build(List<TabItem> items) {
            removeAllViews();
            tabBar = new TabBar(getContext(), null, 0, 0);
            for (TabItem item : items) {
                tabBar.tabs.add(item);
                item.setOnClickListener(new TabClickListener(tabBar, item));
                tabBar.addView(item);
            }
            addView(tabBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            navigation = new PagerNavigation(PageNavigationView.this, tabBar);
        }
    }
}

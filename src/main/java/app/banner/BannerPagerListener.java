/*
 * Relays ViewPager page-change events to an optional outer listener and an indicator, folding each
 * raw pager position into the item range by taking it modulo the adapter's item count. Scroll and
 * selection events are dropped while no adapter is set or it holds no items. Scroll-state changes
 * go to the outer listener whatever the adapter's state. The public fields are filled in from
 * outside after construction, and only bannerAdapter, pageListener and indicator are read by the
 * methods here.
 */
package app.banner;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import com.lorvenor.ui.widget.banner.Banner;

import banner.pager.indicator.BannerAdapter;
import banner.pager.indicator.ItemSelectCallback;
import banner.pager.model.PageItem;
import banner.pager.view.Indicator;

import java.util.List;

public final class BannerPagerListener implements ViewPager.OnPageChangeListener {
    public final Context context;
    public final Banner banner;
    public ItemClickListener itemClickListener;
    public BannerAdapter bannerAdapter;
    public Indicator<?> indicator;
    public ViewPager.OnPageChangeListener pageListener;
    public List<? extends PageItem> items;
    public int interval;
    public boolean looping;
    public boolean autoPlaying;
    public int currentPosition;
    public ItemSelectCallback itemClickCallback;

    public BannerPagerListener(Context context, Banner banner) {
        this.context = context;
        this.banner = banner;
        // interval starts at 5000 and currentPosition at -1; none of the methods in this class
        // read either value.
        interval = 5000;
        currentPosition = -1;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (pageListener != null) {
            BannerAdapter adapter = bannerAdapter;
            // The non-zero count check protects the modulo below from a division by zero.
            if (adapter != null && adapter.getCount() != 0) {
                ViewPager.OnPageChangeListener listener = pageListener;
                BannerAdapter currentAdapter = bannerAdapter;
                Integer valueOf = currentAdapter == null ? null : Integer.valueOf(currentAdapter.getCount());
                // With 3 items, raw position 7 is reported as 7 % 3 = 1, and the offsets pass
                // through unchanged.
                listener.onPageScrolled(position % valueOf.intValue(), positionOffset, positionOffsetPixels);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (pageListener != null) {
            pageListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageSelected(int position) {
        BannerAdapter adapter = bannerAdapter;
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        BannerAdapter currentAdapter = bannerAdapter;
        // map the raw pager position onto the item range
        int count = position % currentAdapter.getCount();
        // The outer listener and the indicator receive the same folded index, so they stay in
        // step.
        if (pageListener != null) {
            pageListener.onPageSelected(count);
        }
        if (indicator != null) {
            BannerAdapter indicatorAdapter = bannerAdapter;
            // The indicator also gets the item count; for example, raw position 5 with 4 items
            // becomes onPageChanged(1, 4).
            indicator.onPageChanged(count, indicatorAdapter.getCount());
        }
    }
}

/*
 * Passes every ViewPager page callback, with its arguments unchanged, straight to the indicator,
 * so the indicator's scroll, selection and scroll-state handling all run from the pager's events
 * in the order the pager sends them.
 */
package app.ui.indicator;

import androidx.viewpager.widget.ViewPager;

import com.lorvenor.ui.widget.indicator.MagicIndicator;

/**
 * Lets a MagicIndicator follow a ViewPager (add it as the pager's page change listener).
 */
public class IndicatorPageListener implements ViewPager.OnPageChangeListener {
    /**
     * Set once in the constructor, so each listener serves exactly one indicator; a null indicator
     * fails on the first callback.
     */
    private final MagicIndicator indicator;

    public IndicatorPageListener(MagicIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        indicator.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        indicator.onPageScrollStateChanged(state);
    }
}

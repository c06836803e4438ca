/*
 * Horizontal tab strip as a ViewGroup. It measures each visible child to an equal share of the
 * width and the full inner height, and lays the children out side by side. It also tracks the
 * selected tab index. setSelect checks and unchecks entries of the tabs list, then notifies select
 * listeners and then tab-change listeners. The tabs list is kept apart from the child views, and
 * any index passed to setSelect must be valid in it, since tabs.get throws otherwise.
 */
package banner.nav.tab;

import android.animation.LayoutTransition;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import banner.nav.PageNavigator;
import banner.nav.tab.item.TabItem;
import banner.nav.listener.PageSelectListener;
import banner.nav.listener.TabChangeListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class TabBar extends ViewGroup implements PageNavigator
{
    public final List<TabItem> tabs;
    public final List<PageSelectListener> selectListeners;
    public final List<TabChangeListener> tabChangeListeners;
    public int selectedIndex;
    
    public TabBar(final Context context, final AttributeSet set, final int defStyleAttr, final int defaults) {
        // the attribute set is not passed on; bit 4 of the defaults mask drops the style attribute
        super(context, null, (defaults & 4) != 0 ? 0 : defStyleAttr);
        this.tabs = new ArrayList<TabItem>();
        this.selectListeners = new ArrayList<PageSelectListener>();
        this.tabChangeListeners = new ArrayList<TabChangeListener>();
        // -1 means nothing is selected, so the first setSelect has no previous tab to uncheck.
        this.selectedIndex = -1;
        // Child additions, removals and visibility changes are animated.
        this.setLayoutTransition(new LayoutTransition());
    }
    
    // visible children are placed side by side, from the right in RTL layouts
    @Override
    public final void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        final int childCount = this.getChildCount();
        final int width = right - left;
        final int height = bottom - top;
        final int paddingTop = this.getPaddingTop();
        final int paddingBottom = this.getPaddingBottom();
        int measuredWidth = 0;
        for (int i = 0; i < childCount; ++i) {
            final View child = this.getChildAt(i);
            // Visibility 8 is View.GONE; gone children take no space and do not advance the
            // running width.
            if (child.getVisibility() != 8) {
                // Direction 1 is RTL. With width 300 and three 100-wide children, the first spans
                // 200–300 and the second 100–200.
                if (this.getLayoutDirection() == 1) {
                    final int childRight = width - measuredWidth;
                    child.layout(childRight - child.getMeasuredWidth(), paddingTop, childRight, height - paddingBottom);
                }
                else {
                    // Horizontal positions start at 0, so left padding is not applied; vertically
                    // each child fills the space between top and bottom padding.
                    child.layout(measuredWidth, paddingTop, child.getMeasuredWidth() + measuredWidth, height - paddingBottom);
                }
                measuredWidth += child.getMeasuredWidth();
            }
        }
    }
    
    // every visible child gets an equal share of the width
    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        final int childCount = this.getChildCount();
        int index = 0;
        int visibleCount;
        if (childCount > 0) {
            // This first pass only counts non-gone children, which sets the divisor for the width
            // share.
            int current = 0;
            visibleCount = 0;
            while (true) {
                final int next = current + 1;
                if (this.getChildAt(current).getVisibility() != 8) {
                    ++visibleCount;
                }
                if (next >= childCount) {
                    break;
                }
                current = next;
            }
        }
        else {
            visibleCount = 0;
        }
        // With no visible children, only the default measure runs and no child is measured.
        if (visibleCount == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // 1073741824 is MeasureSpec.EXACTLY. A width of 362 over 4 tabs gives each tab exactly 90,
        // leaving 2 pixels unused; horizontal padding is not subtracted.
        final int childWidthSpec = View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(widthMeasureSpec) / visibleCount, 1073741824);
        final int availableHeight = View.MeasureSpec.getSize(heightMeasureSpec) - this.getPaddingBottom() - this.getPaddingTop();
        final int childHeight;
        // Padding larger than the given height would make the value negative, so it is clamped to
        // 0.
        if (availableHeight <= 0) {
            childHeight = 0;
        }
        else {
            childHeight = availableHeight;
        }
        final int measureSpec = View.MeasureSpec.makeMeasureSpec(childHeight, 1073741824);
        if (childCount > 0) {
            while (true) {
                final int next = index + 1;
                final View child = this.getChildAt(index);
                if (child.getVisibility() != 8) {
                    child.measure(childWidthSpec, measureSpec);
                }
                if (next >= childCount) {
                    break;
                }
                index = next;
            }
        }
        // This view's own size still comes from the incoming specs through the default
        // measurement.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    
    @Override
    public final void setSelect(final int selectedIndex) {
        // Selecting the current index again fires onPageReselected on every listener. That
        // requires the current index to be valid in tabs and its entry to be non-null.
        if (selectedIndex == this.getSelected()) {
            final Iterator<PageSelectListener> iterator = this.selectListeners.iterator();
            while (iterator.hasNext()) {
                final PageSelectListener listener = iterator.next();
                Objects.requireNonNull(this.tabs.get(this.getSelected()));
                listener.onPageReselected(this.getSelected());
            }
        }
        else {
            final int previous = this.getSelected();
            // The new index is stored before any callback, so listeners calling getSelected see
            // the new value.
            this.selectedIndex = selectedIndex;
            // A previous value of -1, meaning nothing selected, skips the uncheck.
            if (previous >= 0) {
                this.tabs.get(previous).setChecked(false);
            }
            this.tabs.get(this.getSelected()).setChecked(true);
            // Every select listener runs before any tab-change listener, and each receives the new
            // index and the previous one.
            final Iterator<PageSelectListener> iterator2 = this.selectListeners.iterator();
            while (iterator2.hasNext()) {
                iterator2.next().onPageSelected(this.getSelected(), previous);
            }
            final Iterator<TabChangeListener> iterator3 = this.tabChangeListeners.iterator();
            while (iterator3.hasNext()) {
                iterator3.next().onTabChanged(this.getSelected(), previous);
            }
        }
    }
    
    @Override
    public final void addOnSelectListener(final PageSelectListener pageSelectListener) {
        // Duplicates are not filtered, so a listener added twice is called twice.
        this.selectListeners.add(pageSelectListener);
    }
    
    @Override
    public final CharSequence getAccessibilityClassName() {
        return TabBar.class.getName();
    }
    
    /**
     * Counts the tabs list, not the child views.
     */
    public int getItemCount() {
        return this.tabs.size();
    }
    
    public int getSelected() {
        return this.selectedIndex;
    }
}

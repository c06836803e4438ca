/*
 * Builds its view tree from the adapter in rebuild, which runs on setAdapter, on attach and
 * whenever the adapter notifies a change. After each layout pass onLayout measures every title
 * into the shared positions list, hands it to the indicator and places the indicator on the
 * selected page. Pager callbacks then go to the indicator, to the titles (leave/enter while
 * scrolling, selected/deselected on selection) and, outside adjust mode, to the scroll view, which
 * keeps the current title centred. Indicators get no positions until the first layout after a
 * rebuild.
 */
package app.ui.indicator.navigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.base.ui.widget.navigator.Navigator;
import app.ui.indicator.navigator.adapter.NavigatorAdapter;

/**
 * Tab strip for a MagicIndicator: a row of titles from the adapter (scrolling, or sharing the
 * width equally in adjust mode) over the adapter's indicator. It follows the pager through the
 * page callbacks.
 */
public class CommonNavigator extends FrameLayout implements Navigator {
    /**
     * When null, count() is 0 and rebuild leaves the navigator empty.
     */
    private NavigatorAdapter adapter;
    /**
     * Read only inside rebuild, so a change shows only after the next rebuild.
     */
    private boolean adjustMode;
    /**
     * Null in adjust mode and before the first rebuild, which makes scrollToTitle do nothing.
     */
    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private PagerIndicator indicator;
    /**
     * This same list object is given to the indicator, so clearing and refilling it here changes
     * what the indicator reads.
     */
    private final List<PositionData> positions = new ArrayList<>();
    /**
     * The page last passed to onPageSelected; it survives rebuilds and is clamped to the new title
     * count.
     */
    private int selectedIndex;
    /**
     * Starts at -1 so the first scroll callback always counts as left to right.
     */
    private int lastIndex = -1;
    private float lastOffset;

    /**
     * Any notifyDataSetChanged on the registered adapter rebuilds every title and the indicator
     * from scratch.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    public CommonNavigator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NavigatorAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(NavigatorAdapter adapter) {
        // Setting the same adapter again does not rebuild; call its notifyDataSetChanged to
        // refresh instead.
        if (this.adapter == adapter) {
            return;
        }
        // The old adapter must stop triggering rebuilds of this navigator.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        rebuild();
    }

    /**
     * Call before setAdapter or attach, since no rebuild happens here.
     */
    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    @Override
    public void attach() {
        rebuild();
    }

    @Override
    public void detach() {
    }

    private int count() {
        return adapter == null ? 0 : adapter.getCount();
    }

    private void rebuild() {
        // Positions are emptied too, so the indicator skips scroll updates until the next layout
        // refills them.
        removeAllViews();
        positions.clear();
        indicator = null;
        titleContainer = null;
        scrollView = null;
        if (adapter == null) {
            return;
        }
        FrameLayout content = new FrameLayout(getContext());
        // Added to the frame before the titles, so it is drawn behind them.
        indicator = adapter.createIndicator(getContext());
        if (indicator instanceof View) {
            content.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        titleContainer = new LinearLayout(getContext());
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        int count = count();
        for (int i = 0; i < count; i++) {
            PagerTitleView title = adapter.createTitleView(getContext(), i);
            if (title instanceof View) {
                // In adjust mode each title gets width 0 and weight 1, so all titles share the
                // width equally; otherwise each keeps its own width.
                LinearLayout.LayoutParams lp = adjustMode
                        ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                        : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                titleContainer.addView((View) title, lp);
            }
        }
        // Adjust mode fills the navigator with no scrolling; otherwise the content sits in a
        // HorizontalScrollView at its natural width.
        content.addView(titleContainer, new LayoutParams(adjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        if (adjustMode) {
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            scrollView = new HorizontalScrollView(getContext());
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // Keeps the selection valid for the new count: a selected index of 4 with 3 titles becomes
        // 2, and with 0 titles becomes 0.
        if (selectedIndex >= count) {
            selectedIndex = Math.max(0, count - 1);
        }
        // Gives the new titles their selected and deselected colours and informs the indicator.
        onPageSelected(selectedIndex);
    }

    private PagerTitleView title(int index) {
        // Out-of-range indexes, or no titles yet, give null, so callers can ask for position + 1
        // at the last page.
        if (titleContainer == null || index < 0 || index >= titleContainer.getChildCount()) {
            return null;
        }
        View child = titleContainer.getChildAt(index);
        return child instanceof PagerTitleView ? (PagerTitleView) child : null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (titleContainer == null) {
            return;
        }
        // Recomputed on every layout, since title sizes change with text and width.
        positions.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View v = titleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.left = v.getLeft();
            data.top = v.getTop();
            data.right = v.getRight();
            data.bottom = v.getBottom();
            data.contentLeft = data.left;
            data.contentRight = data.right;
            if (v instanceof TextView) {
                TextView tv = (TextView) v;
                int textWidth = Math.round(tv.getPaint().measureText(tv.getText().toString()));
                // Text bounds are centred in the padded area: left 100, width 120, padding 20 and
                // 20 give centre 160, and a text 50 wide gives 135 to 185.
                int center = data.left + tv.getPaddingLeft() + (v.getWidth() - tv.getPaddingLeft() - tv.getPaddingRight()) / 2;
                data.contentLeft = center - textWidth / 2;
                data.contentRight = center + textWidth / 2;
            }
            positions.add(data);
        }
        // The indicator needs the fresh positions first, then is placed on the selected page at
        // offset 0.
        if (indicator != null) {
            indicator.onPositionDataProvide(positions);
            indicator.onPageScrolled(selectedIndex, 0f, 0);
        }
        scrollToTitle(selectedIndex, 0f);
    }

    private void scrollToTitle(int index, float offset) {
        if (scrollView == null || positions.isEmpty()) {
            return;
        }
        // Clamping makes the last title its own next one, so scrolling past the end stays on it.
        PositionData current = positions.get(Math.min(positions.size() - 1, index));
        PositionData next = positions.get(Math.min(positions.size() - 1, index + 1));
        // Slides between the two centres: centres 50 and 150 at offset 0.5 give 100; with a
        // navigator 200 wide, the scroll goes to 0.
        float center = current.horizontalCenter() + (next.horizontalCenter() - current.horizontalCenter()) * offset;
        scrollView.scrollTo(Math.round(center - getWidth() / 2f), 0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        int count = count();
        // The title at position leaves and the next one enters as the offset goes from 0 to 1.
        PagerTitleView current = title(position);
        PagerTitleView next = title(position + 1);
        // Moving right means a higher page than last time, or the same page with an offset that
        // did not shrink.
        boolean leftToRight = position > lastIndex || (position == lastIndex && positionOffset >= lastOffset);
        if (current != null) {
            current.onLeave(position, count, positionOffset, leftToRight);
        }
        if (next != null) {
            next.onEnter(position + 1, count, positionOffset, leftToRight);
        }
        // Stored so the next callback can tell the scroll direction.
        lastIndex = position;
        lastOffset = positionOffset;
        scrollToTitle(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        selectedIndex = position;
        int count = count();
        // Titles skip partial progress here: the selected one fully enters, all others fully
        // leave.
        for (int i = 0; i < count; i++) {
            PagerTitleView title = title(i);
            if (title == null) {
                continue;
            }
            if (i == position) {
                title.onEnter(i, count, 1f, true);
                title.onSelected(i, count);
            } else {
                title.onLeave(i, count, 1f, true);
                title.onDeselected(i, count);
            }
        }
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (indicator != null) {
            indicator.onPageScrollStateChanged(state);
        }
    }
}

/*
 * Supplies a label tab strip: the count comes from the label list, the indicator is a rounded line
 * with set size, interpolators and colours, and each title is a ScaleTitleView. Each title's
 * colour changes through its ColorTransitionTextView superclass while its scale shrinks or grows
 * with the scroll fraction. Taps go through a LabelClickListener holding the position to the
 * LabelSelectListener given to the constructor.
 */
package app.editor.tabs;

import android.content.Context;
import android.graphics.Color;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import app.ui.attrs.DensityUtils;

import app.ui.indicator.navigator.PagerIndicator;
import app.ui.indicator.navigator.PagerTitleView;
import app.ui.indicator.navigator.adapter.NavigatorAdapter;
import app.ui.indicator.navigator.indicators.LineIndicatorView;
import ui.tab.colors.ColorTransitionTextView;

import java.util.List;

public final class LabelNavigatorAdapter extends NavigatorAdapter {
    public final List<String> labels;
    public final LabelSelectListener listener;

    public interface LabelSelectListener {
        void onLabelSelected(int position);
    }

    public LabelNavigatorAdapter(List<String> labels, LabelSelectListener listener) {
        this.labels = labels;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return labels.size();
    }

    @Override
    public PagerIndicator createIndicator(Context context) {
        LineIndicatorView indicator = new LineIndicatorView(context);
        indicator.setMode(2);
        // Height, width and corner radius are given in dp and converted to pixels for the current
        // display.
        indicator.setLineHeight(DensityUtils.dp2px(context, 4.0f));
        indicator.setLineWidth(DensityUtils.dp2px(context, 20.0f));
        indicator.setRoundRadius(DensityUtils.dp2px(context, 5.0f));
        indicator.setStartInterpolator(new AccelerateInterpolator(2.0f));
        indicator.setEndInterpolator(new DecelerateInterpolator(6.0f));
        // Six colours are supplied, so the indicator can use more than one colour rather than a
        // single fill.
        indicator.setColors(Color.parseColor("#009FE6"), Color.parseColor("#ff4a42"), Color.parseColor("#fcde64"),
                Color.parseColor("#73e8f4"), Color.parseColor("#76b0ff"), Color.parseColor("#c683fe"));
        return indicator;
    }

    @Override
    public PagerTitleView createTitleView(Context context, int position) {
        ScaleTitleView colorTransitionPagerTitleView = new ScaleTitleView(context);
        colorTransitionPagerTitleView.setText(labels.get(position));
        colorTransitionPagerTitleView.setTextSize(20.0f);
        colorTransitionPagerTitleView.setNormalColor(Color.GRAY);
        colorTransitionPagerTitleView.setSelectedColor(Color.BLACK);
        colorTransitionPagerTitleView.setOnClickListener(new LabelClickListener(this, position));
        // setPadding takes raw pixels, unlike the dp-converted sizes above, so this spacing varies
        // with screen density.
        colorTransitionPagerTitleView.setPadding(20, 0, 20, 10);
        return colorTransitionPagerTitleView;
    }

    // Title that scales between mMinScale and full size while the pager scrolls.
    public static final class ScaleTitleView extends ColorTransitionTextView {
        /**
         * Scale applied to a fully deselected title; selected titles reach 1.
         */
        public float mMinScale = 0.8f;

        public final float getMMinScale() {
            return this.mMinScale;
        }

        public final void setMMinScale(float mMinScale) {
            this.mMinScale = mMinScale;
        }

        public ScaleTitleView(Context context) {
            super(context);
        }

        @Override
        public void onEnter(int index, int totalCount, float leavePercent, boolean leftToRight) {
            super.onEnter(index, totalCount, leavePercent, leftToRight);
            // Grows linearly from mMinScale to 1 as the entering fraction rises. With 0.8, a
            // fraction of 0.5 gives 0.2 × 0.5 + 0.8 = 0.9, and 1 gives 1.0.
            setScaleX((1f - mMinScale) * leavePercent + mMinScale);
            setScaleY((1f - mMinScale) * leavePercent + mMinScale);
        }

        @Override
        public void onLeave(int index, int totalCount, float enterPercent, boolean leftToRight) {
            super.onLeave(index, totalCount, enterPercent, leftToRight);
            // Shrinks linearly from 1 to mMinScale as the leaving fraction rises. With 0.8, a
            // fraction of 0.5 gives 1 − 0.2 × 0.5 = 0.9, and 1 gives 0.8.
            setScaleX(1f + ((this.mMinScale - 1f) * enterPercent));
            setScaleY(1f + ((this.mMinScale - 1f) * enterPercent));
        }

    }
}

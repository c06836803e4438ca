/*
 * Supplies the tab strip with one bold title per label and a single line indicator. Each title's
 * click goes through IndicatorItemClickListener to whatever OnItemSelectedListener is in
 * itemListener at that moment, and it passes the title's index.
 */
package app.beautify.edittext;

import android.content.Context;
import android.graphics.Color;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import java.util.List;

import app.ui.attrs.DensityUtils;
import app.ui.indicator.navigator.PagerIndicator;
import app.ui.indicator.navigator.PagerTitleView;
import app.ui.indicator.navigator.adapter.NavigatorAdapter;
import app.ui.indicator.navigator.indicators.LineIndicatorView;

public final class IndicatorAdapter extends NavigatorAdapter {
    /**
     * Public and nullable. It may be set after construction because it is read on each click; when
     * it is null, clicks do nothing.
     */
    public OnItemSelectedListener itemListener;


    public final List<String> labels;

    public IndicatorAdapter(List<String> labels) {
        this.labels = labels;
    }

    @Override
    public int getCount() {
        // One tab per label, so the caller must pass as many labels as the pager has pages.
        return labels.size();
    }

    @Override
    public PagerIndicator createIndicator(Context context) {
        LineIndicatorView indicator = new LineIndicatorView(context);
        indicator.setMode(1);
        // Height and corner radius are both 3dp, converted to pixels for the screen density.
        indicator.setLineHeight(DensityUtils.dp2px(context, 3.0f));
        indicator.setRoundRadius(DensityUtils.dp2px(context, 3.0f));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        // The line's leading edge accelerates and its trailing edge decelerates with factor 2.0
        // while it moves between tabs.
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setColors(Color.parseColor("#2B262F"));
        return indicator;
    }

    @Override
    public PagerTitleView createTitleView(Context context, int i) {
        BoldTabTextView titleView = new BoldTabTextView(context);
        titleView.setText(labels.get(i));
        titleView.setTextSize(15.0f);
        // Normal and selected colors are the same, so the selected tab is not told apart by color
        // here.
        titleView.setNormalColor(Color.parseColor("#2B262F"));
        titleView.setSelectedColor(Color.parseColor("#2B262F"));
        // Creates a new listener for each title, capturing that title's index i.
        titleView.setOnClickListener(new IndicatorItemClickListener(this, i));
        return titleView;
    }

    /**
     * Callback that receives the zero-based index of the tapped title.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(int i);
    }
}

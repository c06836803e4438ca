/*
 * Pager tab title that turns bold in the default typeface when selected and normal when
 * deselected. While the pager scrolls, it switches its text colour between the selected and normal
 * colours once the scroll fraction reaches changePercent, instead of blending the two.
 */
package app.beautify.edittext;

import android.content.Context;
import android.graphics.Typeface;

import app.ui.indicator.navigator.titles.SimplePagerTitleView;

public class BoldTabTextView extends SimplePagerTitleView {
    /**
     * Threshold fraction, from 0 to 1, at which onLeave and onEnter swap the text colour.
     */
    public float changePercent = 0.5f;

    public float getChangePercent() {
        return this.changePercent;
    }

    public void setChangePercent(float f) {
        this.changePercent = f;
    }

    public BoldTabTextView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTypeface(Typeface.DEFAULT, Typeface.BOLD);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // With changePercent 0.5, leaving at 0.6 already shows the normal colour, while 0.4 keeps
        // the selected colour.
        setTextColor(leavePercent >= changePercent ? getNormalColor() : getSelectedColor());
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setTextColor(enterPercent >= changePercent ? getSelectedColor() : getNormalColor());
    }
}

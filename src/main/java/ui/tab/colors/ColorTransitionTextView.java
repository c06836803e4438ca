/*
 * Pager title whose text color blends channel by channel between the normal and selected colors as
 * the pager scrolls. onEnter moves from normal toward selected by ratio, and onLeave moves back.
 * onSelected and onDeselected are overridden to do nothing, so only the blending sets the color.
 */
package ui.tab.colors;

import android.content.Context;

import app.ui.indicator.navigator.titles.SimplePagerTitleView;

public class ColorTransitionTextView extends SimplePagerTitleView {
    public ColorTransitionTextView(Context context) {
        super(context);
    }

    @Override
    public void onDeselected(int from, int to) {
    }

    @Override
    public void onEnter(int from, int to, float ratio, boolean needResetSize) {
        // blend every ARGB channel from the normal color towards the selected color
        int mColorFrom = getNormalColor();
        int mColorTo = getSelectedColor();
        // Masking with 0xff discards the sign bits that the arithmetic shift copies in when alpha
        // is 0x80 or more.
        int fa = (mColorFrom >> 24) & 0xff;
        int fr = (mColorFrom >> 16) & 0xff;
        int fg = (mColorFrom >> 8) & 0xff;
        int fb = mColorFrom & 0xff;
        int ta = (mColorTo >> 24) & 0xff;
        int tr = (mColorTo >> 16) & 0xff;
        int tg = (mColorTo >> 8) & 0xff;
        int tb = mColorTo & 0xff;
        // Each channel moves from its start by (to - from) * ratio, truncated toward zero: 0x00 to
        // 0xff at ratio 0.5 gives 127. A ratio outside 0..1 can push a channel past 0..255 and
        // into its neighbour's bits.
        setTextColor((fa + (int) ((ta - fa) * ratio)) << 24
                | (fr + (int) ((tr - fr) * ratio)) << 16
                | (fg + (int) ((tg - fg) * ratio)) << 8
                | (fb + (int) ((tb - fb) * ratio)));
    }

    @Override
    public void onSelected(int from, int to) {
    }

    @Override
    public void onLeave(int from, int to, float ratio, boolean needResetSize) {
        // blend every ARGB channel from the selected color back towards the normal color
        int mColorFrom = getSelectedColor();
        int mColorTo = getNormalColor();
        int fa = (mColorFrom >> 24) & 0xff;
        int fr = (mColorFrom >> 16) & 0xff;
        int fg = (mColorFrom >> 8) & 0xff;
        int fb = mColorFrom & 0xff;
        int ta = (mColorTo >> 24) & 0xff;
        int tr = (mColorTo >> 16) & 0xff;
        int tg = (mColorTo >> 8) & 0xff;
        int tb = mColorTo & 0xff;
        setTextColor((fa + (int) ((ta - fa) * ratio)) << 24
                | (fr + (int) ((tr - fr) * ratio)) << 16
                | (fg + (int) ((tg - fg) * ratio)) << 8
                | (fb + (int) ((tb - fb) * ratio)));
    }

}

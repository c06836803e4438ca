/*
 * Waits for the navigator's title positions, then recomputes lineRect and the paint colour on
 * every scroll callback; onDraw only paints the last rect. Selection and scroll-state callbacks
 * change nothing, so the line moves only through onPageScrolled.
 */
package app.ui.indicator.navigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ui.indicator.navigator.PagerIndicator;
import app.ui.indicator.navigator.PositionData;

/**
 * Rounded line at the bottom of the selected title that slides (and changes colour) with the
 * pager. Its width is the title's (MODE_MATCH_EDGE), its text's (MODE_WRAP_CONTENT) or lineWidth
 * (MODE_EXACTLY).
 */
public class LineIndicatorView extends View implements PagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    /**
     * Defaults to 0, which is MODE_MATCH_EDGE.
     */
    private int mode;
    private float lineHeight;
    private float lineWidth;
    /**
     * Zero gives square corners.
     */
    private float roundRadius;
    /**
     * Raises the line this far above the bottom edge.
     */
    private float yOffset;
    /**
     * The left edge follows the start interpolator and the right edge the end one, so a non-linear
     * pair lets one edge lead and the line stretch mid-swipe.
     */
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();
    /**
     * Empty keeps the paint's colour; otherwise colours cycle by page index.
     */
    private List<Integer> colors = new ArrayList<>();
    private List<PositionData> positions = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF lineRect = new RectF();

    public LineIndicatorView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // Defaults of 3 dp for the height and 10 dp for the fixed width.
        lineHeight = 3 * density;
        lineWidth = 10 * density;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    public void setStartInterpolator(Interpolator interpolator) {
        this.startInterpolator = interpolator == null ? new LinearInterpolator() : interpolator;
    }

    public void setEndInterpolator(Interpolator interpolator) {
        this.endInterpolator = interpolator == null ? new LinearInterpolator() : interpolator;
    }

    public void setColors(Integer... colors) {
        // Keeps a fixed-size list backed by the passed array.
        this.colors = Arrays.asList(colors);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Before the first scroll with positions, lineRect is empty and nothing visible is drawn.
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint);
    }

    private float left(PositionData data) {
        if (mode == MODE_WRAP_CONTENT) {
            return data.contentLeft;
        }
        // MODE_EXACTLY centres lineWidth on the title; width 10 on a title centred at 60 spans 55
        // to 65.
        return mode == MODE_EXACTLY ? data.horizontalCenter() - lineWidth / 2 : data.left;
    }

    private float right(PositionData data) {
        if (mode == MODE_WRAP_CONTENT) {
            return data.contentRight;
        }
        return mode == MODE_EXACTLY ? data.horizontalCenter() + lineWidth / 2 : data.right;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positions.isEmpty()) {
            return;
        }
        if (!colors.isEmpty()) {
            // With two colours, page 3 blends from colours[1] to colours[0].
            int from = colors.get(Math.abs(position) % colors.size());
            int to = colors.get(Math.abs(position + 1) % colors.size());
            paint.setColor(ArgbBlend.blend(positionOffset, from, to));
        }
        // Clamped so the last page uses itself as next.
        PositionData current = positions.get(Math.min(positions.size() - 1, position));
        PositionData next = positions.get(Math.min(positions.size() - 1, position + 1));
        float startOffset = startInterpolator.getInterpolation(positionOffset);
        float endOffset = endInterpolator.getInterpolation(positionOffset);
        // Linear, left 0 moving to 100 at offset 0.25 gives 25.
        lineRect.left = left(current) + (left(next) - left(current)) * startOffset;
        lineRect.right = right(current) + (right(next) - right(current)) * endOffset;
        // Sits at the bottom of the view's current height, lifted by yOffset.
        lineRect.top = getHeight() - lineHeight - yOffset;
        lineRect.bottom = getHeight() - yOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        // Keeps the navigator's own list, so later refills there show up here.
        positions = dataList;
    }
}

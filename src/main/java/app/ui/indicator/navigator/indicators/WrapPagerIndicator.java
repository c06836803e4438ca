/*
 * Takes title positions from the navigator, recomputes rect on each scroll callback and draws it
 * as a pill; selection and scroll-state callbacks change nothing.
 */
package app.ui.indicator.navigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.ui.indicator.navigator.PagerIndicator;
import app.ui.indicator.navigator.PositionData;

/**
 * Filled rounded box behind the selected title's text that slides with the pager.
 */
public class WrapPagerIndicator extends View implements PagerIndicator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Fixed at 10 dp around the text and 6 dp from top and bottom.
     */
    private final int horizontalPadding;
    private final int verticalPadding;
    private List<PositionData> positions = new ArrayList<>();

    public WrapPagerIndicator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        horizontalPadding = Math.round(10 * density);
        verticalPadding = Math.round(6 * density);
    }

    public void setFillColor(int fillColor) {
        paint.setColor(fillColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the height as radius makes fully rounded ends.
        float radius = rect.height() / 2;
        canvas.drawRoundRect(rect, radius, radius, paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positions.isEmpty()) {
            return;
        }
        PositionData current = positions.get(Math.min(positions.size() - 1, position));
        PositionData next = positions.get(Math.min(positions.size() - 1, position + 1));
        // Text bounds 135 to 185 moving to 235 to 285 at offset 0.5 give roughly 185 minus padding
        // to 235 plus padding.
        rect.left = current.contentLeft - horizontalPadding + (next.contentLeft - current.contentLeft) * positionOffset;
        rect.right = current.contentRight + horizontalPadding + (next.contentRight - current.contentRight) * positionOffset;
        rect.top = verticalPadding;
        // Uses the view's current height, so the box follows the navigator's height.
        rect.bottom = getHeight() - verticalPadding;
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
        positions = dataList;
    }
}

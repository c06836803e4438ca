/*
 * A RelativeLayout that, after drawing its children, draws two parallel L-shaped lines along the
 * bottom and right edges over them. onSizeChanged rebuilds both paths from the new size and a
 * stroke of 1 dp. dispatchDraw recolours the one paint before each path: dark for outerBorderPath,
 * which sits further from the edges, and light for innerBorderPath, which runs along them.
 */
package com.lorvenor.lib.mediapicker.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class MediaFolderLayout extends RelativeLayout {

    public final Paint paint = new Paint();
    public final Path outerBorderPath = new Path();
    public final Path innerBorderPath = new Path();

    public final int strokeWidth;
    public final int lightBorderColor;
    public final int darkBorderColor;

    public MediaFolderLayout(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        // 1 dp rounded to the nearest pixel; at density 2.75 this gives 3.25, so 3 px.
        strokeWidth = (int) (1 * context.getResources().getDisplayMetrics().density + 0.5);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(Color.parseColor("#ffcecece"));
        lightBorderColor = Color.parseColor("#ffd8d8d8");
        darkBorderColor = Color.parseColor("#ffa7a7a7");
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Drawing after super.dispatchDraw puts the lines above the children.
        super.dispatchDraw(canvas);
        paint.setColor(darkBorderColor);
        canvas.drawPath(outerBorderPath, paint);
        paint.setColor(lightBorderColor);
        canvas.drawPath(innerBorderPath, paint);
    }

    @Override
    public void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        outerBorderPath.reset();
        // The stroke is centred on the line. With w=100, h=80 and stroke 3, this line runs at
        // y=72.5 (covering 71 to 74) from x=4.5 to 92.5, then up to y=4.5.
        outerBorderPath.moveTo(strokeWidth * 1.5f, h - strokeWidth * 2.5f);
        outerBorderPath.lineTo(w - strokeWidth * 2.5f, h - strokeWidth * 2.5f);
        outerBorderPath.lineTo(w - strokeWidth * 2.5f, strokeWidth * 1.5f);

        innerBorderPath.reset();
        // Half a stroke in, so the stroke reaches the very edge. With the same numbers, y=78.5
        // covers 77 to 80, leaving a 3 px gap from the other line.
        innerBorderPath.moveTo(strokeWidth * 3, h - strokeWidth * 0.5f);
        innerBorderPath.lineTo(w - strokeWidth * 0.5f, h - strokeWidth * 0.5f);
        innerBorderPath.lineTo(w - strokeWidth * 0.5f, strokeWidth * 3);
    }
}

/*
 * Draws a small preview of one of ten grid layouts: each layout is a table of cells given in
 * abstract units, which are scaled by unitSize and centred in a fixed 40dp box. The constructor
 * reads the lineType attribute and calls setType. setType picks the cell table, sets lineCount
 * from its length, derives the grid size and recomputes the centring offsets. onDraw draws each
 * cell's right and bottom edge plus the four frame edges, in white on black when selected and in
 * black otherwise. setSelectView changes the colour scheme and requests a redraw, while setType
 * does not.
 */
package com.lorvenor.ui.widget.lineview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.ui.attrs.DensityUtils;

import com.iiitool.mhzs.R;

public class GridLineTypeView extends View {

    // 每行多条线
    public float[][] layout;
    // 线的数量
    public int lineCount = 3;

    /**
     * onDraw draws every line with linePaint and resets its colour from the selected flag on every
     * draw, so the colour set in the constructor is always replaced.
     */
    public Paint linePaint;
    public Paint borderPaint;

    // 边框及网格的宽度，高度
    public float offsetX = 0;
    public float offsetY = 0;
    /**
     * setType sets gridWidth to 3 units for every type, and sets gridHeight to the bottom of the
     * lowest cell, e.g. 2.5 units for type 4 (1.5 + 1).
     */
    public float gridHeight = 0;
    public float gridWidth = 0;

    public boolean selected = false;

    /**
     * This is a fixed 40dp box, not the measured view size, and setType centres the grid inside
     * it.
     */
    public float viewWidth;
    public float viewHeight;
    // 映射的矩阵单位大小
    public float unitSize = 0;

    /**
     * Paints and sizes are set before setType runs, because setType scales by unitSize and centres
     * in viewWidth/viewHeight. The layout tables are instance field initialisers, which Java runs
     * after super returns and before this body, so they are already filled when setType reads
     * them.
     */
    public GridLineTypeView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // The lineType attribute picks the layout type. It stays 0 when no
        // attributes are given.
        int lineType = 0;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GridLineTypeView, 0, 0);
            lineType = a.getInteger(R.styleable.GridLineTypeView_lineType, 0);
            a.recycle();
        }

        linePaint = new Paint();
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(DensityUtils.dp(1.5f));
        linePaint.setColor(Color.parseColor("#ffffffff"));

        borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.FILL);
        borderPaint.setAntiAlias(true);
        borderPaint.setStrokeWidth(DensityUtils.dp(1.5f));
        borderPaint.setColor(Color.parseColor("#ffffffff"));

        viewWidth =  DensityUtils.dp(40);
        viewHeight = DensityUtils.dp(40);

        // One unit is 30dp / 4 = 7.5dp, so the tallest layouts (4 units = 30dp) still fit inside
        // the 40dp box.
        unitSize = DensityUtils.dp(30) / 4.0f;

        // Types 1 to 9 are used as given, and 0 or any out-of-range value falls back to type 0, so
        // layout is never null by the first draw.
        if (lineType > 0 && lineType < 10) {
            setType(lineType);
        } else {
            setType(0);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (selected) {
            canvas.drawColor(Color.parseColor("#ff000000"));
            linePaint.setColor(Color.parseColor("#ffffffff"));
        } else {
            linePaint.setColor(Color.parseColor("#ff000000"));
        }

        // Each cell draws only its right and bottom edge, and its left and top edges come from a
        // neighbouring cell or the frame. Example for type 0 with unitSize 7.5dp and offsetX
        // 8.75dp: cell {2, 0, 1, 1} draws its right edge at x = 22.5 + 8.75 = 31.25dp, on top of
        // the frame's right edge.
        for (int i = 0; i < lineCount; i++) {
            // [0] 列，[1] 行
            float left = layout[i][0] * unitSize;
            float top = layout[i][1] * unitSize;
            // [2] w, [3] h
            float w = layout[i][2] * unitSize;
            float h = layout[i][3] * unitSize;

            //向右划条线
            canvas.drawLine(
                    left + w + offsetX,
                    top + offsetY,
                    left + w + offsetX,
                    top + h + offsetY,
                    linePaint
            );

            //向下划条线
            canvas.drawLine(
                    left + offsetX,
                    top + h + offsetY,
                    left + w + offsetX,
                    top + h + offsetY,
                    linePaint);
        }

        // 上边线
        canvas.drawLine(
                0.0f + offsetX,
                offsetY,
                gridWidth + offsetX,
                offsetY,
                linePaint);

        // 右边线
        canvas.drawLine(
                gridWidth + offsetX,
                0.0f + offsetY,
                gridWidth + offsetX,
                gridHeight + offsetY,
                linePaint);

        // 下线
        canvas.drawLine(
                offsetX,
                offsetY + gridHeight,
                gridWidth + offsetX,
                offsetY + gridHeight,
                linePaint);

        // 左线
        canvas.drawLine(
                0.0f + offsetX,
                0.0f + offsetY,
                0.0f + offsetX,
                offsetY + gridHeight,
                linePaint);
    }

    /**
     * 配置选中
     **/
    public void setSelectView(boolean selectView) {
        // Only this setter calls invalidate(), so a selection change repaints at once.
        selected = selectView;
        invalidate();
    }

    /**
     * 配置类型
     **/
    public void setType(int lineType) {
        // Each case sets layout and lineCount together, so onDraw never indexes past the table. An
        // unknown type leaves layout and grid size unchanged but still recomputes the offsets. A
        // type change made after the view is shown appears only on the next redraw.
        switch (lineType) {
            case 0:
                layout = layoutSquare3x3;
                lineCount = layout.length;
                gridWidth = unitSize * 3;
                gridHeight = unitSize * 3;
                break;
            case 1:
                layout = layoutTwoColumns;
                lineCount = layout.length;
                gridWidth = unitSize * 3;
                gridHeight = unitSize * 1.5f;
                break;
            case 2:
                layout = layoutBigCornerThree;
                lineCount = layout.length;
                gridWidth = unitSize * 3;
                gridHeight = unitSize * 2;
                break;
            case 3:
                layout = layoutTopWideFour;
                lineCount = layout.length;
                gridWidth = unitSize * 3;
                gridHeight = unitSize * 3;
                break;
            case 4:
                layout = layoutStaggeredFive;
                lineCount = layout.length;
                gridWidth = unitSize * 3;
                gridHeight = unitSize * 2.5f;
                break;
            case 5:
                layout = layoutBigCornerSix;
                lineCount = layout.length;
                gridWidth = unitSize * 3;
                gridHeight = unitSize * 3;
                break;
            case 6:
                layout = layoutTopWideSeven;
                lineCount = layout.length;
                gridWidth = unitSize * 3;
                gridHeight = unitSize * 4;
                break;
            case 7:
                layout = layoutStaggeredEight;
                lineCount = layout.length;
                gridWidth = unitSize * 3;
                gridHeight = unitSize * 3.5f;
                break;
            case 8:
                layout = layoutBigCornerNine;
                lineCount = layout.length;
                gridWidth = unitSize * 3;
                gridHeight = unitSize * 4;
                break;
            case 9:
                layout = layoutGridNine;
                lineCount = layout.length;
                gridWidth = unitSize * 3;
                gridHeight = unitSize * 3;
                break;
            default:
                break;
        }
        // The grid is centred in the 40dp box. For type 0 the grid is 3 x 7.5dp = 22.5dp, so
        // offsetX = (40 - 22.5) / 2 = 8.75dp. For type 6 the height is 30dp, giving offsetY = 5dp.
        offsetX = (viewWidth - gridWidth) / 2.f;
        offsetY = (viewHeight - gridHeight) / 2.f;
    }

    // 九宫格 (3 等分)
    public float[][] layoutSquare3x3 = {
            {0, 0, 1, 1}, {1, 0, 1, 1}, {2, 0, 1, 1},
            {0, 1, 1, 1}, {1, 1, 1, 1}, {2, 1, 1, 1},
            {0, 2, 1, 1}, {1, 2, 1, 1}, {2, 2, 1, 1},
    };

    /**
     * 类型 1
     */
    public float[][] layoutTwoColumns = {
            {0, 0, 1.5f, 1.5f},
            {1.5f, 0, 1.5f, 1.5f}
    };

    /**
     * 类型 2
     */
    public float[][] layoutBigCornerThree = {
            {0, 0, 2, 2},
            {2, 0, 1, 1},
            {2, 1, 1, 1}
    };

    /**
     * 类型 3
     */
    public float[][] layoutTopWideFour = {
            {0, 0, 3, 2},
            {0, 2, 1, 1},
            {1, 2, 1, 1},
            {2, 2, 1, 1}
    };

    /**
     * 类型 4
     */
    public float[][] layoutStaggeredFive = {
            {0, 0, 1.5f, 1.5f},
            {1.5f, 0, 1.5f, 1.5f},
            {0, 1.5f, 1, 1},
            {1, 1.5f, 1, 1},
            {2, 1.5f, 1, 1}
    };

    /**
     * 类型 5
     */
    public float[][] layoutBigCornerSix = {
            {0, 0, 2, 2},
            {2, 0, 1, 1},
            {2, 1, 1, 1},
            {0, 2, 1, 1},
            {1, 2, 1, 1},
            {2, 2, 1, 1}
    };

    /**
     * 类型 6
     */
    public float[][] layoutTopWideSeven = {
            {0, 0, 3, 2},
            {0, 2, 1, 1},
            {1, 2, 1, 1},
            {2, 2, 1, 1},
            {0, 3, 1, 1},
            {1, 3, 1, 1},
            {2, 3, 1, 1}
    };

    /**
     * 类型 7
     */
    public float[][] layoutStaggeredEight = {
            {0, 0, 1.5f, 1.5f},
            {1.5f, 0, 1.5f, 1.5f},
            {0, 1.5f, 1, 1},
            {1, 1.5f, 1, 1},
            {2, 1.5f, 1, 1},
            {0, 2.5f, 1, 1},
            {1, 2.5f, 1, 1},
            {2, 2.5f, 1, 1}
    };

    /**
     * 类型 8
     */
    public float[][] layoutBigCornerNine = {
            {0, 0, 2, 2},
            {2, 0, 1, 1},
            {2, 1, 1, 1},
            {0, 2, 1, 1},
            {1, 2, 1, 1},
            {2, 2, 1, 1},
            {0, 3, 1, 1},
            {1, 3, 1, 1},
            {2, 3, 1, 1},
    };

    /**
     * 类型 9
     */
    public float[][] layoutGridNine = {
            {0, 0, 1, 1}, {1, 0, 1, 1}, {2, 0, 1, 1},
            {0, 1, 1, 1}, {1, 1, 1, 1}, {2, 1, 1, 1},
            {0, 2, 1, 1}, {1, 2, 1, 1}, {2, 2, 1, 1},
    };

}

/*
 * Draws a grid of cells, given in abstract units and scaled by unitSize, from the top-left of the
 * view with no offset, inside a frame gridWidth by gridHeight pixels in size. The constructor
 * reads a stroke width attribute, builds the paints and calls configure once. Callers then call
 * configure with a type from 0 to 9 and the pixel sizes to use, and configure swaps in the
 * matching cell table and requests a redraw. onDraw draws each cell's right and bottom edge with
 * linePaint, then draws the frame with borderPaint inset by half its width.
 */
package com.lorvenor.ui.widget.lineview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.ui.attrs.AttrIds;
import app.ui.attrs.DensityUtils;

public class GridLineView extends View {

    // 每行多条线
    public float[][] layout;
    // 线的数量
    public int lineCount = 3;
    // 线的宽度
    public int strokeWidth;

    public Paint linePaint;
    public Paint borderPaint;

    // 边框及网格的宽度，高度
    public float borderWidth;
    public float gridWidth;
    public float gridHeight;

    /**
     * This is the screen width less 80dp. The constructor uses a third of it as the starting unit
     * size, so three units span the whole of it.
     */
    public float availableWidth;

    // 映射的矩阵单位大小
    public float unitSize = 0;

    /**
     * This is the fallback stroke width when index 0 of AttrIds.strokeAttrs is not set.
     */
    public static final int defaultStrokeWidth = DensityUtils.dp( 2);

    public GridLineView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.strokeAttrs, 0, 0);
        strokeWidth = a.getDimensionPixelSize(0, defaultStrokeWidth);
        a.recycle();

        linePaint = new Paint();
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(strokeWidth);
        linePaint.setColor(0xFFFFFFFF);

        borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.FILL);
        borderPaint.setAntiAlias(true);
        borderPaint.setStrokeWidth(DensityUtils.dp(2) );
        borderPaint.setColor(0xFFFFFFFF);
        // borderWidth equals the borderPaint stroke width, and onDraw insets the frame by half of
        // it to keep the whole stroke inside 0..gridWidth and 0..gridHeight.
        borderWidth = DensityUtils.dp(2);

        availableWidth = DensityUtils.screenWidth(getContext()) - DensityUtils.dp(80) ;
        // 默认九宫格配置
        lineCount = 3;
        // unitSize 此时仍为 0
        gridWidth = unitSize * 3;
        gridHeight = unitSize * 3;

        // gridWidth and gridHeight are still 0 here, so cells are drawn at availableWidth / 3 per
        // unit while the frame has no extent until configure is called again with sizes.
        configure(0, gridWidth, gridHeight, availableWidth / 3);
    }

    /**
     * 配置九宫格型号
     *
     * @param lineType   型号，0~9
     * @param gridWidth  边框宽度
     * @param gridHeight 边框高度
     * @param unitSize   格子单位尺寸
     */
    public void configure(int lineType, float gridWidth, float gridHeight, float unitSize) {
        // The sizes are taken as given rather than derived from the type, so the caller must match
        // them to the table. For example, type 2 with unitSize 100px needs gridWidth 300 and
        // gridHeight 200, because its lowest cell ends at 2 units. An unknown type keeps the
        // previous layout but still applies the new sizes.
        this.gridWidth = gridWidth;
        this.gridHeight = gridHeight;
        this.unitSize = unitSize;
        // 设置矩阵映射矩阵及矩阵元素个数
        switch (lineType) {
            case 0:
                layout = layoutSquare3x3;
                lineCount = layout.length;
                break;
            case 1:
                layout = layoutTwoColumns;
                lineCount = layout.length;
                break;
            case 2:
                layout = layoutBigCornerThree;
                lineCount = layout.length;
                break;
            case 3:
                layout = layoutTopWideFour;
                lineCount = layout.length;
                break;
            case 4:
                layout = layoutStaggeredFive;
                lineCount = layout.length;
                break;
            case 5:
                layout = layoutBigCornerSix;
                lineCount = layout.length;
                break;
            case 6:
                layout = layoutTopWideSeven;
                lineCount = layout.length;
                break;
            case 7:
                layout = layoutStaggeredEight;
                lineCount = layout.length;
                break;
            case 8:
                layout = layoutBigCornerNine;
                lineCount = layout.length;
                break;
            case 9:
                layout = layoutGridNine;
                lineCount = layout.length;
                break;
            default:
                break;
        }
        // 重新绘制
        invalidate();
    }

    /**
     * The frame is drawn after the cells, so it paints over their outer edges. A stroke is centred
     * on its line, so each frame line sits borderWidth / 2 inside the edge. With borderWidth 6px,
     * the top line at y = 3px covers y = 0 to 6px.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Each cell draws only its right and bottom edge. With unitSize 100px, cell {2, 0, 1, 1}
        // draws its right edge at x = 300. An edge at x = gridWidth is centred on it, so unlike
        // the inset frame, half its stroke lies beyond gridWidth.
        for (int i = 0; i < lineCount; i++) {
            // [0] 列，[1] 行
            float left = layout[i][0] * unitSize;
            float top = layout[i][1] * unitSize;
            // [2] w, [3] h
            float w = layout[i][2] * unitSize;
            float h = layout[i][3] * unitSize;

            left += 0;
            top += 0;

            //向右划条线
            canvas.drawLine(left + w, top, left + w, top + h, linePaint);
            //向下划条线
            canvas.drawLine(left, top + h, left + w, top + h, linePaint);
        }

        // 上边线
        canvas.drawLine(
                0.0f + 0,
                borderWidth / 2 + 0,
                gridWidth + 0 - borderWidth / 2,
                0.0f + borderWidth / 2,
                borderPaint);

        // 右边线
        canvas.drawLine(
                gridWidth + 0  - borderWidth / 2,
                0.0f + 0,
                0.0f + gridWidth + 0 - borderWidth / 2,
                gridHeight + 0  - borderWidth / 2,
                borderPaint);

        // 下线
        canvas.drawLine(
                0.0f + 0,
                gridHeight + 0 - borderWidth / 2,
                gridWidth + 0,
                gridHeight + 0 - borderWidth / 2,
                borderPaint);

        // 左线
        canvas.drawLine(
                0.0f + 0 + borderWidth / 2,
                0.0f + 0 + borderWidth / 2,
                0.0f + 0 + borderWidth / 2,
                gridHeight + 0 - borderWidth / 2,
                borderPaint);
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

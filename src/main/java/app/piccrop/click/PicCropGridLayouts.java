/*
 * Constant tile tables. Each row is x, y, width, height, the order SavePicCropTask reads from
 * cropRatios, where one unit is a third of the snapshot width. With a 900-pixel-wide snapshot the
 * unit is 300, so row {2, 0, 1, 1} becomes a 300 by 300 tile at x=600, y=0.
 */
package app.piccrop.click;

public final class PicCropGridLayouts {
    public static final PicCropGridLayouts INSTANCE;
    public static final float[][] layout2Horizontal;
    public static final float[][] layout3Corner;
    public static final float[][] layout4Wide;
    public static final float[][] layout5Mixed;
    public static final float[][] layout6Grid;
    public static final float[][] layout7Wide;
    public static final float[][] layout8Mixed;
    public static final float[][] layout9Grid;
    public static final float[][] layout9Wide;

    static {
        PicCropGridLayouts layouts = new PicCropGridLayouts();
        INSTANCE = layouts;
        // Two 1.5-unit squares side by side: full width, half as tall.
        layout2Horizontal = new float[][] {
                /* x, y, width, height */
                new float[]{0F, 0F, 1.5F, 1.5F},
                new float[]{1.5F, 0F, 1.5F, 1.5F}
        };

        // A 2-unit square at left with two unit squares stacked beside it; 3 by 2 units.
        layout3Corner = new float[][]{
                new float[]{0F, 0F, 2F, 2F},
                new float[]{2F, 0F, 1F, 1F},
                new float[]{2F, 1F, 1F, 1F},
        };


        // A 3 by 2 banner over a row of three unit squares, filling a 3 by 3 square.
        layout4Wide = new float[][]{
                new float[]{0F, 0F, 3F, 2F},
                new float[]{0F, 2F, 1F, 1F},
                new float[]{1F, 2F, 1F, 1F},
                new float[]{2F, 2F, 1F, 1F},
        };

        // Two 1.5-unit squares over a row of three unit squares at y=1.5; 3 by 2.5 units.
        layout5Mixed = new float[][]{
                new float[]{0F, 0F, 1.5F, 1.5F},
                new float[]{1.5F, 0F, 1.5F, 1.5F},
                new float[]{0F, 1.5F, 1F, 1F},
                new float[]{1F, 1.5F, 1F, 1F},
                new float[]{2F, 1.5F, 1F, 1F},
        };

        // layout3Corner plus a row of three unit squares at y=2, filling 3 by 3.
        layout6Grid = new float[][]{
                new float[]{0F, 0F, 2F, 2F},
                new float[]{2F, 0F, 1F, 1F},
                new float[]{2F, 1F, 1F, 1F},
                new float[]{0F, 2F, 1F, 1F},
                new float[]{1F, 2F, 1F, 1F},
                new float[]{2F, 2F, 1F, 1F}
        };

        // layout4Wide plus a further row at y=3, so it needs a snapshot 4 units tall.
        layout7Wide = new float[][]{
                new float[]{0F, 0F, 3F, 2F},
                new float[]{0F, 2F, 1F, 1F},
                new float[]{1F, 2F, 1F, 1F},
                new float[]{2F, 2F, 1F, 1F},
                new float[]{0F, 3F, 1F, 1F},
                new float[]{1F, 3F, 1F, 1F},
                new float[]{2F, 3F, 1F, 1F},
        };

        // layout5Mixed plus a further row at y=2.5; 3 by 3.5 units.
        layout8Mixed = new float[][]{
                new float[]{0F, 0F, 1.5F, 1.5F},
                new float[]{1.5F, 0F, 1.5F, 1.5F},
                new float[]{0F, 1.5F, 1F, 1F},
                new float[]{1F, 1.5F, 1F, 1F},
                new float[]{2F, 1.5F, 1F, 1F},
                new float[]{0F, 2.5F, 1F, 1F},
                new float[]{1F, 2.5F, 1F, 1F},
                new float[]{2F, 2.5F, 1F, 1F},
        };

        // layout6Grid plus a row at y=3; 3 by 4 units.
        layout9Wide = new float[][]{
                new float[]{0F, 0F, 2F, 2F},
                new float[]{2F, 0F, 1F, 1F},
                new float[]{2F, 1F, 1F, 1F},
                new float[]{0F, 2F, 1F, 1F},
                new float[]{1F, 2F, 1F, 1F},
                new float[]{2F, 2F, 1F, 1F},
                new float[]{0F, 3F, 1F, 1F},
                new float[]{1F, 3F, 1F, 1F},
                new float[]{2F, 3F, 1F, 1F},
        };


        // Nine unit squares, read left to right, top row first.
        layout9Grid = new float[][]{
                new float[]{0F, 0F, 1F, 1F},
                new float[]{1F, 0F, 1F, 1F},
                new float[]{2F, 0F, 1F, 1F},
                new float[]{0F, 1F, 1F, 1F},
                new float[]{1F, 1F, 1F, 1F},
                new float[]{2F, 1F, 1F, 1F},
                new float[]{0F, 2F, 1F, 1F},
                new float[]{1F, 2F, 1F, 1F},
                new float[]{2F, 2F, 1F, 1F},
        };

    }
}

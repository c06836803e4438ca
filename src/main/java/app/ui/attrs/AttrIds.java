/*
 * Holds attribute id arrays for reading styled attributes, some aliased from generated styleable
 * arrays and the rest listed as raw ids.
 */
package app.ui.attrs;

import com.iiitool.mhzs.R;

public final class AttrIds {
    /**
     * Aliased styleables keep the index order of their generated declarations.
     */
    public static final int[] badgeAttrs = R.styleable.ProportionLayout;
    /**
     * Values read with these arrays come back by array index, so reordering or inserting ids
     * shifts every index that reads them.
     */
    public static final int[] cardAttrs = {2130903243, 2130903244, 2130903245, 2130903246};
    public static final int[] colorAttrs = {2130904112};
    public static final int[] dialogAttrs = {2130903471};
    public static final int[] iconAttrs = {2130903649, 2130903650, 2130903651, 2130903652, 2130903653, 2130903654, 2130903655,
            2130903656, 2130903657};
    public static final int[] menuAttrs = {2130903716, 2130903717};
    public static final int[] rippleAttrs = {2130903041, 2130903042};
    public static final int[] shapeAttrs = R.styleable.GridLineTypeView;
    public static final int[] sliderAttrs = {2130903840, 2130903841, 2130903842, 2130903843, 2130903844, 2130903845, 2130903846,
            2130903847, 2130903848};
    public static final int[] strokeAttrs = R.styleable.GridLineView;
    public static final int[] tabAttrs = {2130903830, 2130903831, 2130903832};
    /**
     * Each raw array is listed in ascending order, matching how generated styleable arrays are
     * laid out.
     */
    public static final int[] textAttrs = {2130903150, 2130903151, 2130903172, 2130903892, 2130903895};
    public static final int[] toolbarAttrs = {2130903983, 2130903984, 2130903985, 2130903986, 2130903987, 2130903988, 2130903989,
            2130903990, 2130903991, 2130903992, 2130903993, 2130903994, 2130903995, 2130903996, 2130903997, 2130903998,
            2130903999, 2130904000, 2130904001, 2130904002};
}

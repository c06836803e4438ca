/*
 * Exposes the attribute id array of the MediaFolderCheckView styleable as a constant outside the R
 * class.
 */
package app.util;

import com.iiitool.mhzs.R;

public final class ThemeAttrs {
    // styleable attribute ids
    public static final int[] ATTRS = R.styleable.MediaFolderCheckView;
}

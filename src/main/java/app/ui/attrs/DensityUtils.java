package app.ui.attrs;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;

/**
 * Density conversions, the screen width and theme attribute lookups.
 */
public final class DensityUtils {
    private DensityUtils() {
    }

    /** dp to whole pixels with the given context's density. */
    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** dp to whole pixels with the system density (no context needed). */
    public static int dp(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int screenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** A boolean attribute of the context's theme, or def when the theme does not set it. */
    public static boolean getAttrBoolean(Context context, int attr, boolean def) {
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            return a.getBoolean(0, def);
        } finally {
            a.recycle();
        }
    }

    /** A float attribute of the context's theme, or def when the theme does not set it. */
    public static float getAttrFloat(Context context, int attr, float def) {
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            return a.getFloat(0, def);
        } finally {
            a.recycle();
        }
    }
}

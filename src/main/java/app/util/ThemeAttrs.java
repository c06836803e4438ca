package app.util;

public final class ThemeAttrs {
    // styleable attribute ids
    public static final int[] ATTRS = new int[]{
            2130903048,
            2130903206
    };
}

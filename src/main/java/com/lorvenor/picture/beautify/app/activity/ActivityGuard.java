package com.lorvenor.picture.beautify.app.activity;

/**
 * Precondition guard of the screens: fail() is called when a screen is started without what it
 * needs (a picture position outside the picture list, feedback without a signed-in account).
 */
public final class ActivityGuard {
    private ActivityGuard() {
    }

    public static void fail() {
        throw new IllegalStateException("Screen started without what it needs");
    }
}

package com.lorvenor.picture.beautify.app.activity;

/**
 * Stops an activity's start when what it needs is missing (no signed-in account, no pictures to
 * show): the caller's onCreate goes no further.
 */
public final class ActivityGuard {

    private ActivityGuard() {
    }

    public static void fail() {
        throw new IllegalStateException("activity started without what it needs");
    }
}

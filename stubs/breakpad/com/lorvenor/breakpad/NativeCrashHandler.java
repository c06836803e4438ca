package com.lorvenor.breakpad;

/**
 * Stand-in for the native (Breakpad) crash handler library, which cannot be had here: it keeps
 * the directory it is given and installs nothing native.
 */
public final class NativeCrashHandler {
    public static String crashDir;

    public static void initBreakPad(String dir) {
        crashDir = dir;
    }
}

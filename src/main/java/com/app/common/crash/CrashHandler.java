/*
 * Saves the stack trace of an uncaught exception to a timestamped file under crashPath, then
 * passes the exception on to the default handler that existed when DefaultHandler was constructed.
 * For that reason it must be built before it is installed as the default.
 */
package com.app.common.crash;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

/**
 * Writes an uncaught exception's stack trace into crashPath, then hands it to the handler that
 * was in place before.
 */
public final class CrashHandler {
    public static String crashPath;

    public static class DefaultHandler implements Thread.UncaughtExceptionHandler {
        private final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

        @Override
        public void uncaughtException(Thread thread, Throwable throwable) {
            if (crashPath != null) {
                File file = new File(crashPath, "crash_" + System.currentTimeMillis() + ".txt");
                // Write failures are swallowed so that the earlier handler still runs.
                try (PrintWriter writer = new PrintWriter(new FileWriter(file))) {
                    throwable.printStackTrace(writer);
                } catch (Exception ignored) {
                }
            }
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        }
    }
}

package com.lorvenor.picture.beautify.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import stubs.backend.BackendServer;

/** Starts the backend stand-in once for the test JVM and waits on the main looper. */
public final class AppTestSupport {
    private static BackendServer server;

    /** Starts the backend stand-in (once) and points the app's base URL at it. */
    public static synchronized BackendServer backend() {
        if (server == null) {
            try {
                server = new BackendServer();
                System.setProperty("backend.url", server.start());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /** Runs the given steps with the backend stand-in stopped, then starts it again on its port. */
    public static synchronized void withBackendDown(Runnable steps) {
        int port = java.net.URI.create(backend().baseUrl()).getPort();
        server.stop();
        try {
            steps.run();
        } finally {
            try {
                server = new BackendServer(port);
                server.start();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}

package com.lorvenor.picture.beautify.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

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

    /** Installs a com.tencent.mm package signed as the WeChat SDK checks, so sendReq reaches it. */
    public static void installWechat() {
        try {
            Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
            signature.setAccessible(true);
            PackageInfo wechat = new PackageInfo();
            wechat.packageName = "com.tencent.mm";
            wechat.signatures = new Signature[] {new Signature((String) signature.get(null))};
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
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

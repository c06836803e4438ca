/*
 * Clears WebView caches and recursively deletes the Chromium cache folder.
 */
package com.just.agentweb;

import android.content.Context;
import android.webkit.WebView;

import java.io.File;

/** Stand-in for AgentWeb's config: clears the WebView caches of the app. */
public final class AgentWebConfig {
    public static void clearDiskCache(Context context) {
        new WebView(context).clearCache(true);
        delete(new File(context.getCacheDir(), "org.chromium.android_webview"));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}

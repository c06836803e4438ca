package com.just.agentweb;

import android.webkit.WebView;

/** Stand-in for AgentWeb's page life cycle: pauses, resumes and destroys the WebView. */
public final class WebLifeCycle {
    private final WebView webView;

    WebLifeCycle(WebView webView) {
        this.webView = webView;
    }

    public void onPause() {
        webView.onPause();
    }

    public void onResume() {
        webView.onResume();
    }

    public void onDestroy() {
        webView.destroy();
    }
}

/*
 * AgentWeb WebViewClient that writes an "Info" log entry each time a page starts loading, and
 * leaves every URL-loading decision to the base client unchanged.
 */
package com.lorvenor.picture.beautify.app.activity;

import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.just.agentweb.WebViewClient;

public final class LoggingWebViewClient extends WebViewClient {

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        Log.i("Info", "BaseWebActivity onPageStarted");
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        return super.shouldOverrideUrlLoading(webView, webResourceRequest);
    }
}

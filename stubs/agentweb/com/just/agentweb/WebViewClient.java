package com.just.agentweb;

/** Stand-in for AgentWeb's view client base: the framework one. */
public class WebViewClient extends android.webkit.WebViewClient {
}

package com.just.agentweb;

/** Stand-in for AgentWeb's chrome client base: the framework one. */
public class WebChromeClient extends android.webkit.WebChromeClient {
}

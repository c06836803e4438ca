package com.just.agentweb;

/** Stand-in for AgentWeb's default client: only the ways to open other apps. */
public final class DefaultWebClient {
    public enum OpenOtherPageWays { DERECT, ASK, DISALLOW }
}

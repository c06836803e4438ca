package com.umeng.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Umeng analytics (com.umeng.analytics), which cannot be had here: it sends nothing
 * and keeps each page start and end, in order, as "start:NAME" / "end:NAME" in pageEvents.
 */
public final class MobclickAgent {
    public static final List<String> pageEvents = Collections.synchronizedList(new ArrayList<>());

    public static void onPageStart(String pageName) {
        pageEvents.add("start:" + pageName);
    }

    public static void onPageEnd(String pageName) {
        pageEvents.add("end:" + pageName);
    }
}

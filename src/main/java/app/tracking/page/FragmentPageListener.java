package app.tracking.page;

import com.umeng.analytics.MobclickAgent;

import d.l.b.c0;
import d.l.b.m;

public final class FragmentPageListener extends c0.k_2 {

    @Override
    public void a(c0 fm, m fragment) {
        // Fragments without a PageNameProvider are not tracked.
        if (fragment instanceof PageNameProvider) {
            PageNameProvider pageNameProvider = (PageNameProvider) fragment;
            final String pageName = pageNameProvider.getPageName();
            // a() ends the page and b() starts it, so both must see the same name.
            MobclickAgent.onPageEnd(pageName);
        }
    }

    @Override
    public void b(c0 fm, m fragment) {
        if (fragment instanceof PageNameProvider) {
            PageNameProvider pageNameProvider = (PageNameProvider) fragment;
            final String pageName = pageNameProvider.getPageName();
            MobclickAgent.onPageStart(pageName);
        }
    }
}

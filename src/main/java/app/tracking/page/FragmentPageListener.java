/*
 * Reports fragment page views to Umeng analytics. On resume it starts a page named by the
 * fragment's PageNameProvider, and on pause it ends that page. Fragments that don't implement
 * PageNameProvider are ignored.
 */
package app.tracking.page;

import com.umeng.analytics.MobclickAgent;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

/**
 * Holds no state; each callback reads the name fresh from the fragment.
 */
public final class FragmentPageListener extends FragmentManager.FragmentLifecycleCallbacks {

    @Override
    public void onFragmentPaused(FragmentManager fm, Fragment fragment) {
        if (fragment instanceof PageNameProvider) {
            PageNameProvider pageNameProvider = (PageNameProvider) fragment;
            final String pageName = pageNameProvider.getPageName();
            // onFragmentPaused ends the page and onFragmentResumed starts it, so both must see the same name.
            MobclickAgent.onPageEnd(pageName);
        }
    }

    @Override
    public void onFragmentResumed(FragmentManager fm, Fragment fragment) {
        // Each resume opens a new page session that the matching pause closes, so a fragment
        // resumed again is counted again.
        if (fragment instanceof PageNameProvider) {
            PageNameProvider pageNameProvider = (PageNameProvider) fragment;
            final String pageName = pageNameProvider.getPageName();
            MobclickAgent.onPageStart(pageName);
        }
    }
}

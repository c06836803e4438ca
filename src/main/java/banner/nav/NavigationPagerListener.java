/*
 * Keeps the navigation view's ViewPager in step with tab selection. A newly selected index moves
 * the pager to that page without a smooth scroll, and reselecting the current tab does nothing.
 * Nothing happens while the view has no pager.
 */
package banner.nav;

import androidx.viewpager.widget.ViewPager;

import com.lorvenor.ui.widget.bottomtab.PageNavigationView;

import banner.nav.listener.PageSelectListener;

public final class NavigationPagerListener implements PageSelectListener
{
    public final PageNavigationView navigationView;
    
    public NavigationPagerListener(final PageNavigationView navigationView) {
        this.navigationView = navigationView;
    }
    
    @Override
    public final void onPageReselected(final int index) {
    }
    
    @Override
    public final void onPageSelected(final int index, final int previousIndex) {
        final ViewPager viewPager = this.navigationView.viewPager;
        if (viewPager != null) {
            viewPager.setCurrentItem(index, false);
        }
    }
}

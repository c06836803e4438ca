/*
 * Puts a navigator and an attacher behind one object and forwards each call to the matching
 * delegate. Its constructor also records the navigator's selected index and tab count at that
 * moment.
 */
package banner.nav;

import androidx.viewpager.widget.ViewPager;

import banner.nav.listener.PageSelectListener;
import banner.nav.tab.TabBar;

public final class PagerNavigation implements PageNavigator, PagerAttacher {
    public final PageNavigator navigator;
    public final PagerAttacher attacher;
    public final int selectedIndex;
    public final int itemCount;

    public PagerNavigation(PagerAttacher pagerAttacher, PageNavigator pageNavigator) {
        navigator = pageNavigator;
        attacher = pagerAttacher;
        // The navigator must be a TabBar, or these casts throw ClassCastException. Both values are
        // snapshots and do not follow later selections or added tabs.
        selectedIndex = ((TabBar) pageNavigator).getSelected();
        itemCount = ((TabBar) pageNavigator).getItemCount();
    }

    @Override
    public void addOnSelectListener(final PageSelectListener pageSelectListener) {
        this.navigator.addOnSelectListener(pageSelectListener);
    }

    @Override
    public void attach(final ViewPager viewPager) {
        attacher.attach(viewPager);
    }

    @Override
    public void setSelect(final int index) {
        navigator.setSelect(index);
    }
}

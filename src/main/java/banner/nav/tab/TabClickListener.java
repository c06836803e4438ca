/*
 * Click handler tied to one tab item. On each click it looks up the item's current index in the
 * bar's tabs list and selects it, so the index stays correct if the list changes. Clicks for an
 * item no longer in the list are ignored. Clicking the already selected tab leads to reselect
 * callbacks through setSelect.
 */
package banner.nav.tab;

import android.view.View;

import banner.nav.tab.item.TabItem;

public final class TabClickListener implements View.OnClickListener
{
    public final TabBar tabBar;
    public final TabItem tabItem;
    
    public TabClickListener(final TabBar tabBar, final TabItem tabItem) {
        this.tabBar = tabBar;
        this.tabItem = tabItem;
    }
    
    @Override
    public final void onClick(final View view) {
        final TabBar bar = this.tabBar;
        final TabItem item = this.tabItem;
        final int index = bar.tabs.indexOf(item);
        if (index >= 0) {
            bar.setSelect(index);
        }
    }
}

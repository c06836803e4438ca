/*
 * Selection control that can be told which index to select and reports selections to the listeners
 * added to it.
 */
package banner.nav;

import banner.nav.listener.PageSelectListener;

public interface PageNavigator {
    void addOnSelectListener(final PageSelectListener pageSelectListener);

    void setSelect(final int index);
}

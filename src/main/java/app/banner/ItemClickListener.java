/*
 * Callback for a click on a banner page, given that page's holder, its item and its position.
 */
package app.banner;

import banner.pager.indicator.BannerAdapter;
import banner.pager.model.PageItem;

public interface ItemClickListener {
    void onItemClick(BannerAdapter.ItemHolder itemHolder, PageItem pageItem, int position);
}

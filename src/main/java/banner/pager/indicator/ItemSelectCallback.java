package banner.pager.indicator;

import banner.pager.model.PageItem;

/**
 * Fills a banner page when the adapter creates it: told its holder, item and position.
 */
public interface ItemSelectCallback
{
    void onBindItem(BannerAdapter.ItemHolder holder, PageItem item, int position);
}

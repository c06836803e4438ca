package banner.pager.indicator;

import banner.pager.model.PageItem;

/**
 * Told the holder, the item and the position of a selected banner page.
 */
public interface ItemSelectCallback
{
    void onItemSelected(BannerAdapter.ItemHolder holder, PageItem item, int position);
}

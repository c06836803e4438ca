/*
 * Click handler for one banner page. It captures the adapter, holder, item and position when
 * created and hands them to the adapter's item click listener when the page is clicked.
 */
package banner.pager.indicator;

import android.view.View;

import app.banner.ItemClickListener;
import banner.pager.model.PageItem;

public final class ItemClickHandler implements View.OnClickListener
{
    public final BannerAdapter adapter;
    public final BannerAdapter.ItemHolder holder;
    public final PageItem item;
    public final int position;
    
    public ItemClickHandler(final BannerAdapter adapter, final BannerAdapter.ItemHolder holder, final PageItem item, final int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
        this.position = position;
    }
    
    @Override
    public final void onClick(final View view) {
        final BannerAdapter bannerAdapter = this.adapter;
        final BannerAdapter.ItemHolder itemHolder = this.holder;
        final PageItem pageItem = this.item;
        final int itemPosition = this.position;
        // The listener is read from the adapter at click time, so one set after binding still
        // receives clicks; with none set, the click is ignored.
        final ItemClickListener itemClickListener = bannerAdapter.itemClickListener;
        if (itemClickListener != null) {
            itemClickListener.onItemClick(itemHolder, pageItem, itemPosition);
        }
    }
}

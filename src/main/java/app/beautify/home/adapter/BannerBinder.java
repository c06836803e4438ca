/*
 * Binds each banner page to its view. It loads the page image from the title field only when the
 * ImageView has no drawable yet, so a view already showing one is not reloaded. It then attaches a
 * click listener paired with the BannerModel at the same position.
 */
package app.beautify.home.adapter;

import android.widget.ImageView;

import banner.pager.indicator.BannerAdapter.ItemHolder;
import banner.pager.indicator.ItemSelectCallback;
import banner.pager.model.PageItem;
import com.lib.core.util.ImageLoader;

import com.lorvenor.picture.beautify.app.model.BannerModel;

import java.util.List;

public final class BannerBinder implements ItemSelectCallback {
    public final BannerAdapter adapter;

    @Override
    public void onBindItem(ItemHolder itemHolder, PageItem data, int position) {
        ImageView imageView = (ImageView) itemHolder.imageView;
        if (imageView.getDrawable() == null) {
            ImageLoader.load(imageView, data.title);
        }

        List<BannerModel> banners = adapter.banners;
        // The page position indexes the adapter's banner list directly, so it must stay below the
        // number of banners the pages were built from.
        BannerModel bannerModel = banners.get(position);

        itemHolder.imageView.setOnClickListener(new BannerClickListener(data, bannerModel));
    }

    public BannerBinder(BannerAdapter bannerAdapter) {

        this.adapter = bannerAdapter;
    }
}

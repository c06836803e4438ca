/*
 * Supplies a banner row for a RecyclerView list. On bind it turns each BannerModel's picture value
 * into a BannerItem page, hands the pages to the Banner widget and installs a BannerBinder. The
 * binder shares the banners list and indexes it by page position, so pages and models must stay in
 * the same order.
 */
package app.beautify.home.adapter;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import banner.pager.model.PageItem;

import com.iiitool.mhzs.R;
import com.lorvenor.picture.beautify.app.model.BannerModel;
import com.lorvenor.ui.widget.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public final class BannerAdapter extends app.adapter.AdapterItem {
    public final java.util.List<BannerModel> banners;

    @Override
    public int getViewType() {
        return R.layout.item_banner;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position) {
        app.adapter.BaseViewHolder baseHolder = (app.adapter.BaseViewHolder) holder;
        Banner banner = (Banner) baseHolder.findView(R.id.banner_view);
        if (banner != null) {
            ViewTreeObserver observer = banner.getViewTreeObserver();
            // A new one-shot pre-draw listener is added on every bind, and it removes itself at
            // the first pre-draw pass.
            observer.addOnPreDrawListener(new BannerPreDrawListener(banner));

            ArrayList<PageItem> data = new ArrayList<>();
            for (BannerModel bannerModel : this.banners) {
                PageItem item = new BannerItem();
                // The picture value is stored in the page's title field: BannerBinder loads the
                // image from it, and BannerClickListener ignores taps when it is blank.
                item.title = bannerModel.getPicture();
                data.add(item);
            }

            banner.setBannerData(data);
            banner.setBindAdapter(new BannerBinder(this));
        }
    }

    public BannerAdapter(List<BannerModel> banners) {
        super();
        this.banners = banners;
    }
}

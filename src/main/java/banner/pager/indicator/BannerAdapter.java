package banner.pager.indicator;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

import app.banner.ItemClickListener;
import banner.pager.model.PageItem;

/**
 * Pages of a banner: one ImageView per item. When looping, the page count is very large and a
 * page shows item (position % item count), so the pager can keep going in one direction.
 */
public class BannerAdapter extends PagerAdapter {
    private final List<PageItem> items = new ArrayList<>();
    public boolean looping = true;
    public ItemSelectCallback bindCallback;
    public ItemClickListener itemClickListener;

    public void setItems(List<? extends PageItem> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    public int getRealCount() {
        return items.size();
    }

    @Override
    public int getCount() {
        return looping && items.size() > 1 ? Integer.MAX_VALUE : items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int index = position % items.size();
        PageItem item = items.get(index);
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ItemHolder holder = new ItemHolder(imageView);
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setOnClickListener(new ItemClickHandler(this, holder, item, index));
        if (bindCallback != null) {
            bindCallback.onBindItem(holder, item, index);
        }
        return holder;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(((ItemHolder) object).imageView);
    }

    /** Pages are rebuilt when the items or the bind callback change. */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((ItemHolder) object).imageView;
    }

    /** The views of one page. */
    public static class ItemHolder {
        public final View imageView;

        public ItemHolder(View imageView) {
            this.imageView = imageView;
        }
    }
}

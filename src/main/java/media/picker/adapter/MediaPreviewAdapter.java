/*
 * Supplies ViewPager pages that preview each media item full size: images load into an ImageView,
 * and videos load into a JzvdStd player with a poster frame. Pages removed by destroyItem are
 * pooled in recycledViews, and instantiateItem reuses them before inflating new ones. Each page
 * object is the view itself, which isViewFromObject relies on.
 */
package media.picker.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import cn.jzvd.JzvdStd;

import com.iiitool.mhzs.R;
import com.lorvenor.lib.mediapicker.constant.MediaPickerConfig;
import com.lorvenor.lib.mediapicker.model.MediaModel;

import app.util.AppUtils;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZMediaSystem;

import java.util.LinkedList;
import java.util.List;

/**
 * 媒体文件预览适配器
 * 支持图片和视频的预览显示
 */
public final class MediaPreviewAdapter extends PagerAdapter {
    // ==================== 数据部分 ====================
    /**
     * 媒体数据列表
     */
    public final List<MediaModel> items;

    // ==================== 依赖注入 ====================
    public final Context context;
    public final MediaPickerConfig config;

    // ==================== 视图管理 ====================
    /**
     * 布局加载器
     */
    public final LayoutInflater inflater;
    /**
     * 回收的视图列表
     */
    public final LinkedList<View> recycledViews;

    // ==================== 适配器接口实现 ====================
    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object obj) {
        // instantiateItem returns the page view as its key, so identity comparison is enough.
        return view == obj;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        container.removeView(view);
        // Detached pages go to the pool instead of being discarded, so their child views can be
        // reused.
        recycledViews.add(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view;
        // Only a pooled view that is a RelativeLayout is taken; otherwise a new page is inflated
        // and the pool is left unchanged.
        if (recycledViews.size() != 0 && recycledViews.getFirst() instanceof RelativeLayout) {
            view = recycledViews.removeFirst();
        } else {
            // No parent is passed because the container adds the view itself below.
            view = inflater.inflate(R.layout.adapter_media_preview, null);
        }
        JzvdStd video = (JzvdStd) view.findViewById(R.id.video);
        ImageView imageView = (ImageView) view.findViewById(R.id.item);
        TextView sizeText = (TextView) view.findViewById(R.id.size);
        // Every visibility is set in both branches because a reused page may still show the
        // previous item's widgets.
        if (!items.get(position).isVideo()) {
            video.setVisibility(View.GONE);
            sizeText.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            config.getMediaImageLoader().displayImage(context, items.get(position).getFilepath(), imageView);
        } else {
            video.setVisibility(View.VISIBLE);
            sizeText.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            String videoUrl = items.get(position).getFilepath();
            // The player is pointed at the file path, with JZMediaSystem as the playback engine
            // class.
            video.setUp(new JZDataSource(videoUrl, ""), 0, JZMediaSystem.class);
            config.getMediaImageLoader().displayImage(context,
                    items.get(position).getFilepath(),
                    video.posterImageView);
        }
        // The size label is filled for every item but shown only for videos.
        sizeText.setText("视频大小：" + AppUtils.formatFileSize(items.get(position).getSize()));
        // -1 for both width and height equals MATCH_PARENT, so the page fills the pager.
        container.addView(view, -1, -1);
        return view;
    }

    public MediaPreviewAdapter(
            Context context,
            List<MediaModel> items,
            MediaPickerConfig config
    ) {
        this.context = context;
        this.items = items;
        this.config = config;
        this.recycledViews = new LinkedList<>();
        this.inflater = LayoutInflater.from(context);
    }
}

/*
 * Shows a grid of media cells, optionally led by a camera entry, and keeps the list of picked
 * items. setItems fills items and inserts a placeholder at index 0 when the config shows the
 * camera; getItemViewType maps that index to the camera layout. Binding draws each cell from items
 * and selected and attaches new click listeners. When tapped, those listeners read the adapter's
 * listener, selected list and maxCount. The selection itself is changed by SelectClickListener,
 * which mutates selected directly.
 */
package media.picker.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.iiitool.mhzs.R;
import com.lorvenor.lib.mediapicker.constant.MediaPickerConfig;
import com.lorvenor.lib.mediapicker.model.MediaModel;
import com.lorvenor.lib.mediapicker.widget.MediaCheckView;

import java.util.ArrayList;
import java.util.List;

/**
 * 媒体文件选择适配器
 * 负责显示媒体列表和处理选择逻辑
 */
public final class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 媒体项点击事件监听器
     */
    public interface OnItemActionListener {
        /**
         * 当媒体项被点击时触发
         */
        void onItemClick(int position);

        /**
         * 当拍照按钮被点击时触发
         */
        void onCameraClick();

        /**
         * 当选择项变化时触发
         */
        void onSelectionChanged(int selectedCount);
    }

    // ==================== 数据部分 ====================
    /**
     * 媒体数据列表
     */
    public List<MediaModel> items;

    /**
     * 已选中的媒体列表
     */
    public List<MediaModel> selected;

    /**
     * 最多选择数量
     */
    public int maxCount;

    // ==================== 依赖注入 ====================
    public final Context context;
    public final MediaPickerConfig config;

    /**
     * 媒体项点击事件监听器
     */

    public OnItemActionListener listener;

    // ==================== 核心方法 ====================
    /**
     * 设置媒体数据列表
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void setItems(List<MediaModel> list) {
        // Items are cleared first so that repeated calls replace the list; with a null argument
        // the list ends empty and no change notification is sent.
        items.clear();
        if (list != null) {
            // With the camera shown, a placeholder takes index 0, so each real item sits one
            // position higher in items and in the positions that listeners receive.
            if (config.getShowCamera()) {
                // 拍照入口占位项
                items.add(new MediaModel("", "", 0L, false, 0L, "", 0, 0, true));
            }
            items.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * 判断选中的视频文件是否超过大小
     */
    public final boolean isOverSize(MediaViewHolder holder) {
        int maxSize = config.getFileMaxSize();
        int position = holder.getAdapterPosition();
        // A holder without a valid position, such as -1 before layout, counts as not oversized.
        if (position < 0 || position >= items.size()) return false;
        MediaModel item = items.get(position);
        if (items.size() > position && maxSize > 0 && position >= 0) {
            // The limit is in megabytes: with maxSize 50 the cutoff is 50 × 1024 × 1024 =
            // 52,428,800 bytes, and the long factor keeps the product from overflowing int. A
            // limit of zero or less disables the check, and images are never oversized.
            if (item.isVideo() && item.getSize() > maxSize * 1024L * 1024) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1001 marks the camera cell and 1000 marks every media cell; onCreateViewHolder
        // picks the layout from these values.
        return config.getShowCamera() && position == 0 ? 1001 : 1000;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than 1000 gets the camera layout.
        if (viewType == 1000) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_multi_item, parent, false);
            return new MediaViewHolder(inflate,config);
        } else {
            View inflate2 = LayoutInflater.from(context).inflate(R.layout.adapter_camera_item, parent, false);
            return new CameraViewHolder(inflate2);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // For the camera cell this fetches the placeholder, which only the media branch would use.
        MediaModel item = items.get(position);
        if (holder instanceof MediaViewHolder) {
            MediaViewHolder holder_ = ((MediaViewHolder) holder);
            config.getMediaImageLoader().displayImage(context,item.getFilepath(),holder_.thumbnail);
            // A selected item gets the dimming cover and a checked box; this state is rewritten on
            // every bind because cells are reused.
            if (selected.contains(item)) {
                holder_.cover.setVisibility(View.VISIBLE);
                holder_.checkView.setChecked(true);
            } else {
                holder_.cover.setVisibility(View.GONE);
                holder_.checkView.setChecked(false);
            }
            if (item.isVideo()) {
                holder_.videoFlag.setVisibility(View.VISIBLE);
                holder_.sizeText.setVisibility(View.VISIBLE);
                holder_.sizeText.setText(AppUtils.formatFileSize(item.getSize()));
                // For videos, the oversize check alone then decides the cover, replacing the
                // selection-based visibility set above.
                if (isOverSize(holder_)) {
                    holder_.cover.setVisibility(View.VISIBLE);
                } else {
                    holder_.cover.setVisibility(View.GONE);
                }
            } else {
                holder_.videoFlag.setVisibility(View.GONE);
                holder_.sizeText.setVisibility(View.GONE);
            }
            // Fresh listeners are attached on each bind; they keep the holder and look up its
            // position when tapped, so they stay correct after reuse.
            holder_.checkView.setOnClickListener(new SelectClickListener(this, holder_));
            holder_.thumbnail.setOnClickListener(new ItemClickListener(this, holder_));
        } else if (holder instanceof CameraViewHolder) {
            holder.itemView.setOnClickListener(new CameraClickListener(this));
        }
    }

    /**
     * 媒体类型视图持有者
     */
    public final static class MediaViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public ImageView videoFlag;
        public View cover;
        public TextView sizeText;
        public MediaCheckView checkView;
        public MediaViewHolder(View itemView,MediaPickerConfig config) {
            super(itemView);
            thumbnail = (ImageView) itemView.findViewById(R.id.item);
            videoFlag = (ImageView) itemView.findViewById(R.id.video_flag);
            cover = itemView.findViewById(R.id.cover);
            checkView = (MediaCheckView) itemView.findViewById(R.id.indicator);
            if(config!=null){
                checkView.setAccentColor(config.getThemeColor());
            }
            sizeText = (TextView) itemView.findViewById(R.id.tv_video_size);
        }
    }

    /**
     * 拍照视图持有者
     */
    public final static class CameraViewHolder extends RecyclerView.ViewHolder {
        public CameraViewHolder(View itemView) {
            super(itemView);
        }
    }

    public MediaAdapter(Context context, MediaPickerConfig config) {
        this.context = context;
        this.config = config;
        this.items = new ArrayList<>();
        this.selected = new ArrayList<>();
        this.maxCount = 1;
        // The configured maximum replaces the default of 1, and zero or negative values fall back
        // to 1, so the selection limit always allows one item.
        this.maxCount = config.getMaxFileCount();
        if (this.maxCount <= 0) this.maxCount = 1;
    }
}

/*
 * Supplies the rows of a folder list. Each row shows the folder's cover through the config's image
 * loader, its name, its item count, and a check in the theme colour when its position equals
 * selectedIndex. Each bind attaches a new FolderClickListener for that position, which updates
 * selectedIndex and calls notifyDataSetChanged so the check moves. The list passed in is kept as
 * it is, so changes made to it show after notifyDataSetChanged.
 */
package media.picker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.iiitool.mhzs.R;
import com.lorvenor.lib.mediapicker.constant.MediaPickerConfig;
import com.lorvenor.lib.mediapicker.model.MediaFolderModel;
import com.lorvenor.lib.mediapicker.widget.MediaFolderCheckView;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册文件夹列表适配器
 * Rows of the folder popup: cover, name, item count, and a check on the selected folder.
 */
public final class FolderAdapter extends BaseAdapter {
    /**
     * 文件夹选择监听器
     */
    public interface OnFolderSelectListener {
        /**
         * Receives the tapped folder's position and the folder at that position.
         */
        void onFolderSelected(int position, MediaFolderModel folder);
    }

    public final Context context;
    public final List<MediaFolderModel> folders;
    public final MediaPickerConfig config;
    /**
     * Starts at 0, so the first folder is checked until another is tapped.
     */
    public int selectedIndex;
    /**
     * May be null; a tap then only moves the check.
     */
    public OnFolderSelectListener listener;

    public FolderAdapter(Context context, ArrayList<MediaFolderModel> folders, MediaPickerConfig config) {
        this.context = context;
        this.folders = folders;
        this.config = config;
    }

    @Override
    public int getCount() {
        return folders.size();
    }

    @Override
    public MediaFolderModel getItem(int position) {
        return folders.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // Inflated only when no recycled row is offered. The false argument uses the parent's
            // layout params without adding the row to it.
            view = LayoutInflater.from(context).inflate(R.layout.adapter_folder_item, parent, false);
        }
        MediaFolderModel folder = folders.get(position);
        ImageView cover = (ImageView) view.findViewById(R.id.folder_cover);
        // Every field is set on each bind because a recycled row still holds the previous folder's
        // content.
        config.getMediaImageLoader().displayImage(context, folder.getFilepath(), cover);
        ((TextView) view.findViewById(R.id.folder_name)).setText(folder.getFolderName());
        ((TextView) view.findViewById(R.id.folder_count)).setText(String.valueOf(folder.getItems().size()));
        MediaFolderCheckView check = (MediaFolderCheckView) view.findViewById(R.id.folder_check);
        check.setAccentColor(config.getThemeColor());
        // Set both ways so a recycled row loses an old check.
        check.setChecked(position == selectedIndex);
        // A new listener on each bind keeps the position matched to the folder now shown in this
        // row.
        view.setOnClickListener(new FolderClickListener(this, position));
        return view;
    }
}

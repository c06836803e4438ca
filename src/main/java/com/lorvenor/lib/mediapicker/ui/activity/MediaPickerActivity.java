/*
 * Shows a grid of media from the device's media store and lets the user pick files, then hands the
 * picks back to the caller. onCreate reads a MediaPickerConfig from the intent, inflates the
 * layout, builds the item adapter and the folder adapter, and loads items by media type. It then
 * wires a folder popup and the header and preview buttons. Tapping an item opens
 * MediaPreviewActivity for request 2337, and the result it sends back replaces the adapter's
 * selection. The adapter's selected list is the shared state that the counter, the preview and
 * finish() all read. finish() returns that selection both as paths and as models.
 */
package com.lorvenor.lib.mediapicker.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.iiitool.mhzs.R;
import com.lorvenor.lib.mediapicker.constant.MediaPickerConfig;
import com.lorvenor.lib.mediapicker.model.MediaFolderModel;
import com.lorvenor.lib.mediapicker.model.MediaModel;

import app.util.AppUtils;
import media.picker.adapter.FolderAdapter;
import media.picker.adapter.MediaAdapter;
import app.mediapicker.type.MediaCache;
import app.mediapicker.databinding.MediaPickerBinding;
import app.mediapicker.listener.FinishClickListener;
import app.mediapicker.listener.FolderSelectListener;
import app.mediapicker.listener.PopupFolderClickListener;
import app.mediapicker.listener.PreviewClickListener;
import app.media.MediaLoader;
import app.media.ToastHolder;
import app.ui.decoration.GridSpacingDecoration;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 媒体选择器主界面
 */
public final class MediaPickerActivity extends AppCompatActivity {

    /**
     * Data-binding view set once in onCreate. Each access re-checks it for null and throws the
     * uninitialized-property exception named "bindingView" if onCreate never got that far.
     */
    public MediaPickerBinding binding;
    /**
     * Picker settings taken from the launching intent. They supply the media type, the title and
     * the maximum count used in the counter labels and the preview extras.
     */
    public MediaPickerConfig config;
    /**
     * Grid adapter that owns both the loaded items and the selected models. Its selected list is
     * what updateCounter reports, what the preview receives and what finish() returns.
     */
    public MediaAdapter mediaAdapter;
    /**
     * Backs the folder popup. It is created with an empty list and filled later in onCreate from
     * the loaded folder list.
     */
    public FolderAdapter folderAdapter;
    /**
     * Reused buffer of file paths for the result intent. finish() clears and refills it on every
     * call.
     */
    public final ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * Folder list popup, built near the end of onCreate. It stays null if onCreate exits early for
     * a missing config.
     */
    public ListPopupWindow popupWindow;

    /**
     * Receives MediaAdapter callbacks and routes them to the enclosing activity's counter, preview
     * and config, so the adapter needs no direct reference to the activity's methods.
     */
    public final class ActionListener implements MediaAdapter.OnItemActionListener {
        /**
         * Context used only to build the shared toast in onCameraClick.
         */
        public final Context context;

        public ActionListener(Context context) {
            this.context = context;
        }

        /**
         * Handles the camera tile. It sets the config's clear-all-file flag, then shows a toast
         * saying taking photos is not implemented; no camera is launched.
         */
        @Override
        public void onCameraClick() {
            MediaPickerConfig pickerConfig = config;
            if (pickerConfig == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mediaPickerConfig");
                throw null;
            }
            pickerConfig.setClearAllFile(true);
            String content = "未实现拍照功能";
            // ToastHolder.toast is one static Toast shared across calls. The first click creates
            // it with centered gravity, and later clicks only swap its text, so repeated taps
            // reuse one toast instead of stacking new ones.
            final Toast toast = ToastHolder.toast;
            if( null == toast )
            {
                final Toast t = Toast.makeText( context, content, Toast.LENGTH_SHORT );
                ToastHolder.toast = t;
                if( null != t ) {
                    t.setGravity( Gravity.CENTER,0, 0);
                }
            } else
                toast.setText(content);
            // Reads the holder again because the branch above may just have filled it.
            // checkNotNull throws if makeText returned null.
            Toast toast2 = ToastHolder.toast;
            Intrinsics.checkNotNull(toast2);
            toast2.show();

        }

        /**
         * Runs whenever the adapter's selection changes. updateCounter rewrites both button labels
         * from the new count.
         */
        @Override
        public void onSelectionChanged(int selectionCount) {
            updateCounter(selectionCount);
        }

        /**
         * position is the tapped index in the adapter's item list. openPreview passes it to the
         * preview as the starting index.
         */
        @Override
        public void onItemClick(int position) {
            openPreview(position);
        }
    }

    /**
     * Builds the result from the adapter's selection and returns RESULT_OK even when nothing is
     * selected. For example, two selected models with paths a and b give media_result [a, b] plus
     * both models under media_total_result. The back button calls super.finish() and skips this
     * method.
     */
    @Override
    public void finish() {
        Intent data = new Intent();
        // Clearing first keeps paths from a previous call from being returned twice.
        this.selectedPaths.clear();

        MediaAdapter adapter = this.mediaAdapter;
        // The early exit in onCreate calls super.finish(), so this override, and this null check,
        // are not reached on that path.
        Intrinsics.checkNotNull(adapter);
        // With an empty selection the loop is skipped and media_result is an empty list rather
        // than missing.
        if (adapter.selected.size() > 0) {
            adapter = this.mediaAdapter;
            Intrinsics.checkNotNull(adapter);
            Iterator iterator = adapter.selected.iterator();

            while (iterator.hasNext()) {
                MediaModel it = (MediaModel) iterator.next();
                this.selectedPaths.add(it.getFilepath());
            }
        }

        data.putStringArrayListExtra("media_result", this.selectedPaths);
        adapter = this.mediaAdapter;
        Intrinsics.checkNotNull(adapter);
        // The cast needs selected to be an ArrayList at runtime; otherwise it throws
        // ClassCastException.
        data.putParcelableArrayListExtra("media_total_result", (ArrayList) adapter.selected);
        this.setResult(RESULT_OK, data);
        super.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results for the preview request code 2337 that carry data are handled; resultCode
        // is not checked. Any other request goes straight to the superclass.
        if (requestCode == 2337 && data != null) {
            String backType = data.getStringExtra("back_type");
            // A missing list is treated as empty, which clears the whole selection below.
            List list = data.getParcelableArrayListExtra("media_result");
            if (list == null) {
                list = new ArrayList();
            }
            MediaAdapter mediaAdapter = this.mediaAdapter;
            if (mediaAdapter != null) {
                // The preview's list replaces the selection outright rather than being merged into
                // it. The grid is redrawn so that check marks match it.
                mediaAdapter.selected.clear();
                mediaAdapter.selected.addAll(list);
                mediaAdapter.notifyDataSetChanged();
            }
            // The selection is replaced before finish() runs because finish() builds its result
            // from selected. The edits made in the preview are what gets returned.
            if (Intrinsics.areEqual(backType, "success")) {
                finish();
            }
            // Runs even after finish() was called above. The labels are still refreshed while the
            // activity closes.
            this.updateCounter(list.size());
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sends the full item list through the MediaCache singleton under "all_image" instead of the
     * intent, wrapped in a WeakReference. The list stays reachable only while the adapter still
     * holds it. The selection, start index, limit and config go as intent extras.
     */
    public final void openPreview(int position) {
        MediaCache cache = MediaCache.getInstance();
        MediaAdapter adapter = this.mediaAdapter;
        Intrinsics.checkNotNull(adapter);
        List models = adapter.items;
        // The preview reads the items back from the cache by this same key.
        cache.dataMap.put("all_image", new WeakReference<>(models));
        Intent intent = new Intent((Context) this, MediaPreviewActivity.class);
        adapter = this.mediaAdapter;
        Intrinsics.checkNotNull(adapter);
        // The cast needs selected to be an ArrayList at runtime.
        intent.putParcelableArrayListExtra("check_list", (ArrayList) adapter.selected);
        // Index of the tapped item in adapter.items, the same list placed in the cache above.
        intent.putExtra("check_index", position);

        MediaPickerConfig pickerConfig = this.config;
        if (pickerConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mediaPickerConfig");
            throw null;
        } else {
            // Maximum number of files, passed so the preview can enforce the same limit as this
            // screen.
            intent.putExtra("check_limit", pickerConfig.getMaxFileCount());
            pickerConfig = this.config;
            if (pickerConfig == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mediaPickerConfig");
                throw null;
            } else {
                intent.putExtra("config", pickerConfig);
                // Request code 2337 must match the check in onActivityResult, or the preview's
                // result is ignored.
                this.startActivityForResult(intent, 2337);
            }
        }
    }

    /**
     * Rewrites the done and preview labels from the count. For example, a count of 2 with a
     * maximum of 9 gives "完成(2/9)" and "预览(2/9)" and enables both. A count of zero or below
     * restores the plain labels and disables both, so neither can be pressed with nothing
     * selected.
     */
    public final void updateCounter(int selectionCount) {
        if (selectionCount > 0) {
            MediaPickerBinding bindingView = this.binding;
            if (bindingView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bindingView");
                throw null;
            } else {
                TextView textView = bindingView.headRightBtText;
                StringBuilder builder = new StringBuilder().append("完成(").append(selectionCount).append('/');
                MediaPickerConfig pickerConfig = this.config;
                if (pickerConfig == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mediaPickerConfig");
                    throw null;
                }
                textView.setText(builder.append(pickerConfig.getMaxFileCount()).append(')').toString());
                bindingView = this.binding;
                if (bindingView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bindingView");
                    throw null;
                } else {
                    textView = bindingView.previewText;
                    builder = new StringBuilder().append("预览(").append(selectionCount).append('/');
                    pickerConfig = this.config;
                    if (pickerConfig == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mediaPickerConfig");
                        throw null;
                    }
                    textView.setText(builder.append(pickerConfig.getMaxFileCount()).append(')').toString());
                    bindingView = this.binding;
                    if (bindingView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bindingView");
                        throw null;
                    } else {
                        bindingView.headRightBtText.setEnabled(true);
                        bindingView = this.binding;
                        if (bindingView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bindingView");
                            throw null;
                        } else {
                            bindingView.previewText.setEnabled(true);
                        }
                    }
                }
            }
        } else {
            MediaPickerBinding bindingView = this.binding;
            if (bindingView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bindingView");
                throw null;
            } else {
                bindingView.headRightBtText.setText("完成");
                bindingView = this.binding;
                if (bindingView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bindingView");
                    throw null;
                } else {
                    bindingView.previewText.setText("预览");
                    bindingView = this.binding;
                    if (bindingView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bindingView");
                        throw null;
                    } else {
                        bindingView.headRightBtText.setEnabled(false);
                        bindingView = this.binding;
                        if (bindingView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bindingView");
                            throw null;
                        } else {
                            bindingView.previewText.setEnabled(false);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 读取配置信息，并赋予属性
        Intent intent = this.getIntent();
        // The config arrives as a Parcelable under "mediaConfigKey". A null intent is treated the
        // same as a missing extra.
        MediaPickerConfig intentConfig = intent != null ? (MediaPickerConfig) intent.getParcelableExtra("mediaConfigKey") : null;
        // Without a config the activity closes before setContentView, with no result, so the
        // binding, both adapters and the popup all stay null.
        if (intentConfig == null) {
            ConfigGuard.reportMissingConfig();
            super.finish();
            return;
        }
        this.config = intentConfig;
        // 初始化活动显示视图
        MediaPickerBinding bindingView = (MediaPickerBinding) DataBindingUtil.inflate(LayoutInflater.from((Context) this), R.layout.activity_media_picker, null, false);
        this.binding = bindingView;
        if (bindingView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bindingView");
            throw null;
        } else {
            this.setContentView(bindingView.getRoot());
            MediaPickerConfig typeConfig = this.config;
            if (typeConfig == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mediaPickerConfig");
                throw null;
            } else {
                // Media type ordinal 0 is labelled as images, 1 as videos, and any other value as
                // images and videos together. The same ordinals choose the loading branch further
                // down.
                switch (typeConfig.getMediaType().ordinal()) {
                    case 0:
                        bindingView = this.binding;
                        if (bindingView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bindingView");
                            throw null;
                        }

                        bindingView.folderText.setText("所有图片");
                        bindingView = this.binding;
                        if (bindingView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bindingView");
                            throw null;
                        }

                        bindingView.headLeftTitle.setText("选择图片");
                        break;
                    case 1:
                        bindingView = this.binding;
                        if (bindingView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bindingView");
                            throw null;
                        }

                        bindingView.folderText.setText("所有视频");
                        bindingView = this.binding;
                        if (bindingView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bindingView");
                            throw null;
                        }

                        bindingView.headLeftTitle.setText("选择视频");
                        break;
                    default:
                        bindingView = this.binding;
                        if (bindingView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bindingView");
                            throw null;
                        }

                        bindingView.folderText.setText("图片和视频");
                        bindingView = this.binding;
                        if (bindingView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bindingView");
                            throw null;
                        }

                        bindingView.headLeftTitle.setText("图片和视频");
                }

                bindingView = this.binding;
                if (bindingView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bindingView");
                    throw null;
                } else {
                    TextView titleView = bindingView.headLeftTitle;
                    MediaPickerConfig mediaConfig = this.config;
                    if (mediaConfig == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mediaPickerConfig");
                        throw null;
                    } else {
                        // The config's title replaces the per-type label just written to
                        // headLeftTitle, so only the folder label keeps the type-based text.
                        titleView.setText(mediaConfig.getTitle());
                        mediaConfig = this.config;
                        if (mediaConfig == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mediaPickerConfig");
                            throw null;
                        } else {
                            // 初始化 mediaAdapter
                            this.mediaAdapter = new MediaAdapter(this, mediaConfig);
                            // The listener is attached right after construction, before the
                            // adapter is set on the grid, so that item callbacks reach this
                            // activity.
                            this.mediaAdapter.listener = new MediaPickerActivity.ActionListener(this);
                            bindingView = this.binding;
                            // 初始化图片宫格控件，设置相关属性
                            if (bindingView == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bindingView");
                                throw null;
                            } else {
                                // Three columns. The same span count is passed to the spacing
                                // decoration so that it computes the column edges.
                                int spanCount = 3;
                                bindingView.recyclerView.setLayoutManager(new GridLayoutManager(this, spanCount));
                                bindingView = this.binding;
                                if (bindingView == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("bindingView");
                                    throw null;
                                } else {
                                    RecyclerView recyclerView = bindingView.recyclerView;
                                    // 设置间距
                                    int spacing = (int) (this.getResources().getDisplayMetrics().density * 2.0F + 0.5);
                                    recyclerView.addItemDecoration(new GridSpacingDecoration(spanCount, spacing, true));
                                    bindingView = this.binding;
                                    if (bindingView == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("bindingView");
                                        throw null;
                                    } else {
                                        bindingView.recyclerView.setAdapter(this.mediaAdapter);
                                        // 初始化相册文件夹列表
                                        ArrayList<MediaFolderModel> folderList = new ArrayList<>();
                                        MediaPickerConfig config = this.config;
                                        if (config == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("mediaPickerConfig");
                                            throw null;
                                        } else {
                                            // 初始化文件夹列表适配器
                                            this.folderAdapter = new FolderAdapter(this, folderList, config);
                                            // first holds the flat item list shown in the grid,
                                            // and second holds the folder list shown in the popup.
                                            Pair models;
                                            MediaPickerConfig cfg = this.config;
                                            if (cfg == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("mediaPickerConfig");
                                                throw null;
                                            } else {
                                                switch (cfg.getMediaType().ordinal()) {
                                                    case 0: {
                                                        // Ordinal 0 takes both lists straight from
                                                        // MediaLoader.loadMedia.
                                                        models = MediaLoader.loadMedia(this);
                                                        break;
                                                    }
                                                    case 1: {
                                                        List resultSelectList;
                                                        List selectFolderList;
                                                        // Queries the external video store with the shared
                                                        // projection. Zero-byte rows are excluded and the
                                                        // rest come newest first by date_added.
                                                        Cursor videoCursor = this.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaLoader.PROJECTION, "_size>0", null, "date_added DESC");
                                                        if (videoCursor != null) {
                                                            resultSelectList = new ArrayList();
                                                            selectFolderList = new ArrayList();

                                                            // The outer loop runs once: the inner loop reads the
                                                            // cursor and the break after closing it leaves.
                                                            while (true) {
                                                                while (videoCursor.moveToNext()) {

                                                                    String path = videoCursor.getString(videoCursor.getColumnIndexOrThrow("_data"));
                                                                    String name = videoCursor.getString(videoCursor.getColumnIndexOrThrow("_display_name"));
                                                                    String mimeType = videoCursor.getString(videoCursor.getColumnIndexOrThrow("mime_type"));
                                                                    long modifiedDate = videoCursor.getLong(videoCursor.getColumnIndexOrThrow("date_added"));
                                                                    long size = videoCursor.getLong(videoCursor.getColumnIndexOrThrow("_size"));
                                                                    int width = videoCursor.getInt(videoCursor.getColumnIndexOrThrow("width"));
                                                                    int height = videoCursor.getInt(videoCursor.getColumnIndexOrThrow("height"));
                                                                    Log.d("MediaUtils", "name: " + name + " mimeType " + mimeType);
                                                                    // Keeps a row only if its file exists on disk and
                                                                    // its MIME type equals video/mp4 ignoring case.
                                                                    // Other video formats are not listed.
                                                                    if (AppUtils.fileExists(path) && mimeType.equalsIgnoreCase("video/mp4")) {
                                                                        MediaModel image = new MediaModel(path, name, modifiedDate, true, size, mimeType, width, height, false);
                                                                        resultSelectList.add(image);
                                                                        File parentFile = new File(path).getParentFile();

                                                                        // A path with no parent directory ends the row scan
                                                                        // here. Rows after it are not read, but the cursor
                                                                        // is still closed below.
                                                                        if (parentFile == null) {
                                                                            break;
                                                                        }

                                                                        String folderName = parentFile.getName();
                                                                        // Folders are matched by the parent directory's name
                                                                        // only, so two directories with the same name share
                                                                        // one entry. indexOfFolder returns -1 when no folder
                                                                        // with that name exists yet.
                                                                        int index = MediaLoader.indexOfFolder(selectFolderList, folderName);

                                                                        if (index == -1) {
                                                                            // Because rows arrive newest first, a new folder's
                                                                            // cover path is the newest matching video in that
                                                                            // directory.
                                                                            MediaFolderModel folder = new MediaFolderModel(folderName, path, new ArrayList());
                                                                            folder.addItem(image);
                                                                            selectFolderList.add(folder);
                                                                        } else {
                                                                            MediaFolderModel folder = (MediaFolderModel) selectFolderList.get(index);
                                                                            folder.addItem(image);
                                                                        }
                                                                    }
                                                                }
                                                                // When any video was found, an all-videos folder
                                                                // holding every item is put at index 0, with the
                                                                // newest video as its cover.
                                                                if (resultSelectList.size() > 0) {
                                                                    String cover = ((MediaModel) resultSelectList.get(0)).getFilepath();
                                                                    MediaFolderModel rootFolder = new MediaFolderModel("所有视频", cover, new ArrayList());
                                                                    rootFolder.addItems(resultSelectList);
                                                                    selectFolderList.add(0, rootFolder);
                                                                }
                                                                videoCursor.close();
                                                                models = new Pair(resultSelectList, selectFolderList);
                                                                break;
                                                            }
                                                        } else {
                                                            // No cursor yields two empty lists, which
                                                            // leads to the empty view below.
                                                            resultSelectList = new ArrayList();
                                                            selectFolderList = new ArrayList();
                                                            models = new Pair(resultSelectList, selectFolderList);
                                                        }
                                                        break;
                                                    }
                                                    // Mixed mode. It loads through MediaLoader, then
                                                    // appends mp4 videos and re-sorts, so the lists from
                                                    // loadMedia must be mutable.
                                                    default: {
                                                        Pair it = MediaLoader.loadMedia(this);
                                                        List<MediaModel> allList = (List) it.first;
                                                        List<MediaFolderModel> folders = (List) it.second;
                                                        Cursor videoCursor = this.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaLoader.PROJECTION, "_size>0", null, "date_added DESC");
                                                        ArrayList videoList;
                                                        if (videoCursor != null) {
                                                            videoList = new ArrayList();

                                                            while (true) {
                                                                // Uses the same existence and mp4 checks as the
                                                                // video-only branch, but videos here are not grouped
                                                                // into their directory folders. They appear only in
                                                                // the mixed folder and the all-videos folder.
                                                                while (videoCursor.moveToNext()) {
                                                                    String path = videoCursor.getString(videoCursor.getColumnIndexOrThrow("_data"));
                                                                    String name = videoCursor.getString(videoCursor.getColumnIndexOrThrow("_display_name"));
                                                                    String mimeType = videoCursor.getString(videoCursor.getColumnIndexOrThrow("mime_type"));
                                                                    long modifiedDate = videoCursor.getLong(videoCursor.getColumnIndexOrThrow("date_added"));
                                                                    long size = videoCursor.getLong( videoCursor.getColumnIndexOrThrow("_size"));
                                                                    int width = videoCursor.getInt( videoCursor.getColumnIndexOrThrow("width"));
                                                                    int height = videoCursor.getInt( videoCursor.getColumnIndexOrThrow("height"));
                                                                    Log.d("MediaUtils", "name: " + name + " mimeType " + mimeType);
                                                                    if (AppUtils.fileExists(path) && mimeType.equalsIgnoreCase("video/mp4")) {
                                                                        MediaModel image = new MediaModel(path, name, modifiedDate, true, size, mimeType, width, height, false);
                                                                        videoList.add(image);
                                                                    }
                                                                }

                                                                videoCursor.close();
                                                                break;
                                                            }
                                                        } else {
                                                            videoList = new ArrayList();
                                                        }

                                                        allList.addAll(videoList);
                                                        // Sorts by MediaModel's own natural order, which
                                                        // decides both the grid order and which item becomes
                                                        // the mixed folder's cover.
                                                        Collections.sort(allList);
                                                        if (allList.size() > 0) {
                                                            // Cover of the mixed folder is the first item after
                                                            // sorting.
                                                            String all = allList.get(0).getFilepath();
                                                            MediaFolderModel allFolder = new MediaFolderModel("图片和视频", all, new ArrayList());
                                                            allFolder.addItems(allList);
                                                            // The mixed folder goes first and the all-videos
                                                            // folder second, under its newest video. The latter
                                                            // is added only when there are videos.
                                                            folders.add(0, allFolder);
                                                            if (!videoList.isEmpty()) {
                                                                all = ((MediaModel) videoList.get(0)).getFilepath();
                                                                MediaFolderModel videoFolder = new MediaFolderModel("所有视频", all, new ArrayList<MediaModel>());
                                                                videoFolder.addItems(videoList);
                                                                folders.add(1, videoFolder);
                                                            }
                                                        }
                                                        models = new Pair(allList, folders);
                                                    }
                                                }

                                                // An empty item list hides the grid and shows the
                                                // empty view; otherwise the grid is shown and the
                                                // empty view hidden.
                                                if (((List) models.first).size() == 0) {
                                                    bindingView = this.binding;
                                                    if (bindingView == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("bindingView");
                                                        throw null;
                                                    }

                                                    bindingView.recyclerView.setVisibility(View.GONE);
                                                    bindingView = this.binding;
                                                    if (bindingView == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("bindingView");
                                                        throw null;
                                                    }

                                                    bindingView.emptyView.setVisibility(View.VISIBLE);
                                                } else {
                                                    bindingView = this.binding;
                                                    if (bindingView == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("bindingView");
                                                        throw null;
                                                    }

                                                    bindingView.recyclerView.setVisibility(View.VISIBLE);
                                                    bindingView = this.binding;
                                                    if (bindingView == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("bindingView");
                                                        throw null;
                                                    }

                                                    bindingView.emptyView.setVisibility(View.GONE);
                                                }

                                                MediaAdapter pickerAdapter = this.mediaAdapter;
                                                if (pickerAdapter != null) {
                                                    // Hands the flat list to the grid. Its items are the
                                                    // same list that openPreview later puts into
                                                    // MediaCache.
                                                    pickerAdapter.setItems((List) models.first);
                                                }

                                                bindingView = this.binding;
                                                if (bindingView == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("bindingView");
                                                    throw null;
                                                } else {
                                                    // Tapping the folder bar is handled by
                                                    // PopupFolderClickListener, which receives this
                                                    // activity.
                                                    bindingView.folderLayout.setOnClickListener(new PopupFolderClickListener(this));
                                                    Point point = new Point();
                                                    WindowManager windowManager = this.getWindowManager();
                                                    Display display = windowManager.getDefaultDisplay();
                                                    // Point receives the default display's size in
                                                    // pixels. Only x, the width, is used below.
                                                    display.getSize( point);
                                                    int width = point.x;
                                                    // The popup uses the theme's listPopupWindowStyle
                                                    // attribute and no extra style resource.
                                                    popupWindow = (new ListPopupWindow( (Context)this, (AttributeSet) null, R.attr.listPopupWindowStyle, 0));
                                                    // -1 as an ARGB int is 0xFFFFFFFF, so the popup
                                                    // background is opaque white.
                                                    ColorDrawable background = new ColorDrawable( -1);
                                                    popupWindow.setBackgroundDrawable( background);
                                                    ListPopupWindow popup = popupWindow;
                                                    if (popup != null) {
                                                        popup.setAdapter( this.folderAdapter);
                                                    }

                                                    popup = popupWindow;
                                                    if (popup != null) {
                                                        // Content width, popup width and popup height below
                                                        // all use the screen width, so the popup is a square
                                                        // as wide as the screen.
                                                        popup.setContentWidth( width);
                                                    }

                                                    popup = popupWindow;
                                                    if (popup != null) {
                                                        popup.setWidth(width);
                                                    }

                                                    popup = popupWindow;
                                                    if (popup != null) {
                                                        // Rejects negative sizes other than MATCH_PARENT
                                                        // (-1) and WRAP_CONTENT (-2). A display width is
                                                        // normally positive, so this does not trip.
                                                        if (width < 0 && -2 != width && -1 != width) {
                                                            throw new IllegalArgumentException("Invalid height. Must be a positive value, MATCH_PARENT, or WRAP_CONTENT.");
                                                        }

                                                        popup.setHeight(width);
                                                    }

                                                    popup = popupWindow;
                                                    if (popup != null) {
                                                        bindingView = this.binding;
                                                        if (bindingView == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("bindingView");
                                                            throw null;
                                                        }
                                                        // Anchored to the bottom bar, so the popup is
                                                        // positioned relative to that bar.
                                                        popup.setAnchorView(bindingView.bottomLayout);
                                                    }

                                                    popup = popupWindow;
                                                    if (popup != null) {
                                                        // Modal, so the popup takes touch input while it is
                                                        // showing.
                                                        popup.setModal(true);
                                                    }

                                                    FolderAdapter adapter = this.folderAdapter;
                                                    if (adapter != null) {
                                                        Collection folderItems = (List) models.second;
                                                        // The old folders are always cleared, but
                                                        // notifyDataSetChanged runs only when new folders
                                                        // are added. An empty result leaves the adapter
                                                        // cleared without a refresh call.
                                                        adapter.folders.clear();
                                                        if (folderItems != null && !folderItems.isEmpty()) {
                                                            adapter.folders.addAll(folderItems);
                                                            adapter.notifyDataSetChanged();
                                                        }
                                                    }

                                                    adapter = this.folderAdapter;
                                                    if (adapter != null) {
                                                        // FolderSelectListener receives this activity and
                                                        // handles a folder picked from the popup.
                                                        adapter.listener = new FolderSelectListener( this);
                                                    }

                                                    bindingView = this.binding;
                                                    if (bindingView == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("bindingView");
                                                        throw null;
                                                    } else {
                                                        // The preview bar and the done button get separate
                                                        // listener classes, each given this activity.
                                                        bindingView.previewLayout.setOnClickListener( new PreviewClickListener( this));
                                                        bindingView = this.binding;
                                                        if (bindingView == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("bindingView");
                                                            throw null;
                                                        } else {
                                                            bindingView.headRightBtLayout.setOnClickListener( new FinishClickListener( this));
                                                            bindingView = this.binding;
                                                            if (bindingView == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("bindingView");
                                                                throw null;
                                                            } else {
                                                                // 返回时不带回选择结果
                                                                bindingView.headLeftBtLayout.setOnClickListener(view -> super.finish());
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds a colored view over the status bar area to the window's decor view. Every call of this
     * hook adds one more such view, and the method then falls through to the default view
     * creation.
     */
    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        final Window window = this.getWindow();
        // The window flag is added only on API levels above 22.
        if (Build.VERSION.SDK_INT > 22) {
            window.addFlags( 1073741824);
        }

        // 在状态栏位置添加着色的占位视图
        View statusBarView = new View(window.getContext());
        Resources resources = window.getContext().getResources();
        // Reads the platform's status bar height dimension. If the identifier is not found the bar
        // gets zero height and is invisible.
        int identifier = resources.getIdentifier("status_bar_height", "dimen", "android");
        // Width -1 is MATCH_PARENT, so the bar spans the full width. Top gravity pins it to the
        // top of the decor frame.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, identifier > 0 ? resources.getDimensionPixelSize(identifier) : 0);
        params.gravity = Gravity.TOP;
        statusBarView.setLayoutParams(params);
        // A fixed opaque color that is not taken from the theme.
        statusBarView.setBackgroundColor( Color.parseColor("#ff393a3f"));
        ( (ViewGroup)window.getDecorView()).addView(statusBarView);
        return super.onCreateView(name, context, attrs);
    }
}

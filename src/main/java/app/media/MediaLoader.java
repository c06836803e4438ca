/*
 * Queries the external image MediaStore for non-empty images of the five MIME_TYPES, newest first.
 * loadMedia walks the cursor once and drops files that are missing or larger than the limit. It
 * builds a MediaModel for each kept row and groups the models into folders by parent directory
 * name, using indexOfFolder for a linear lookup. When any image is kept, an all-images folder is
 * put at the front, and both lists are returned as a Pair.
 */
package app.media;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import app.util.AppUtils;

import com.lorvenor.lib.mediapicker.model.MediaFolderModel;
import com.lorvenor.lib.mediapicker.model.MediaModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MediaLoader {
    /**
     * Columns requested from the provider; the loop reads them by name through
     * getColumnIndexOrThrow, so their order here does not matter.
     */
    public final static String[] PROJECTION = {MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DISPLAY_NAME, MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.TITLE, MediaStore.Images.ImageColumns.MIME_TYPE, MediaStore.Images.ImageColumns.SIZE, MediaStore.Images.ImageColumns.DATE_ADDED, MediaStore.Images.ImageColumns.ORIENTATION, MediaStore.Images.ImageColumns.WIDTH, MediaStore.Images.ImageColumns.HEIGHT};
    /**
     * Bound in order to the five ? placeholders of the selection in loadMedia, so its length must
     * equal the number of MIME_TYPE terms.
     */
    public final static String[] MIME_TYPES = {"image/jpeg", "image/png", "image/jpg", "image/gif", "image/bmp"};

    public static androidx.core.util.Pair<List<MediaModel>, List<MediaFolderModel>> loadMedia(Context context) {
        final List<MediaModel> models = new ArrayList<>();
        final List<MediaFolderModel> folders = new ArrayList<>();
        // Selection keeps rows with SIZE above zero and a MIME type equal to one of MIME_TYPES;
        // sorting by DATE_ADDED descending makes index 0 of models the newest kept image.
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                PROJECTION,
                MediaStore.Images.ImageColumns.SIZE + ">0 AND (" + MediaStore.Images.ImageColumns.MIME_TYPE + "=? OR " + MediaStore.Images.ImageColumns.MIME_TYPE + "=? OR " + MediaStore.Images.ImageColumns.MIME_TYPE + "=? OR " + MediaStore.Images.ImageColumns.MIME_TYPE + "=? OR " + MediaStore.Images.ImageColumns.MIME_TYPE + "=?)",
                MIME_TYPES,
                MediaStore.Images.ImageColumns.DATE_ADDED + " DESC"
        );
        // With no cursor, both lists come back empty.
        if (cursor == null) return new androidx.core.util.Pair<>(models, folders);
        while (cursor.moveToNext()) {
            // 媒体资源路径
            String filepath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA));
            // 媒体资源名称
            String title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DISPLAY_NAME));
            // 媒体资源类型
            String mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.MIME_TYPE));
            // 媒体资源创建时间
            long createdDate = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATE_ADDED));
            // 媒体资源大小
            long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.SIZE));
            // 媒体资源宽度
            int width = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.WIDTH));
            // 媒体资源高度
            int height = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.HEIGHT));

            // 如果文件不存在，则跳过
            File file = new File(filepath);
            // The size limit that follows is 20,000,000 bytes, taken from the file on disk rather
            // than the SIZE column.
            if (!AppUtils.fileExists(filepath)) continue;
            // 如果文件大小大于20M 则跳过
            if (file.length() > 20 * 1000 * 1000) continue;

            MediaModel model = new MediaModel(filepath, title, createdDate, false, size, mimeType, width, height, false);
            // The model joins the flat list before the parent check, so it stays there even if the
            // loop stops on the next step.
            models.add(model);
            // 获取文件父目录
            File fileParent = new File(filepath).getParentFile();
            // A path with no parent ends the whole loop, not just this row, so no later rows are
            // read.
            if (fileParent == null) break;
            // 查找文件夹
            int folderIndex = indexOfFolder(folders, fileParent.getName());
            // Folders match on directory name alone, so same-named directories in different places
            // share one folder; a new folder gets the path of its first, newest, image.
            if (folderIndex == -1) {
                MediaFolderModel folder = new MediaFolderModel(fileParent.getName(), filepath, new ArrayList<>());
                folder.addItem(model);
                folders.add(folder);
            } else {
                folders.get(folderIndex).addItem(model);
            }
        }
        // For example, images in Camera then Screenshots give folders [所有图片, Camera, Screenshots];
        // the all-images folder holds every kept model and uses the newest image's path.
        if (models.size() > 0) {
            String firstFilePath = models.get(0).getFilepath();
            MediaFolderModel folder = new MediaFolderModel("所有图片", firstFilePath, new ArrayList<>());
            folder.addItems(models);
            folders.add(0, folder);
        }
        cursor.close();
        return new androidx.core.util.Pair<>(models, folders);
    }

    /**
     * Exact-name linear search; -1 tells loadMedia to create a new folder.
     */
    public static int indexOfFolder(final List<MediaFolderModel> list, String name) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getFolderName().equals(name)) return i;
        }
        return -1;
    }

}

package app.glide.request;

import java.io.File;

import app.util.AppUtils;

/**
 * Measures and clears cache folders for the settings screen.
 */
public final class CacheCleaner {

    /** Created on first use by its callers. */
    public static CacheCleaner instance;

    /**
     * Deletes everything under path; with deleteSelf the folder itself goes too.
     */
    public void clearDirectory(String path, boolean deleteSelf) {
        File dir = new File(path);
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    clearDirectory(file.getPath(), true);
                } else {
                    file.delete();
                }
            }
        }
        if (deleteSelf) {
            dir.delete();
        }
    }

    /** Total size in bytes of the files under dir (0 when it does not exist). */
    public long getFolderSize(File dir) throws Exception {
        long size = 0;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                size += file.isDirectory() ? getFolderSize(file) : file.length();
            }
        }
        return size;
    }

    public static String formatSize(long size) {
        return AppUtils.formatFileSize(size);
    }
}

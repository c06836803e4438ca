/*
 * Clears the app's caches from the settings screen: the web view disk cache, Glide's disk and
 * memory caches, and Glide's cache folder under the app cache directory. It then asks the activity
 * to refresh its labels. Glide's disk clear moves to a new thread when the click arrives on the
 * main thread, and its memory clear runs only on the main thread.
 */
package app.handlers;

import android.os.Looper;
import android.view.View;

import com.bumptech.glide.Glide;
import com.just.agentweb.AgentWebConfig;
import com.lorvenor.picture.beautify.app.activity.SettingActivity;

import app.glide.request.CacheCleaner;
import app.glide.request.ClearDiskCacheTask;

/** 设置 => 清除缓存 => 点击任务监听器 */
public final class ClearCacheClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        SettingActivity activity = this.activity;
        AgentWebConfig.clearDiskCache(activity);
        // Creates the shared CacheCleaner on first use and reuses it after that.
        if (CacheCleaner.instance == null) {
            CacheCleaner.instance = new CacheCleaner();
        }
        CacheCleaner cleaner = CacheCleaner.instance;
        try {
            // Glide's clearDiskCache must run off the main thread, so on the main thread it is
            // handed to ClearDiskCacheTask on a new thread.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // 主线程上交给子线程执行
                new Thread(new ClearDiskCacheTask(activity)).start();
            } else {
                Glide.get(activity).clearDiskCache();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This block acts only on the main thread. Each try block swallows its own failure, so
        // clearing the directory and refreshing the labels always run.
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Glide.get(activity).clearMemory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Removes Glide's default cache folder directly, as the path cacheDir +
        // "/image_manager_disk_cache".
        cleaner.clearDirectory(activity.getCacheDir() + "/image_manager_disk_cache", true);

        activity.refreshLabels();
    }

    public ClearCacheClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    /** 当前 Activity */
    public final SettingActivity activity;

}

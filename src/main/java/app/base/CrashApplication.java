/*
 * Application start-up that routes Java and native crashes to two directories under the external
 * cache dir, installs the config store, sets up a shared disk cache and registers page tracking.
 * The crash directories and handlers are set first, ahead of the remaining start-up steps.
 */
package app.base;

import android.app.Application;

import cache.Cache;
import cache.disk.DiskCache;
import cache.disk.NoopCache;
import app.config.ConfigManager;
import app.config.core.ConfigStore;
import com.app.common.crash.CrashHandler;
import app.session.AppContext;
import app.tracking.page.PageTracker;

import com.lorvenor.breakpad.NativeCrashHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public class CrashApplication extends Application {
  @Override
  public void onCreate() {
    super.onCreate();
    File file = new File(AppContext.getApplication().getExternalCacheDir(), "java_crash");
    // The result of mkdirs is ignored; the path is handed to the handlers even if creation failed.
    if (!file.exists()) {
      file.mkdirs();
    }
    File file2 = new File(AppContext.getApplication().getExternalCacheDir(), "native_crash");
    if (!file2.exists()) {
      file2.mkdirs();
    }
    Thread.setDefaultUncaughtExceptionHandler(new CrashHandler.DefaultHandler());
    CrashHandler.crashPath = file.getAbsolutePath();
    NativeCrashHandler.initBreakPad(file2.getAbsolutePath());
    ConfigManager configManager = ConfigManager.instance;
    // Throws NullPointerException at start-up if the ConfigManager singleton has not been set.
    Objects.requireNonNull(configManager);
    configManager.store = new ConfigStore(this);
    Cache[] cacheArr = new Cache[2];
    cacheArr[0] = new NoopCache();
    String cachePath = getApplicationContext().getCacheDir().getAbsolutePath();
    DiskCache diskCache;
    // lazily creates the shared disk cache instance
    synchronized (DiskCache.class) {
      if (DiskCache.instance == null) {
        // The lock on DiskCache.class makes check-and-create atomic, so only one instance is
        // built; later callers reuse it.
        DiskCache.instance = new DiskCache(cachePath, 0L);
      }
      diskCache = DiskCache.instance;
    }
    cacheArr[1] = diskCache;
    new ArrayList().addAll(Arrays.asList(cacheArr));
    // Page tracking: each FragmentActivity created from now on reports its fragments' pages.
    registerActivityLifecycleCallbacks(new PageTracker());
  }
}

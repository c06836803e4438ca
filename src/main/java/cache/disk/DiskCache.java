/*
 * Sets up a cache rooted at the directory cacheDir. When maxAge is above zero, the constructor
 * deletes every entry directly in that directory whose last change is older than maxAge
 * milliseconds.
 */
package cache.disk;

import cache.Cache;

import java.io.File;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

public class DiskCache implements Cache {
    public static DiskCache instance;
    public final String cacheDir;
    public final long maxAge;
    public final CacheToken token;

    static {
        Executors.newSingleThreadExecutor();
    }

    public DiskCache(String cacheDir, long maxAge) {
        this.cacheDir = cacheDir;
        this.maxAge = maxAge;
        token = new CacheToken();
        new LinkedBlockingQueue<>();
        // 删除超过最大缓存时长的文件
        if (maxAge > 0L) {
            long currentTimeMillis = System.currentTimeMillis();
            // listFiles gives null when cacheDir is missing or is not a directory, and then
            // nothing is deleted.
            File[] files = new File(cacheDir).listFiles();
            if (files != null) {
                for (File file : files) {
                    // For example, with maxAge 60000 and a file changed 90 s ago, 90000 > 60000,
                    // so the file is deleted.
                    if (currentTimeMillis - file.lastModified() > this.maxAge) {
                        file.delete();
                    }
                }
            }
        }
    }

    public class CacheToken {
    }
}

/*
 * Bound Android service that downloads a URL to a file on a background thread and reports
 * progress, completion or failure to a listener on the main thread. onCreate builds the
 * LocalBinder; onBind reads the "url" and "filePath" extras, starts the download and returns that
 * binder; the client reaches the service through LocalBinder.service to set listener. Callbacks
 * that run while listener is still null are dropped.
 */
package app.file.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class FilePathService extends Service {

    /** Told on the main thread how the download goes. */
    public interface BindCallback {
        void onProgress(int percent);

        void onComplete(File file);

        void onFailed();
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public String filePath;

    public BindCallback listener;

    public LocalBinder binder;

    public FilePathService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        String url = intent == null ? null : intent.getStringExtra("url");
        this.filePath = intent == null ? null : intent.getStringExtra("filePath");
        // A missing filePath extra fails here before any thread starts; a missing url is not
        // checked and surfaces later as onFailed.
        Intrinsics.checkNotNull(filePath);
        File file = new File(filePath);
        new Thread(() -> download(url, file), "apk-download").start();
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new LocalBinder();
    }

    /**
     * Fetches url into file on a worker thread; the file appears only once complete, so an
     * existing file always holds a whole download.
     */
    private void download(String url, File file) {
        File part = new File(file.getPath() + ".part");
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + connection.getResponseCode());
                }
                // getContentLengthLong gives -1 when the length is unknown, so percent then stays
                // 0.
                long total = connection.getContentLengthLong();
                long done = 0;
                int reported = -1;
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        // Only changes are posted: with total 20000, a read bringing done to 8192
                        // gives 819200/20000 = 40, and later reads still at 40 send nothing.
                        if (percent != reported) {
                            reported = percent;
                            mainHandler.post(() -> {
                                if (listener != null) listener.onProgress(percent);
                            });
                        }
                    }
                }
            } finally {
                connection.disconnect();
            }
            if (!part.renameTo(file)) {
                throw new IOException("cannot move " + part + " to " + file);
            }
            mainHandler.post(() -> {
                if (listener != null) listener.onComplete(file);
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Any error, including a non-200 status or a failed rename, removes the partial file
            // before onFailed is posted.
            part.delete();
            mainHandler.post(() -> {
                if (listener != null) listener.onFailed();
            });
        }
    }

    public final class LocalBinder extends Binder {
        /**
         * Gives a same-process client direct access to the service instance.
         */
        public final FilePathService service = FilePathService.this;
    }
}

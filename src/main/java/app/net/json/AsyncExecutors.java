/*
 * Shared threading helpers: a Handler on the main looper for posting results to the UI thread, and
 * an executor for background work.
 */
package app.net.json;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class AsyncExecutors {
    private static final int MAX_THREADS = 3;

    public static final AsyncExecutors instance = new AsyncExecutors();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Zero core threads with an unbounded queue: tasks wait in the queue, and idle workers end
     * after 10 seconds.
     */
    public static final Executor executor = new ThreadPoolExecutor(
            0,
            MAX_THREADS,
            10,
            TimeUnit.SECONDS,
            new LinkedBlockingQueue<>()
    );
}

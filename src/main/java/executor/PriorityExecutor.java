/*
 * Runs Runnables on one static thread pool whose waiting tasks are ordered by priority. execute
 * wraps each Runnable in a PriorityTask, and the PriorityBlockingQueue orders waiting tasks with
 * PriorityTask.compareTo. afterExecute logs each finished task's priority.
 */
package executor;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class PriorityExecutor {
    public static final String TAG = "a";
    public static final ThreadPoolExecutor executor;//创建一个线程池
    public static final ReentrantLock lock = new ReentrantLock();

    static {
        new Handler(Looper.getMainLooper());
    }

    public static final Condition condition = lock.newCondition();

    static {
        // With 4 cores the core size is 5 and the maximum is 9, and threads above the core count
        // end after 30 seconds idle.
        int CPU_COUNT = Runtime.getRuntime().availableProcessors();//获取cpu的核数
        int CORE_POOL_SIZE = CPU_COUNT + 1;//设置核心线程数
        int MAXIMUM_POOL_SIZE = CPU_COUNT * 2 + 1;//设置最大线程数
        long KEEP_ALIVE = 30L;//设置保持线程池的工作线程池时间
        /*设置优先级队列*/
        BlockingQueue<Runnable> mPriorityQueue = new PriorityBlockingQueue<>();
        // A PriorityBlockingQueue never reports itself full, so the pool does not start threads
        // past the core size. Extra tasks wait in the queue, where the priority order applies.
        executor = new ThreadPoolExecutor(
                CORE_POOL_SIZE,
                MAXIMUM_POOL_SIZE,
                KEEP_ALIVE,
                TimeUnit.SECONDS,
                mPriorityQueue,
                //设置新建线程工厂
                new ThreadFactory() {
                    private final AtomicLong mCount = new AtomicLong();

                    @Override
                    public Thread newThread(Runnable r) {
                        Thread thread = new Thread(r);
                        // One factory serves the pool, so threads are numbered sm-executor-0,
                        // sm-executor-1 and so on.
                        thread.setName("sm-executor-" + mCount.getAndIncrement());
                        return thread;
                    }
                }) {
            @Override
            public void beforeExecute(Thread t, Runnable r) {//线程开始执行前的操作，可进行log输出
                super.beforeExecute(t, r);
            }

            @Override
            public void afterExecute(Runnable r, Throwable t) {//线程执行完成后执行，可进行在log中输出任务的优先级
                super.afterExecute(r, t);
                // The cast requires every task to be a PriorityTask, which execute below ensures.
                Log.e(TAG, "已执行完的任务的优先级是：" + ((PriorityTask) r).priority);
            }
        };
    }

    public static void execute(Runnable runnable) {
        // Every task gets priority 0, and PriorityBlockingQueue gives no order among equal
        // elements, so waiting tasks need not run in the order they were submitted.
        executor.execute(new PriorityTask(0, runnable));
    }

    public static class PriorityTask implements Runnable, Comparable {
        public final int priority;
        public final Runnable task;

        public PriorityTask(int priority, Runnable task) {
            this.priority = priority;
            this.task = task;
        }

        @Override
        public void run() {
            task.run();
        }

        @Override
        public int compareTo(Object o) {
            PriorityTask another = (PriorityTask) o;
            // The arguments are swapped so that higher priority sorts first. With this = 5 and
            // another = 1, compare(1, 5) = -1, which puts this ahead.
            return Integer.compare(another.priority, this.priority);
        }
    }
}

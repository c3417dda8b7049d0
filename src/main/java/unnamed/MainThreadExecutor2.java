/*
 * Thread subclass whose static helpers run tasks either inline or on one shared single-thread
 * executor. postOrRun runs a task directly only when the caller is the thread held in mainThread.
 * Otherwise post queues it.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Logger;

public final class MainThreadExecutor2 extends Thread {
    public static final Logger logger =
            Logger.getLogger(MainThreadExecutor2.class.getName());

    public static final ThreadFactoryConfig threadFactory = new ThreadFactoryConfig(1);
    public static ExecutorService executor;
    public static int pendingTasks = 0;
    public static MainThreadExecutor2 mainThread;

    public static void postOrRun(@NonNull Runnable task) {
        // While mainThread is null this test is false, so every task is posted.
        if (Thread.currentThread() == mainThread) {
            task.run();
        } else {
            post(task);
        }
    }

    public MainThreadExecutor2(@NonNull Runnable r) {
        super(r);
    }

    public static void post(@NonNull Runnable r) {
        Executor exec;
        // The class lock keeps the count and the one-time executor creation consistent across
        // threads. The executor is created on first use with threadFactory.
        synchronized (MainThreadExecutor2.class) {
            pendingTasks++;
            if (executor == null) {
                executor = Executors.newSingleThreadExecutor(threadFactory);
            }
            exec = executor;
        }
        // The task is submitted outside the lock, wrapped in RunnableWrapper with code 1.
        exec.execute(new RunnableWrapper(1, r));
    }
}

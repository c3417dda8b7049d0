package com.norvanix.fpwcsapi.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import java.util.concurrent.Executor;

/**
 * Runs tasks one by one, in order, on its own looper thread. requestStart starts the thread once;
 * tasks handed in before that are dropped with a warning.
 */
public class LooperExecutor implements Executor {
    private static final String TAG = "LooperExecutor";
    private final Object lock = new Object();
    private HandlerThread thread;
    private Handler handler;

    public void requestStart() {
        synchronized (lock) {
            if (thread != null) {
                return;
            }
            thread = new HandlerThread("LooperExecutor");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
    }

    public void requestStop() {
        synchronized (lock) {
            if (thread == null) {
                return;
            }
            thread.quitSafely();
            thread = null;
            handler = null;
        }
    }


    @Override
    public void execute(Runnable runnable) {
        Handler current;
        synchronized (lock) {
            current = handler;
        }
        if (current == null) {
            Log.w(TAG, "Running looper executor without calling requestStart()");
            return;
        }
        current.post(runnable);
    }
}

/*
 * Sends crash reports through a transport and tracks a rate that follows how full its bounded
 * queue is. The constructor derives the queue capacity from settings and builds a one-thread
 * executor over that queue. computeRate moves currentRate up or down by one step per elapsed
 * interval. sendReport hands each report to the transport with a callback that holds this
 * reporter.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class RateLimitedReporter {

    public final double maxRate;
    public final double rate;
    public final long intervalMs;
    public long lastRefillTime;
    public final ArrayBlockingQueue queue;
    public final ThreadPoolExecutor executor;
    public int currentRate;
    public final Transport2 transport;
    public final MultiRoleHelper callback;
    public final long startTime;
    public final int capacity;

    public RateLimitedReporter(Transport2 transport, AppSettings settingsData, MultiRoleHelper cbApi) {
        double d = settingsData.maxRate;
        double d2 = settingsData.rate;
        // intervalSeconds is scaled to milliseconds; for example 60 becomes 60000.
        long interval = settingsData.intervalSeconds * 1000L;
        this.maxRate = d;
        this.rate = d2;
        this.intervalMs = interval;
        this.transport = transport;
        this.callback = cbApi;
        this.startTime = SystemClock.elapsedRealtime();
        // The cast truncates, so a maxRate of 10.9 gives capacity 10. A value below 1 gives a
        // capacity that ArrayBlockingQueue rejects with IllegalArgumentException.
        this.capacity = (int) maxRate;
        this.queue = new ArrayBlockingQueue(capacity);
        // One worker thread runs tasks while waiting work sits in the bounded queue. Once it holds
        // capacity tasks, a further submission throws RejectedExecutionException under the default
        // policy.
        this.executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, queue);
        this.currentRate = 0;
        this.lastRefillTime = 0L;
    }

    /**
     * timeDiff counts whole intervals since lastRefillTime. With intervalMs 60000 and 150000 ms
     * elapsed it is 2, so a full queue raises currentRate from 5 to 7 (capped at 100) and a
     * non-full queue lowers it to 3 (floored at 0). A zero intervalMs throws ArithmeticException.
     */
    public final int computeRate() {
        int newRate;
        // A zero lastRefillTime marks the first call, which starts the clock and so yields
        // timeDiff 0.
        if (this.lastRefillTime == 0) {
            this.lastRefillTime = System.currentTimeMillis();
        }
        int timeDiff = (int) ((System.currentTimeMillis() - this.lastRefillTime) / this.intervalMs);
        if (queue.size() == this.capacity) {
            newRate = Math.min(100, this.currentRate + timeDiff);
        } else {
            newRate = Math.max(0, this.currentRate - timeDiff);
        }
        // lastRefillTime moves only when the rate changes, so partial intervals keep accumulating
        // across calls.
        if (this.currentRate != newRate) {
            this.currentRate = newRate;
            this.lastRefillTime = System.currentTimeMillis();
        }
        return newRate;
    }

    public final void sendReport(ResultHolder container, CompletionCallback listener) {
        String str = "Sending report through Google DataTransport: " + container.reportId;
        // Level 3 is Log.DEBUG, so the message is written only when debug logging is enabled for
        // that tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", str, null);
        }
        // True only within 2000 ms of construction, measured on the elapsed-realtime clock; the
        // flag goes to the callback together with the container.
        boolean z = SystemClock.elapsedRealtime() - this.startTime < 2000;
        CrashReport report = container.report;
        ByteRequest transportContext = new ByteRequest(report, Priority.HIGHEST, null);
        ImageUploadTask transportCallback = new ImageUploadTask(this, listener, z, container);
        this.transport.schedule(transportContext, transportCallback);
    }
}

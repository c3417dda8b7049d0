/*
 * Adapts MeasurementApi calls onto one EventLogger. Value queries enqueue a QueryTask with a
 * numeric kind and a fresh ResultHolder, then block on awaitResult with a timeout and cast the
 * answer. Commands enqueue a task and return at once, while list, map and count lookups call the
 * logger directly. Only the long query falls back to a locally made value when no Long comes back.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;
import java.util.Random;

public final class AnalyticsBridge implements MeasurementApi {
    /**
     * Every task built here is given this same logger as its first argument, so all of them share
     * its state.
     */
    public final EventLogger service;

    public AnalyticsBridge(EventLogger service) {
        this.service = service;
    }

    @Override
    public final List getUserProperties(String str, String str2) {
        // A direct call on the caller's thread, with no queue and no timeout, unlike the string
        // and long queries.
        return this.service.queryList(str, str2);
    }

    @Override
    public final long queryUniqueLong() {
        // A new holder on each call keeps answers to separate queries apart.
        ResultHolder resultHolder = new ResultHolder();
        EventLogger eventLogger = this.service;
        eventLogger.enqueue(new QueryTask(eventLogger, resultHolder, 2));
        // A null from castResult, whether nothing arrived within 500 or the answer was not a Long,
        // sends control to the fallback below.
        Long l = (Long) ResultHolder.castResult(resultHolder.awaitResult(500L), Long.class);
        if (l != null) {
            return l.longValue();
        }
        // No answer in time: fall back to a locally generated value
        ResponseMapper6 responseMapper6 = eventLogger.clock;
        long nanoTime = System.nanoTime();
        responseMapper6.getClass();
        // Mixes wall-clock millis and nanoTime by XOR into the Random seed.
        long currentTimeMillis = System.currentTimeMillis() ^ nanoTime;
        Random random = new Random(currentTimeMillis);
        // The counter lives on the logger and persists across calls: counter 4 becomes 5 and the
        // result is random.nextLong() + 5. The sum wraps on long overflow, as Java arithmetic
        // does.
        long j = eventLogger.counter + 1;
        eventLogger.counter = j;
        return random.nextLong() + j;
    }

    @Override
    public final String queryStringKind1() {
        ResultHolder resultHolder = new ResultHolder();
        EventLogger eventLogger = this.service;
        eventLogger.enqueue(new QueryTask(eventLogger, resultHolder, 1));
        // Kind 1 alone waits 50 rather than 500, so it gives up ten times sooner and returns null
        // when no String arrived.
        return (String) ResultHolder.castResult(resultHolder.awaitResult(50L), String.class);
    }

    @Override
    public final String queryStringKind4() {
        ResultHolder resultHolder = new ResultHolder();
        EventLogger eventLogger = this.service;
        eventLogger.enqueue(new QueryTask(eventLogger, resultHolder, 4));
        return (String) ResultHolder.castResult(resultHolder.awaitResult(500L), String.class);
    }

    @Override
    public final Map getPropertyMap(String str, String str2, boolean z) {
        return this.service.queryMap(str, str2, z);
    }

    @Override
    public final void submitBundle(Bundle bundle) {
        EventLogger eventLogger = this.service;
        // Nothing waits for the task, so the call returns before the bundle is processed.
        eventLogger.enqueue(new BundleTask(eventLogger, bundle, 0));
    }

    @Override
    public final void logEvent(String str, String str2, Bundle bundle) {
        EventLogger eventLogger = this.service;
        eventLogger.enqueue(new EventAction(eventLogger, str, str2, bundle, true, 2));
    }

    @Override
    public final void postNameKind1(String str) {
        EventLogger eventLogger = this.service;
        eventLogger.enqueue(new NameTask(eventLogger, str, 1));
    }

    @Override
    public final void postKeyedBundle(String str, String str2, Bundle bundle) {
        EventLogger eventLogger = this.service;
        eventLogger.enqueue(new KeyedBundleTask(eventLogger, str, str2, bundle, 0));
    }

    @Override
    public final void postNameKind2(String str) {
        EventLogger eventLogger = this.service;
        eventLogger.enqueue(new NameTask(eventLogger, str, 2));
    }

    @Override
    public final int getCount(String str) {
        return this.service.queryCount(str);
    }

    @Override
    public final String queryStringKind3() {
        ResultHolder resultHolder = new ResultHolder();
        EventLogger eventLogger = this.service;
        eventLogger.enqueue(new QueryTask(eventLogger, resultHolder, 3));
        return (String) ResultHolder.castResult(resultHolder.awaitResult(500L), String.class);
    }

    @Override
    public final String queryStringKind0() {
        ResultHolder resultHolder = new ResultHolder();
        EventLogger eventLogger = this.service;
        eventLogger.enqueue(new QueryTask(eventLogger, resultHolder, 0));
        return (String) ResultHolder.castResult(resultHolder.awaitResult(500L), String.class);
    }
}

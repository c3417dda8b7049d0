/*
 * Schedules prefetch work for lazy-list items through the executor held by the composer flag.
 * Every request shares one CameraOwner built with 20.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class PrefetchScheduler {
    public final Function1 itemFactory;
    public Flag composer;
    public int lastRequestedIndex = -1;
    public int lastPrefetchedIndex = -1;
    public final CameraOwner prefetchCache = new CameraOwner(20);
    public int prefetchCount;

    public PrefetchScheduler(Function1 function1) {
        this.itemFactory = function1;
    }

    /**
     * Returns EmptyPrefetchTask.INSTANCE when no composer is set. Otherwise an Android executor
     * queues the request with priority 1 for highPriority and 0 otherwise. It is posted to its
     * view only when not already scheduled, so requests queued before it runs share one post.
     * Other executors take the request through schedule, and the queued request object is the one
     * returned.
     */
    public final PrefetchTask schedulePrefetch(int index, long constraints, boolean highPriority, Function1 function) {
        Flag flag = this.composer;
        if (flag != null) {
            PrefetchExecutor executor = (PrefetchExecutor) flag.executor;
            boolean isAndroidExecutor = executor instanceof AndroidPrefetchExecutor;
            CameraOwner cache = this.prefetchCache;
            PrefetchRequest request = new PrefetchRequest(flag, index, cache, function);
            request.constraints = new ConstraintsValue(constraints);
            if (isAndroidExecutor) {
                if (highPriority) {
                    AndroidPrefetchExecutor androidExecutor = (AndroidPrefetchExecutor) executor;
                    androidExecutor.requests.add(new PrioritizedRequest(1, request));
                    if (!androidExecutor.scheduled) {
                        androidExecutor.scheduled = true;
                        androidExecutor.view.post(androidExecutor);
                    }
                } else {
                    AndroidPrefetchExecutor androidExecutor = (AndroidPrefetchExecutor) executor;
                    androidExecutor.requests.add(new PrioritizedRequest(0, request));
                    if (!androidExecutor.scheduled) {
                        androidExecutor.scheduled = true;
                        androidExecutor.view.post(androidExecutor);
                    }
                }
            } else {
                executor.schedule(request);
            }
            // Records the index as a trace counter for each request that is actually scheduled.
            TraceUtils.traceCounter(index, "compose:lazy:schedule_prefetch:index");
            return request;
        }
        return EmptyPrefetchTask.INSTANCE;
    }
}

/*
 * Makes Glide worker threads named from the factory name and a per-factory counter, each running
 * the submitted runnable wrapped in a DispatchRunnable3.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class GlideThreadFactory implements ThreadFactory {
    public final ThreadFactoryConfig owner;
    public final String name;
    public final AtomicInteger threadCount;
    public final CallbackSelector policy;
    public final boolean daemon;

    public GlideThreadFactory(ThreadFactoryConfig owner, String name, boolean daemon) {
        CallbackSelector policy = CallbackSelector.KIND_15;
        this.threadCount = new AtomicInteger();
        this.owner = owner;
        this.name = name;
        this.policy = policy;
        this.daemon = daemon;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        DispatchRunnable3 dispatchRunnable3 = new DispatchRunnable3(this, false, runnable, 6);
        // getClass throws NullPointerException when owner is null, so a factory without an owner
        // fails here before any thread is built.
        this.owner.getClass();
        Thread thread = new GlideThread(dispatchRunnable3);
        // getAndIncrement starts at 0 and is atomic, so a factory named disk yields
        // glide-disk-thread-0, then glide-disk-thread-1, with no duplicates under concurrent
        // calls.
        thread.setName("glide-" + this.name + "-thread-" + this.threadCount.getAndIncrement());
        return thread;
    }
}

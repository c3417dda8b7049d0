/*
 * Exposes SchedulerPool.DEFAULT under a second name, read once when the class initializes.
 */
package unnamed;

public abstract class DefaultScheduler {
    public static final TaskScheduler DEFAULT;

    static {
        TaskScheduler scheduler;
        scheduler = SchedulerPool.DEFAULT;
        DEFAULT = scheduler;
    }
}

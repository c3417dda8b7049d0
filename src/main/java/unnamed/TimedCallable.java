/*
 * Stores the settings for a TimedSubject and builds a new one on every call; after the no-argument
 * constructor, call passes 0, false and null values.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class TimedCallable implements SubjectSupplier {
    public int capacity;
    public long time;
    public Object unit;
    public Object scheduler;
    public boolean flag;
    public TimedCallable(int capacity, long time, TimeUnit unit, TaskScheduler scheduler, boolean flag) {
        this.capacity = capacity;
        this.time = time;
        this.unit = unit;
        this.scheduler = scheduler;
        this.flag = flag;
    }

    public TimedCallable() {

    }


    @Override
    public SubjectSink call() {
        return new TimedSubject(capacity, time, (TimeUnit) unit, (TaskScheduler) scheduler, flag);
    }
}

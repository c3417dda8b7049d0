/*
 * Subscribes observers in one of two ways, chosen by mode. Mode 0 gives the observer an
 * AtomicDisposable first, then schedules a DispatchRunnable3 and stores the scheduled task in that
 * disposable via setOnce. Any other mode subscribes the source with a ScheduledObserver that wraps
 * the observer and the scheduler.
 */
package unnamed;

public final class SubscribeOperator extends AbstractObservable2 {
    public final int mode;
    public final Scheduler scheduler;

    public SubscribeOperator(ReplayConnectable replayConnectable, Scheduler scheduler, int i) {
        super(replayConnectable);
        this.mode = i;
        this.scheduler = scheduler;
    }

    @Override
    public final void subscribeActual(Observer observer) {
        int i = this.mode;
        Scheduler scheduler = this.scheduler;
        switch (i) {
            case 0:
                AtomicDisposable atomicDisposable = new AtomicDisposable(observer, 0);
                observer.onSubscribe(atomicDisposable);
                Disposables.setOnce(atomicDisposable, scheduler.scheduleDirect(new DispatchRunnable3(this, false, atomicDisposable, 10)));
                return;
            default:
                this.source.subscribe(new ScheduledObserver(observer, scheduler));
                return;
        }
    }
}

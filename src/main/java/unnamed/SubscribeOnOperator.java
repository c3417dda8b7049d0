/*
 * Operator that wraps a source and, per subscription, subscribes either through a Scheduler worker
 * or through an ObserveOnSubscriber2 driven by a Consumer2, depending on which constructor built
 * it.
 */
package unnamed;

public final class SubscribeOnOperator extends AbstractObservable2 {
    public final int kind;
    public final boolean delayError;
    /**
     * Holds a Scheduler when kind is 0 and a Consumer2 when kind is 1; subscribeActual casts by
     * kind.
     */
    public final Object scheduler;
    public final int bufferSize;

    public SubscribeOnOperator(final ReplayConnectable source, final Scheduler scheduler, final boolean delayError, final int bufferSize) {
        super(source);
        this.kind = 0;
        this.scheduler = scheduler;
        this.delayError = delayError;
        this.bufferSize = bufferSize;
    }

    @Override
    public final void subscribeActual(Observer observer) {
        switch (kind) {
            case 0: {
                Scheduler scheduler = (Scheduler) this.scheduler;
                // A ScalarSource scheduler skips the worker, and the source is subscribed
                // directly.
                if (scheduler instanceof ScalarSource) {
                    this.source.subscribe(observer);
                } else {
                    // Each subscription gets its own worker.
                    Worker2 w = scheduler.createWorker();
                    this.source.subscribe(new SubscribeOnObserver(observer, w, delayError, bufferSize));
                }
                return;
            }
            default: {
                Consumer2 scheduler = (Consumer2) this.scheduler;
                // When the scalar shortcut handles the subscription, no subscriber is created.
                if (SortMoreControls.trySubscribeScalar(scheduler, this.source, observer)) {
                    return;
                }
                this.source.subscribe(new ObserveOnSubscriber2(bufferSize, scheduler, observer, delayError));
            }
        }
    }

    /**
     * The parameter order differs from the first constructor: bufferSize comes before delayError.
     */
    public SubscribeOnOperator(final ObservableSource source, final Consumer2 scheduler, final int bufferSize, final boolean delayError) {
        super(source);
        this.kind = 1;
        this.scheduler = scheduler;
        this.bufferSize = bufferSize;
        this.delayError = delayError;
    }
}

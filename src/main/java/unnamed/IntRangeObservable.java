package unnamed;

/**
 * Observable that emits a range of ints synchronously on the subscribing thread.
 */
public final class IntRangeObservable extends ReplayConnectable {
    public final int start;
    public final long end;

    public IntRangeObservable(int start, int count) {
        this.start = start;
        // The end is summed as a long, so start plus count past Integer.MAX_VALUE does not
        // overflow.
        this.end = ((long) start) + count;
    }

    @Override
    public final void subscribeActual(Observer observer) {
        RangeSubscription rangeSubscription = new RangeSubscription(observer, this.start, this.end, 0);
        observer.onSubscribe(rangeSubscription);
        // Emits each value from the subscription's index up to, but not including, its end.
        // Emission stops as soon as the subscription's state leaves 0. onComplete is sent only if
        // the state is still 0, and the state is set to 1 first.
        if (!rangeSubscription.cancelled) {
            long index = rangeSubscription.index;
            while (true) {
                long end = rangeSubscription.end;
                Observer downstream = rangeSubscription.downstream;
                if (index != end && rangeSubscription.get() == 0) {
                    downstream.onNext((int) index);
                    index++;
                } else {
                    if (rangeSubscription.get() == 0) {
                        rangeSubscription.lazySet(1);
                        downstream.onComplete();
                        return;
                    }
                    return;
                }
            }
        }
    }
}

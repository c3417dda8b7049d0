/*
 * Pairs two observable sources through a comparer and reports to a SingleObserver. subscribeActual
 * builds a PairCoordinator and gives it to the observer as its subscription before either source
 * is subscribed. It then subscribes the first source to inner observer 0 and the second to inner
 * observer 1. buildSource gives an Observable form of the same pairing through PairedSource with
 * mode 2.
 */
package unnamed;

public final class PairedObservable extends ApiCall implements SourceBuilder {
    public final ObservableSource first;
    public final int prefetch;
    public final ObservableSource second;
    public final BiComparer zipper;

    public PairedObservable(ObservableSource observableSource, ObservableSource observableSource2, BiComparer comparer, int prefetch) {
        this.first = observableSource;
        this.second = observableSource2;
        this.zipper = comparer;
        this.prefetch = prefetch;
    }

    @Override // unnamed.SourceBuilder
    public final Observable buildSource() {
        int prefetch = this.prefetch;
        ObservableSource observableSource = this.first;
        ObservableSource observableSource2 = this.second;
        return new PairedSource(observableSource, observableSource2, this.zipper, prefetch, 2);
    }

    @Override
    public final void subscribeActual(SingleObserver observer) {
        ObservableSource observableSource = this.second;
        BiComparer comparer = this.zipper;
        int prefetch = this.prefetch;
        ObservableSource observableSource2 = this.first;
        PairCoordinator coordinator = new PairCoordinator(observer, prefetch, observableSource2, observableSource, comparer);
        // onSubscribe comes first so the observer holds the coordinator before any source can
        // signal.
        observer.onSubscribe(coordinator);
        PairInnerObserver[] observers = (PairInnerObserver[]) coordinator.observers;
        coordinator.firstSource.subscribe(observers[0]);
        coordinator.secondSource.subscribe(observers[1]);
    }
}

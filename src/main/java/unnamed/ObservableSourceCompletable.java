/*
 * On each subscription, subscribes to the replay source through an ObserverAdapter that pairs the
 * downstream observer with the stored transformer.
 */
package unnamed;

public final class ObservableSourceCompletable extends AbstractObservable {
    public final ReplayConnectable source;
    public final BinaryOperation transformer;

    public ObservableSourceCompletable(final ReplayConnectable observableSource, BinaryOperation completableTransformer) {
        this.source = observableSource;
        this.transformer = completableTransformer;
    }

    @Override
    public final void subscribeActual(Observer2 observer) {
        this.source.subscribe(new ObserverAdapter(observer, this.transformer));
    }
}

/*
 * Observable stage over a replay source that wraps each subscribing observer with the buffer size.
 * It uses a buffered subscriber for kind 0 and a sized observer for any other kind.
 */
package unnamed;

public final class ObservableSplit extends AbstractObservable2 {
    public final int bufferSize;
    public final int kind;

    public ObservableSplit(ReplayConnectable source, int bufferSize, int i) {
        super(source);
        this.kind = i;
        this.bufferSize = bufferSize;
    }

    @Override
    public final void subscribeActual(Observer observer) {
        int i = kind;
        int i2 = bufferSize;
        ObservableSource observableSource = source;
        switch (i) {
            case 0:
                observableSource.subscribe(new BufferedSubscriber(observer, i2));
                break;
            default:
                observableSource.subscribe(new SizedObserver(observer, i2));
                break;
        }
    }
}

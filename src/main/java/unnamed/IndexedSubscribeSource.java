/*
 * At each subscription, chooses which wrapping observer to place between the upstream source and
 * the downstream observer, based on an index fixed at construction. The wrapper receives the
 * downstream observer and the shared target, and is then subscribed to the source given to the
 * constructor.
 */
package unnamed;

public final class IndexedSubscribeSource extends AbstractObservable2 {
    public final int index;
    public final ActivityResultTarget target;

    /**
     * The upstream observable goes to the base class, which exposes it as source in
     * subscribeActual.
     */
    public IndexedSubscribeSource(ReplayConnectable observable, ActivityResultTarget target, int index) {
        super(observable);
        this.index = index;
        this.target = target;
    }

    @Override
    public final void subscribeActual(Observer observer) {
        int index = this.index;
        ActivityResultTarget target = this.target;
        ObservableSource source = this.source;
        // Indices 0, 1, 4 and 5 pick ActivityResultSubscriber with modes 0, 1, 2 and 3. Index 2
        // picks ActivityResultObserver and index 3 picks ModalSubscriber. Any other value,
        // including negatives, falls to default with mode 4; for example, index 9 behaves as mode
        // 4.
        switch (index) {
            case 0:
                source.subscribe(new ActivityResultSubscriber(observer, target, 0));
                break;
            case 1:
                source.subscribe(new ActivityResultSubscriber(observer, target, 1));
                break;
            case 2:
                source.subscribe(new ActivityResultObserver(observer, target, 1));
                break;
            case 3:
                source.subscribe(new ModalSubscriber(1, observer, target));
                break;
            case 4:
                source.subscribe(new ActivityResultSubscriber(observer, target, 2));
                break;
            case 5:
                source.subscribe(new ActivityResultSubscriber(observer, target, 3));
                break;
            default:
                source.subscribe(new ActivityResultSubscriber(observer, target, 4));
                break;
        }
    }
}

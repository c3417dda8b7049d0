/*
 * Subscribes an observer to the upstream source in one of two ways chosen by mode. Mode 0 wraps
 * the observer and the secondary subject in a SubjectForwarder. Any other mode subscribes one
 * ForwardingObserver to the source, and then subscribes the subject to that forwarder's resource.
 */
package unnamed;

public final class DelayedSubscribeObservable extends UpstreamObservable {

    public final int mode;
    public final SecondarySource subject;

    public DelayedSubscribeObservable(ReplayConnectable replayConnectable, SecondarySource object, int i) {
        super(replayConnectable);
        mode = i;
        subject = object;
    }

    @Override
    public final void subscribeActual(StreamObserver observer) {
        int mode = DelayedSubscribeObservable.this.mode;
        SecondarySource subject = DelayedSubscribeObservable.this.subject;
        StreamSource source = DelayedSubscribeObservable.this.source;

        switch (mode) {
            case 0:
                source.subscribe(new SubjectForwarder(observer, subject, 1));
                return;
            default:
                final ForwardingObserver obj = new ForwardingObserver(observer, 0);
                // The observer gets onSubscribe with the forwarder before the source is
                // subscribed, and the forwarder's resource is read only after source.subscribe
                // returns.
                observer.onSubscribe(obj);
                source.subscribe(obj);
                // The cast requires the resource to be a SubscriptionResource; any other type
                // throws ClassCastException.
                final SubscriptionResource obj2 = (SubscriptionResource) obj.resource;
                ((AbstractObservable) subject).subscribe(obj2);
                return;
        }
    }
}

/*
 * A Flowable that either wraps a SocketManager used for chat topic requests or, built from an
 * Observable, passes that Observable's items to each subscriber with buffered backpressure.
 */
package unnamed;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import org.reactivestreams.Subscriber;

public final class FlowWrapper extends Flowable<Object> {

    public FlowWrapper(SocketManager apiSendMessageUseCase, int variant) {
        // Both branches store the manager, and variant itself is not kept.
        switch (variant) {
            case 1:
                this.upstream = apiSendMessageUseCase;
                return;
            default:
                this.upstream = apiSendMessageUseCase;
                return;
        }
    }

    /**
     * The conversation screen's role (variant 2 on an Observable): the items of the source as a
     * Flowable, buffered.
     */
    public FlowWrapper(Observable<?> source, int variant) {
        this.upstream = null;
        this.source = source;
    }

    @Override
    protected void subscribeActual(Subscriber<? super Object> subscriber) {
        ((Observable<Object>) this.source).toFlowable(BackpressureStrategy.BUFFER).subscribe(subscriber);
    }

    /** The go-live screen's name for wrapAsFlow. */
    public Single<Object> send(ChatTopicRequest request) {
        return wrapAsFlow(request);
    }

    public Single<Object> wrapAsFlow(ChatTopicRequest request) {
        // The request and this wrapper go into a MultiTaskCallable, which a Command turns into the
        // returned Single with the ERROR_LOGGER_LAST transformer applied.
        MultiTaskCallable multiTaskCallable = new MultiTaskCallable(7, this, request);
        return new Command(multiTaskCallable, 2)
                .withTransformer(ResponseMapper3.ERROR_LOGGER_LAST);
    }

    public final SocketManager upstream;

    public Observable<?> source;
}

/*
 * Holds back the newest capacity items: each onNext that arrives once the buffer is full emits the
 * oldest buffered item, and completion does not flush the buffer. With capacity 2 and items a, b,
 * c, only a is emitted; b and c are dropped when onComplete arrives.
 */
package unnamed;

import java.util.ArrayDeque;

public final class BufferedSubscriber extends ArrayDeque implements fq6, zm2 {
    public zm2 upstream;
    public final fq6 downstream;
    public final int capacity;

    public BufferedSubscriber(fq6 observer, int i) {
        super(i);
        this.downstream = observer;
        this.capacity = i;
    }

    @Override
    public final void dispose() {
        this.upstream.dispose();
    }

    @Override
    public final boolean isDisposed() {
        return this.upstream.isDisposed();
    }

    @Override
    public final void onComplete() {
        this.downstream.onComplete();
    }

    @Override
    public final void onError(Throwable th) {
        this.downstream.onError(th);
    }

    @Override
    public final void onNext(Object obj) {
        if (this.capacity == size()) {
            this.downstream.onNext(poll());
        }
        offer(obj);
    }

    @Override
    public final void onSubscribe(zm2 disposable) {
        // The upstream is accepted only when fn2.validate allows it, and only then does this
        // subscriber register itself downstream.
        if (fn2.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
        }
    }
}

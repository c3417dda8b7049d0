/*
 * Maps each upstream item to an inner source and feeds those sources to downstream2 one after
 * another, optionally holding errors back until the end. drain is the single work loop, guarded by
 * an atomic counter so that only one thread runs it while extra calls request another pass.
 * terminated marks an active inner source, which stops polling until fail or other code clears it.
 * Items taken from the queue are counted so that upstream is asked for more in batches of limit.
 * Errors gather in errors and reach downstream2 through tryTerminate.
 */
package unnamed;

import java.util.Objects;

public final class ConcatMapDelayErrorSubscriber extends QueueingSubscriber {
    public final Subscriber2 downstream2;
    public final boolean delayErrors;

    public ConcatMapDelayErrorSubscriber(Subscriber2 downstream, MultiModeAdapter mapper, int prefetch, boolean delayErrors) {
        super(mapper, prefetch);
        this.downstream2 = downstream;
        this.delayErrors = delayErrors;
    }

    @Override
    public void accept(Object value) {
        this.downstream2.onNext(value);
    }

    @Override
    public void onError(Throwable t) {
        // Only an error that errors accepts marks upstream done and triggers a drain. Whether the
        // stream then ends at once depends on delayErrors inside drain.
        if (this.errors.addError(t)) {
            this.done = true;
            drain();
        }
    }

    @Override
    public void onStart() {
        // Hands this object to downstream2 as its subscription, so downstream demand and
        // cancellation reach request and cancel below.
        this.downstream2.onSubscribe(this);
    }

    @Override
    public void drain() {
        // Only the call that moves the counter from 0 runs the loop; other calls just raise it.
        // The loop repeats until decrementAndGet reaches 0.
        if (getAndIncrement() == 0) {
            while (!this.cancelled) {
                // While an inner source is active, nothing new is polled.
                if (!this.terminated) {
                    boolean d = this.done;
                    // Without delayErrors, a stored error ends the stream as soon as upstream is
                    // done, even with items left in the queue.
                    if (d && !this.delayErrors && (Throwable) this.errors.get() != null) {
                        this.errors.tryTerminate(this.downstream2);
                        return;
                    }

                    Object o;
                    try {
                        o = this.queue.poll();
                    } catch (Throwable t) {
                        ResolveUtils.rethrowFatal(t);
                        this.upstream.cancel();
                        this.errors.addError(t);
                        this.errors.tryTerminate(this.downstream2);
                        return;
                    }

                    boolean z = o == null;

                    // Done with an empty queue ends the stream, either with any held error or as
                    // normal completion.
                    if (d && z) {
                        this.errors.tryTerminate(this.downstream2);
                        return;
                    }

                    if (!z) {
                        ObservableSource3 publisher;
                        try {
                            Object p = this.downstream.apply(o);
                            Objects.requireNonNull(p, "The mapper returned a null Publisher");
                            publisher = (ObservableSource3) p;
                        } catch (Throwable t) {
                            ResolveUtils.rethrowFatal(t);
                            this.upstream.cancel();
                            this.errors.addError(t);
                            this.errors.tryTerminate(this.downstream2);
                            return;
                        }

                        // Unless sourceMode is 1, every limit items trigger a request for limit
                        // more. For example, with limit 3 the third item resets consumed to 0 and
                        // requests 3.
                        if (this.sourceMode != 1) {
                            int c = this.consumed + 1;
                            if (c == this.limit) {
                                this.consumed = 0;
                                this.upstream.request((long) c);
                            } else {
                                this.consumed = c;
                            }
                        }

                        // A source that can give its value directly is not subscribed to. A null
                        // value is skipped and the loop takes the next item.
                        if (publisher instanceof ValueProvider) {
                            Object value;
                            try {
                                value = ((ValueProvider) publisher).get();
                            } catch (Throwable t) {
                                ResolveUtils.rethrowFatal(t);
                                this.errors.addError(t);

                                // With delayErrors, the failed value counts as null and the loop
                                // goes on.
                                if (!this.delayErrors) {
                                    this.upstream.cancel();
                                    this.errors.tryTerminate(this.downstream2);
                                    return;
                                }
                                value = null;
                            }

                            if (value == null) {
                                continue;
                            }
                            // If inner is ready, the value goes straight to downstream2 without
                            // marking a source active. Otherwise it is wrapped so that inner emits
                            // it, and the loop waits.
                            if (this.inner.ready) {
                                this.downstream2.onNext(value);
                                continue;
                            }
                            this.terminated = true;
                            this.inner.emit(new ScalarSubscription(value, this.inner));
                        } else {
                            this.terminated = true;
                            // terminated is set before subscribe, so a drain reached from inside
                            // subscribe does not poll the next item.
                            publisher.subscribe(this.inner);
                        }
                    }
                }

                if (decrementAndGet() == 0) {
                    return;
                }
            }
        }

        return;
    }

    @Override
    public void fail(Throwable t) {
        if (this.errors.addError(t)) {
            if (!this.delayErrors) {
                this.upstream.cancel();
                this.done = true;
            }
            // Clearing terminated lets the next pass either end the stream or, with delayErrors,
            // move on to the next item.
            this.terminated = false;
            drain();
        }
    }

    @Override
    public void request(long n) {
        // Demand goes to inner. Upstream is requested separately, in batches, from drain.
        this.inner.request(n);
    }

    @Override
    public void cancel() {
        // Only the first cancel acts. It stops inner and upstream and terminates errors, so
        // nothing more is reported.
        if (!this.cancelled) {
            this.cancelled = true;
            this.inner.cancel();
            this.upstream.cancel();
            this.errors.terminate();
        }
    }
}

/*
 * Subscriber with two modes chosen by mode. Mode 0 maps each item through mapper and forwards the
 * result. Any other value treats the mapper's result as an Optional and forwards only present
 * values. onNext serves items pushed from upstream, and poll serves the fused path that pulls from
 * queue. Both paths reject a null mapper result with a NullPointerException.
 */
package unnamed;

import java.util.Objects;
import java.util.Optional;

public final class MapOrFilterMapSubscriber
extends BasicFuseableSubscriber {
    public final int mode;
    public final Consumer2 mapper;

    public MapOrFilterMapSubscriber(Observer observer, Consumer2 consumer2, int n) {
        super(observer);
        this.mode = n;
        this.mapper = consumer2;
    }

    @Override
    public final void onNext(Object t) {
        int n = this.mode;
        Consumer2 mapper = this.mapper;
        Observer downstream = this.downstream;
        switch (n) {
            case 0: {
                // Items arriving after done are dropped. In fused mode (fusionMode != 0), only a
                // null signal is passed on and the mapping happens later in poll.
                if (!this.done) {
                    if (this.fusionMode != 0) {
                        downstream.onNext(null);
                    } else {
                        Object mapped;
                        try {
                            mapped = mapper.apply(t);
                            Objects.requireNonNull(mapped, "The mapper function returned a null value.");
                        } catch (Throwable error) {
                            fail(error);
                            return;
                        }
                        downstream.onNext(mapped);
                    }
                }
                return;
            }
            default: {
                if (!this.done) {
                    if (this.fusionMode != 0) {
                        downstream.onNext(null);
                    } else {
                        Optional optional;
                        try {
                            Object mapped = mapper.apply(t);
                            Objects.requireNonNull(mapped, "The mapper returned a null Optional");
                            optional = (Optional) mapped;
                        } catch (Throwable error) {
                            fail(error);
                            return;
                        }
                        // An empty Optional forwards nothing for this item.
                        if (optional.isPresent()) {
                            downstream.onNext(optional.get());
                        }
                    }
                }
                return;
            }
        }
    }

    @Override
    public final Object poll() {
        int n = this.mode;
        Consumer2 mapper = this.mapper;
        Object result = null;
        switch (n) {
            // Returns null when queue is empty; otherwise returns the mapped item.
            case 0: {
                Object item = this.queue.poll();
                if (item != null) {
                    result = mapper.apply(item);
                    Objects.requireNonNull(result, "The mapper function returned a null value.");
                }
                return result;
            }
            default: {
                Optional optional;
                // Skips empty Optionals until a present one appears or queue runs dry. For
                // example, queued results empty, empty, "x" return "x" after three polls, while an
                // empty queue returns null.
                do {
                    Object item = this.queue.poll();
                    if (item == null) {
                        return result;
                    }
                    Object mapped = mapper.apply(item);
                    Objects.requireNonNull(mapped, "The mapper returned a null Optional");
                    optional = (Optional) mapped;
                } while (!optional.isPresent());
                result = optional.get();
                return result;
            }
        }
    }
}

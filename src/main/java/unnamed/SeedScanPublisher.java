/*
 * Stream source with two behaviours, chosen by which constructor is used. With a value provider it
 * runs a generator loop. It fetches an initial state, hands the observer a GeneratorEmitter, and
 * applies the binary operation to the state until the emitter terminates or is disposed, disposing
 * the last state on each exit. With a source and an iterable, it pairs the source's elements with
 * the iterable's through IterableZipObserver.
 */
package unnamed;

import java.util.Iterator;
import java.util.Objects;

public final class SeedScanPublisher extends ReplayConnectable {
    public final BinaryOperation accumulator;
    public final int mode;
    public final Object other;
    public final Object source;

    public SeedScanPublisher(ReplayConnectable replayConnectable, Iterable iterable, BinaryOperation binaryOperation) {
        this.mode = 1;
        this.source = replayConnectable;
        this.other = iterable;
        this.accumulator = binaryOperation;
    }

    @Override
    public final void subscribeActual(StreamObserver observer) {
        Iterator iterator;
        boolean hasNext;
        switch (this.mode) {
            case 0:
                Object initialState;
                try {
                    initialState = ((ValueProvider) this.source).get();
                } catch (Throwable th) {
                    // Fatal errors are rethrown by ResolveUtils.rethrowFatal. Any other failure to
                    // produce the initial state goes to the observer as an error, and no emitter
                    // is created.
                    ResolveUtils.rethrowFatal(th);
                    ObserverErrors.error(th, observer);
                    return;
                }
                BinaryOperation generator = this.accumulator;
                GeneratorEmitter emitter = new GeneratorEmitter(observer, generator, (StateConsumer) this.other, initialState);
                observer.onSubscribe(emitter);
                Object state = emitter.state;
                // The observer may dispose inside onSubscribe, in which case the generator never
                // runs.
                if (emitter.disposed) {
                    emitter.state = null;
                    emitter.disposeState(state);
                    return;
                }
                // Generate values until the emitter is disposed or terminated
                do {
                    if (emitter.disposed) {
                        emitter.state = null;
                        emitter.disposeState(state);
                        return;
                    }
                    try {
                        state = generator.apply(state, emitter);
                    } catch (Throwable th) {
                        ResolveUtils.rethrowFatal(th);
                        // The state handed to disposeState is the one from before the failed step.
                        // An error after termination goes to ErrorReporter, so the observer gets
                        // only one terminal signal.
                        emitter.state = null;
                        emitter.disposed = true;
                        if (emitter.terminated) {
                            ErrorReporter.report(th);
                        } else {
                            emitter.terminated = true;
                            emitter.downstream.onError(th);
                        }
                        emitter.disposeState(state);
                        return;
                    }
                } while (!emitter.terminated);
                emitter.disposed = true;
                emitter.state = null;
                emitter.disposeState(state);
                return;
            default:
                try {
                    // Non-fatal failures from iterator() or hasNext(), or a null iterator, reach
                    // the observer as errors instead of being thrown.
                    iterator = ((Iterable) this.other).iterator();
                    Objects.requireNonNull(iterator, "The iterator returned by other is null");
                    hasNext = iterator.hasNext();
                } catch (Throwable th3) {
                    ResolveUtils.rethrowFatal(th3);
                    ObserverErrors.error(th3, observer);
                    return;
                }
                // An empty iterable completes the observer at once, without subscribing to the
                // source.
                if (hasNext) {
                    ((ReplayConnectable) this.source).subscribe(new IterableZipObserver(observer, iterator, this.accumulator));
                    return;
                } else {
                    ObserverErrors.complete(observer);
                    return;
                }
        }
    }

    public SeedScanPublisher(ValueProvider valueProvider, BinaryOperation binaryOperation, StateConsumer stateConsumer) {
        this.mode = 0;
        this.source = valueProvider;
        this.accumulator = binaryOperation;
        this.other = stateConsumer;
    }
}

/*
 * Maps each upstream item to an inner source and keeps only the latest one active, passing its
 * value downstream. onNext disposes the previous inner observer and swaps a new one into current,
 * while onError and onComplete mark the stream done and call drain. The AtomicInteger base counts
 * pending drain requests so that only one thread emits at a time, and delayErrors decides whether
 * a collected error ends delivery at once or only once done.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class SwitchMapMaybeSubscriber extends AtomicInteger
		implements ItemObserver, Disposable2 {
	/**
	 * Sentinel put into current by disposal or a mapper failure; once onNext sees it, it stops
	 * subscribing new inner observers.
	 */
	public static final InnerObserver DISPOSED = new InnerObserver(null);
	public final boolean delayErrors;
	public volatile boolean cancelled;
	public volatile boolean done;
	public final ErrorQueue errors;
	public final CombinerFunction mapper;
	public final ItemObserver downstream;
	public final AtomicReference current;
	public Disposable2 upstream;

	public SwitchMapMaybeSubscriber(ItemObserver downstream, CombinerFunction mapper, boolean delayErrors) {
		this.downstream = downstream;
		this.mapper = mapper;
		this.delayErrors = delayErrors;
		this.errors = new ErrorQueue();
		this.current = new AtomicReference();
	}

	@Override
	public void onSubscribe(Disposable2 d) {
		if (DisposableChecks.validate(this.upstream, d)) {
			this.upstream = d;
			this.downstream.onSubscribe(this);
		}

	}

	@Override
	public void onNext(Object t) {
		InnerObserver inner = DISPOSED;
		// The previous inner observer is disposed but stays in current until the compare-and-set
		// below replaces it.
		InnerObserver o = (InnerObserver) this.current.get();
		if (o != null) {
			DisposableChecks.dispose(o);
		}

		ObservableSource2 m;
		try {
			m = (ObservableSource2) Objects.requireNonNull(this.mapper.apply(t),
					"The mapper returned a null MaybeSource");
		} catch (Throwable ex) {
			FatalErrors.throwIfFatal(ex);
			this.upstream.dispose();
			this.current.getAndSet(inner);
			this.onError(ex);
			return;
		}

		InnerObserver innerObserver = new InnerObserver(this);

		// Retries the swap if another thread changed current meanwhile, and gives up if the
		// sentinel got there first.
		while (true) {
			o = (InnerObserver) this.current.get();
			if (o == DISPOSED) {
				return;
			}

			if (this.current.compareAndSet(o, innerObserver)) {
				break;
			}
		}

		((AbstractMaybe) m).subscribe(innerObserver);
	}

	@Override
	public void onError(Throwable t) {
		// Only an error that addThrowable accepts marks the stream done; without delayErrors the
		// active inner observer is disposed first.
		if (this.errors.addThrowable(t)) {
			if (!this.delayErrors) {
				this.disposeCurrent();
			}

			this.done = true;
			this.drain();
		}

	}

	@Override
	public void onComplete() {
		this.done = true;
		this.drain();
	}

	@Override
	public void dispose() {
		this.cancelled = true;
		this.upstream.dispose();
		this.disposeCurrent();
		this.errors.tryTerminateAndReport();
	}

	@Override
	public boolean isDisposed() {
		return this.cancelled;
	}

	public void disposeCurrent() {
		InnerObserver previous = (InnerObserver) this.current.getAndSet(DISPOSED);
		if (previous != null && previous != DISPOSED) {
			DisposableChecks.dispose(previous);
		}

	}

	public void drain() {
		// Only the call that moves the counter up from 0 runs the loop; any other call just adds
		// to the counter and leaves.
		if (this.getAndIncrement() == 0) {
			ItemObserver downstream = this.downstream;
			ErrorQueue error = this.errors;
			AtomicReference current = this.current;

			int missed = 1;
			while (!this.cancelled) {
				if (error.get() != null && !this.delayErrors) {
					error.tryTerminateConsumer(downstream);
					return;
				}

				boolean m = this.done;
				InnerObserver inner = (InnerObserver) current.get();
				boolean empty = inner == null;
				if (m && empty) {
					error.tryTerminateConsumer(downstream);
					return;
				}

				if (!empty && inner.value != null) {
					// clear the slot unless another inner observer has replaced it meanwhile
					while (!current.compareAndSet(inner, null) && current.get() == inner) {
					}

					downstream.onNext(inner.value);
					continue;
				}

				// Subtracts the requests handled so far; a nonzero result means more arrived
				// during this pass, so the loop runs again.
				missed = this.addAndGet(-missed);
				if (missed == 0) {
					return;
				}
			}
		}

	}
}

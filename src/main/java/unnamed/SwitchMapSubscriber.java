/*
 * Switches to a new inner source for each upstream item and forwards only the newest inner's
 * values downstream. onNext cancels the previous inner, maps the item and subscribes a new
 * SwitchMapInner stored in current. drain, guarded by this object's AtomicInteger count, emits
 * queued values up to the requested amount and ends the stream on error or when the outer is done
 * with no active inner.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class SwitchMapSubscriber extends AtomicInteger implements SimpleObserver, LifecycleAware {
	/**
	 * Sentinel that is already cancelled; once current holds it, onNext installs no further inner.
	 */
	public static final SwitchMapInner CANCELLED;

	static {
		CANCELLED = new SwitchMapInner(null, -1L, 1);
		SubscriptionHelper.cancel(CANCELLED);
	}

	public final AtomicReference current;
	public final Subscriber2 downstream;
	public final AtomicLong requested;
	public final ErrorQueue errors;
	public final CombinerFunction mapper;
	public final int prefetch;
	public LifecycleAware upstream;
	public volatile boolean done;
	public volatile boolean cancelled;
	public volatile long emitted;

	public SwitchMapSubscriber(Subscriber2 downstream, CombinerFunction mapper, int prefetch) {
		current = new AtomicReference<>();
		requested = new AtomicLong();
		this.downstream = downstream;
		this.mapper = mapper;
		this.prefetch = prefetch;
		errors = new ErrorQueue();
	}

	public final void disposeInner() {
		// getAndSet to CANCELLED means no inner can be installed afterwards, even by a concurrent
		// onNext.
		SwitchMapInner inner = (SwitchMapInner)current.getAndSet(CANCELLED);
		if(inner != CANCELLED && inner != null) {
			SubscriptionHelper.cancel(inner);
		}
	}

	public final void drain() {
		// Only the call that raises the count from 0 drains; others just bump it, and the loop
		// repeats at addAndGet until no missed work is left.
		if(getAndIncrement() != 0) {
			return;
		}
		Subscriber2 downstream = this.downstream;
		int missed = 1;
		while(!cancelled) {
			if(done) {
				if((Throwable)errors.get() != null) {
					disposeInner();
					errors.terminateTo(downstream);
					return;
				}
				// Completes only when the outer is done and no inner is active.
				if(current.get() == null) {
					downstream.onComplete();
					return;
				}
			}
			SwitchMapInner inner = (SwitchMapInner)current.get();
			AbstractQueue queue = inner != null ? inner.queue : null;
			if(queue != null) {
				long r = requested.get();
				long e = 0L;
				// set when the active inner changed or finished and the outer loop has to start over
				boolean retry;

				while(true) {
					if(e != r) {
						if(cancelled) {
							return;
						}
						boolean d = inner.done;

						Object v;
						try {
							v = queue.poll();
						} catch(Throwable ex) {
							// Fatal errors are rethrown; other poll failures cancel the inner and
							// are treated as its termination.
							ResolveUtils.rethrowFatal(ex);

							SubscriptionHelper.cancel(inner);
							errors.tryAddError(ex);
							d = true;
							v = null;
						}

						boolean empty = v == null;
						// current was replaced by onNext meanwhile, so the polled value belongs to
						// the old inner and is dropped.
						if(inner != current.get()) {
							retry = true;
							break;
						}

						if(d) {
							if((Throwable)errors.get() != null) {
								errors.terminateTo(downstream);
								return;
							}

							if(empty) {
								// Clears current only if it still holds this inner; if onNext
								// swapped in a new one, get() differs and the loop ends.
								while(!current.compareAndSet(inner, null) && current.get() == inner) {}
								retry = true;
								break;
							}
						}

						if(!empty) {
							downstream.onNext(v);
							++e;
							continue;
						}
					}
					retry = false;
					break;
				}

				// Also catches a finished inner when nothing was requested, e and r both 0, so
				// termination is not delayed until the next request.
				if(e == r && inner.done) {
					if((Throwable)errors.get() != null) {
						disposeInner();
						errors.terminateTo(downstream);
						return;
					}
					if(queue.isEmpty()) {
						while(!current.compareAndSet(inner, null) && current.get() == inner) {}
						continue;
					}
				}

				if(e != 0L && !cancelled) {
					// Long.MAX_VALUE means unbounded demand and is never decremented.
					if(r != Long.MAX_VALUE) {
						requested.addAndGet(-e);
					}

					// sourceMode 1 means the inner source is drained synchronously and needs no requests
					if(inner.sourceMode != 1) {
						((LifecycleAware)inner.get()).request(e);
					}
				}

				if(retry) {
					continue;
				}
			}

			// Subtracts the work already handled; a nonzero result means more signals came in
			// during the pass.
			missed = addAndGet(-missed);
			if(missed == 0) {
				return;
			}
		}
	}

	@Override
	public final void cancel() {
		if(!cancelled) {
			cancelled = true;
			// Requires onSubscribe to have run first, or upstream is null.
			upstream.cancel();

			disposeInner();

			errors.tryTerminateAndReport();
		}
	}

	@Override
	public final void onComplete() {
		if(!done) {
			done = true;
			drain();
		}
	}

	@Override
	public final void onError(Throwable t) {
		if(!done) {
			ErrorQueue errors = this.errors;
			errors.getClass();
			// If the error cannot be added, or the stream is already done, it goes to
			// FragmentNavigator.onError instead.
			if(ExceptionHelper.addThrowable(errors, t)) {
				disposeInner();
				done = true;
				drain();
				return;
			}
		}
		FragmentNavigator.onError(t);
	}

	@Override
	public final void onNext(Object t) {
		if(done) {
			return;
		}
		// Each upstream item gets the next index, starting at 1.
		long index = emitted += 1L;

		SwitchMapInner inner = (SwitchMapInner)current.get();
		if(inner != null) {
			SubscriptionHelper.cancel(inner);
		}

		ObservableSource3 p;

		try {
			Object object = mapper.apply(t);
			Objects.requireNonNull(object, "The publisher returned is null");
			p = (ObservableSource3)object;
		} catch(Throwable unit) {
			ResolveUtils.rethrowFatal(unit);
			// A mapper failure or null result cancels upstream and ends the stream with that
			// error.
			upstream.cancel();

			onError(unit);
			return;
		}

		SwitchMapInner next = new SwitchMapInner(this, index, prefetch);

		while(true) {
			inner = (SwitchMapInner)current.get();
			if(inner == CANCELLED) {
				return;
			}
			AtomicReference ar = this.current;
			// Retries the swap while current still holds the inner read above; if it changed, the
			// outer loop rereads it and stops on CANCELLED.
			do {
				if(ar.compareAndSet(inner, next)) {
					p.subscribe(next);
					return;
				}
			} while(ar.get() == inner);
		}
	}

	@Override
	public final void onSubscribe(LifecycleAware s) {
		// validate rejects a second subscription, so downstream gets onSubscribe once.
		if(SubscriptionHelper.validate(upstream, s)) {
			upstream = s;
			downstream.onSubscribe(this);
		}
	}

	@Override
	public final void request(long n) {
		if(SubscriptionHelper.validate(n)) {
			MathUtils2.add(requested, n);
			// Before any upstream item, each request asks upstream for unbounded items; afterwards
			// it just drains.
			if(emitted == 0L) {
				upstream.request(Long.MAX_VALUE);
			}
			else {
				drain();
			}
		}
	}
}

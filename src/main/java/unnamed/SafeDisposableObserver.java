/*
 * Passes events to one downstream Observer until disposed; after an error or completion the
 * observer disposes itself, so later events are ignored. Its own AtomicReference value holds the
 * disposable state, read and cleared through Disposables.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SafeDisposableObserver extends AtomicReference implements DisposableSink, Disposable {
	public final Observer downstream;

	public SafeDisposableObserver(Observer downstream) {
		this.downstream = downstream;
	}

	/**
	 * Returns true only if the error reached downstream; a null error is replaced by a
	 * NullPointerException, and disposal runs in finally even if downstream throws.
	 */
	public final boolean tryOnError(Throwable e) {
		if(e == null) {
			e = ExceptionHelper.createNullPointerException("onError called with a null Throwable.");
		}
		if(!isDisposed()) {
			try {
				this.downstream.onError(e);
			} finally {
				Disposables.dispose(this);
			}
			return true;
		}
		return false;
	}

	@Override
	public final void dispose() {
		Disposables.dispose(this);
	}

	@Override
	public final boolean isDisposed() {
		return Disposables.isDisposed((Disposable)get());
	}

	@Override
	public final void onComplete() {
		if(!isDisposed()) {
			try {
				downstream.onComplete();
			} finally {
				Disposables.dispose(this);
			}
		}
	}

	@Override
	public final void onNext(Object t) {
		if(t == null) {
			// A null value becomes an error; if already disposed, it goes to
			// FragmentNavigator.onError instead.
			NullPointerException a = ExceptionHelper.createNullPointerException("onNext called with a null value.");
			if(!tryOnError(a)) {
				FragmentNavigator.onError(a);
			}
		}
		else if(!isDisposed()) {
			downstream.onNext(t);
		}
	}

	@Override
	public final String toString() {
		// super.toString() prints the current referenced value.
		String format = SafeDisposableObserver.class.getSimpleName() + "{" + super.toString() + "}";
		return format;
	}
}

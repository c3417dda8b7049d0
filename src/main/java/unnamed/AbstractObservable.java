/*
 * Subclasses supply subscribeActual, and subscribe checks the observer before calling it, so
 * subscribeActual never receives a null observer.
 */
package unnamed;

import java.util.Objects;

/**
 * Base class that checks the observer and wraps failures of {@link #subscribeActual}.
 */
public abstract class AbstractObservable implements ObservableSource2 {

    public final void subscribe(Observer2 observer) {
        Objects.requireNonNull(observer, "observer is null");
        try {
            subscribeActual(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            // Anything rethrowFatal throws escapes as it is; only when it returns is the error
            // wrapped as the cause of a new NullPointerException.
            ResolveUtils.rethrowFatal(e);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(e);
            throw npe;
        }
    }

    public abstract void subscribeActual(Observer2 observer);

}

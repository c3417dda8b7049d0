/*
 * Forwards each result to whichever callback the shared atomic reference holds at that moment.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicCallbackProxy implements ResultCallback {
    public final AtomicReference target;

    public AtomicCallbackProxy(AtomicReference atomicReference) {
        this.target = atomicReference;
    }

    @Override
    public final void onResult(Object obj) {
        ResultCallback observer2 = (ResultCallback) this.target.get();
        if (observer2 != null) {
            observer2.onResult(obj);
        } else {
            Logger6.illegalState("Operation cannot be started before fragment is in created state");
        }
    }
}

/*
 * Runnable that delivers one event to the listener held by an owner, choosing started, updated or
 * finished by an integer type fixed at construction. The payload pair carries an Integer first and
 * an event source second.
 */
package unnamed;

import android.util.Pair;

public final class DispatchRunnable6 implements Runnable {
    public final int type;

    public final TypedHolder owner;

    public final Pair payload;

    public DispatchRunnable6(final TypedHolder owner, Pair payload, int type) {
        this.type = type;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Type 0 calls onStarted, 1 calls onUpdated and any other value calls onFinished. The
        // listener is read from the owner at run time, so a listener replaced after posting is the
        // one called. Mismatched types fail the casts with ClassCastException.
        switch (this.type) {
            case 0:
                ((EventHandler)((ListenerHolder)owner.secondary).listener).onStarted(((Integer)this.payload.first).intValue(), (EventSource)this.payload.second);

                break;
            case 1:
                ((EventHandler)((ListenerHolder)owner.secondary).listener).onUpdated(((Integer)this.payload.first).intValue(), (EventSource)this.payload.second);

                break;
            default:
                ((EventHandler)((ListenerHolder)owner.secondary).listener).onFinished(((Integer)this.payload.first).intValue(), (EventSource)this.payload.second);

        }
    }
}

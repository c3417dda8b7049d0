/*
 * Links a subscriber to an owner through which values are dispatched. isActive needs both an owner
 * and a listener that reports itself located. dispatch asks the owner for a result and falls back
 * to IGNORED when there is no owner or the owner returns null. reset detaches from the owner and
 * drops the owner, pending, callbacks and block, after which isActive is false and dispatch
 * returns IGNORED; listener, state and flags are kept.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class Subscription {
    public final boolean isActive() {
        if (owner != null) {
            final LocationHolder listener = this.listener;
            boolean b = false;
            if (listener != null) {
                b = listener.isLocated();
            }
            if (b) {
                return true;
            }
        }
        return false;
    }
    
    public final DispatchResult dispatch(final Object o) {
        final SubscriptionOwner owner = this.owner;
        DispatchResult c;
        if (owner == null) {
            c = null;
        }
        else {
            // The owner receives this subscription along with the value, so it can tell which
            // subscriber dispatched.
            c = owner.dispatch(this, o);
        }
        DispatchResult result = c;
        if (c == null) {
            result = DispatchResult.IGNORED;
        }
        return result;
    }

    public SubscriptionOwner owner;
    public LocationHolder listener;
    public int state;
    public ObjectOpenMap pending;
    public DerivedStateRecord callbacks;
    public Function2 block;
    public int flags;

    public Subscription(final SubscriptionOwner owner) {
        this.owner = owner;
    }

    public final void reset() {
        final SubscriptionOwner owner = this.owner;
        if (owner != null) {
            // The owner is told before the reference is dropped, while this subscription still
            // points to it.
            owner.detach();
        }
        this.owner = null;
        this.pending = null;
        this.callbacks = null;
        this.block = null;
    }
    
    public final void setFlagEnabled(final boolean b) {
        final int n = this.flags;
        int flags;
        if (b) {
            // Only bit 0x20 is set or cleared. 0xFFFFFFDF is its complement, so flags 0x25 become
            // 0x05 when disabled and 0x05 become 0x25 when enabled.
            flags = (n | 0x20);
        }
        else {
            flags = (n & 0xFFFFFFDF);
        }
        this.flags = flags;
    }
    
    public final void setBlock(final Function2 block) {
        this.block = block;
    }
}

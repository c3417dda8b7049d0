/*
 * Binding state for one component: its name, a bound flag, a queue of waiting calls, the channel
 * once known, and a count of connection attempts. A new record starts unbound, with an empty queue
 * and zero attempts.
 */
package unnamed;

import android.content.ComponentName;

import java.util.ArrayDeque;

public final class BindingRecord {
    public final ComponentName componentName;
    public boolean isBound;
    public final ArrayDeque pendingCalls;
    public ServiceChannel binder;
    public int connectionAttempts;

    public BindingRecord(ComponentName componentName) {
        this.isBound = false;
        this.pendingCalls = new ArrayDeque();
        this.connectionAttempts = 0;
        this.componentName = componentName;
    }
}

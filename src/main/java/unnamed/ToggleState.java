/*
 * Holds a fixed enabled flag, an AtomicReference starting at null and a FloatHolder starting at 0.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ToggleState {
    public final boolean enabled;
    public final AtomicReference pending;
    public final FloatHolder progress;

    public ToggleState(boolean v) {
        this.enabled = v;
        this.pending = new AtomicReference<>(null);
        this.progress = new FloatHolder(0.0f);
    }
}

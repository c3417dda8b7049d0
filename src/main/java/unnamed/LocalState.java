/*
 * Groups a frame queue, a listener list, a scheduler, a running flag and an update task bound to
 * this instance, plus one static per-thread slot.
 */
package unnamed;

import java.util.ArrayList;

public final class LocalState {

    public static final ThreadLocal threadLocalInstance = new ThreadLocal<>();

    public final ip8 frameQueue = new ip8();
    public final ArrayList listeners = new ArrayList<>();
    public CameraOwner scheduler;
    public final StateHolder2 updateTask = new StateHolder2(this, 9);
    public boolean isRunning = false;
}

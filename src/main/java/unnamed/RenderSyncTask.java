/*
 * Runnable that, when run, calls one of two static RenderSynchronizer methods on the stored
 * synchronizer, chosen by mode.
 */
package unnamed;

import org.webrtc.RenderSynchronizer;

public final class RenderSyncTask implements Runnable {
    public final int mode;
    public final RenderSynchronizer synchronizer;

    public RenderSyncTask(RenderSynchronizer renderSynchronizer, int mode) {
        this.mode = mode;
        this.synchronizer = renderSynchronizer;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        RenderSynchronizer synchronizer = this.synchronizer;
        // Mode 0 calls a. Every other value, not only 1, calls c.
        switch (mode) {
            case 0:
                RenderSynchronizer.a(synchronizer);
                return;
            default:
                RenderSynchronizer.c(synchronizer);
                return;
        }
    }
}

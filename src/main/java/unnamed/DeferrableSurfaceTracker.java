/*
 * Keeps three flags that decide when surfaces may be released or closed. isReadyToRelease needs
 * closing plus pending or forceClose, while closeAll acts when any one flag is set.
 */
package unnamed;

import java.util.ArrayList;

public final class DeferrableSurfaceTracker {
    public boolean closing;
    public boolean forceClose;
    public boolean pending;

    public DeferrableSurfaceTracker() {
    }

    public DeferrableSurfaceTracker(boolean closing, boolean forceClose, boolean pending) {
        this.closing = closing;
        this.forceClose = forceClose;
        this.pending = pending;
    }

    public boolean isReadyToRelease() {
        return (this.pending || this.forceClose) && this.closing;
    }

    public void closeAll(ArrayList surfaces) {
        // A null list is ignored. Each element is cast to SurfaceResource, so any other element
        // type throws. For an empty list the loop does nothing but the log line is still written.
        if ((this.closing || this.forceClose || this.pending) && surfaces != null) {
            int size = surfaces.size();
            int index = 0;
            while (index < size) {
                Object surface = surfaces.get(index);
                index++;
                ((SurfaceResource) surface).close();
            }
            CameraLog.d("ForceCloseDeferrableSurface", "deferrableSurface closed");
        }
    }
}

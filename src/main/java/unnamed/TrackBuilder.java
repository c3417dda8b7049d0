/*
 * Collects pending segments for its owning prefetch scheduler, reading the owner's composer and
 * prefetch cache at each addSegment call.
 */
package unnamed;

import java.util.ArrayList;

public final class TrackBuilder {
    public final ArrayList items;
    public final int index;
    public final PrefetchScheduler owner;

    public TrackBuilder(PrefetchScheduler prefetchScheduler, int i) {
        this.owner = prefetchScheduler;
        this.index = i;
        this.items = new ArrayList();
    }

    public final void addSegment(int i) {
        Flag flag = this.owner.composer;
        // Without a composer, the segment is dropped silently and nothing is recorded.
        if (flag == null) {
            return;
        }
        CameraOwner cameraOwner = this.owner.prefetchCache;
        this.items.add(new PendingSegment(flag, i, cameraOwner, null));
    }
}

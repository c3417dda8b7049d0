/*
 * Runs one of three actions, picked by an integer variant set at construction, on the argument
 * passed to accept. Variant 0 treats the target as a map from OutputConfig to OutputListener and
 * posts each listener a rotation update for a CaptureInfo. Variant 1 releases a surface once a
 * surface event says it is safe. Any other variant hands the surface event to a
 * FlashCallbackHolder.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

public final class ActionConsumer implements LifecycleOwner2 {
    /**
     * Selects the branch in accept. Only 0 and 1 have their own branches; every other value takes
     * the default branch.
     */
    public final int variant;
    /**
     * Its type depends on variant: a Map for 0, a SurfaceReleaser (possibly null) for 1, and a
     * FlashCallbackHolder otherwise.
     */
    public final Object target;

    @Override
    public final void accept(Object obj) {
        int variant = this.variant;
        Object target = this.target;
        switch (variant) {
            case 0:
                {
                    Map map = (Map) target;
                    CaptureInfo info = (CaptureInfo) obj;
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        // Gives the rotation relative to each output. For example, capture
                        // rotation 90 with rotationOffset 270 gives -180, which becomes 180 when
                        // the output is mirrored, before Rotations.normalize is applied.
                        int rotation = info.rotation - ((OutputConfig) entry.getKey()).rotationOffset;
                        if (((OutputConfig) entry.getKey()).mirrored) {
                            rotation = -rotation;
                        }
                        int normalized = Rotations.normalize(rotation);
                        OutputListener listener = (OutputListener) entry.getValue();
                        // getClass() serves only as a null check, so a null listener throws
                        // NullPointerException here instead of being posted.
                        listener.getClass();
                        MainThread.post(new OutputUpdate(normalized, -1, 1, listener));
                    }
                    return;
                }
            case 1:
                {
                    SurfaceReleaser releaser = (SurfaceReleaser) target;
                    SurfaceEvent event = (SurfaceEvent) obj;
                    CameraLog.debug("SurfaceViewImpl", "Safe to release surface.");
                    // A null releaser is allowed; in that case only the debug line is logged.
                    if (releaser != null) {
                        releaser.release();
                    }
                    return;
                }
            default:
                {
                    ((FlashCallbackHolder) target).onEvent((SurfaceEvent) obj);
                    return;
                }
        }
    }

    public ActionConsumer(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }
}

/*
 * Tears down one output surface once its result value arrives. It detaches the output state's
 * callback and executor under that state's lock, then releases the SurfaceTexture and the Surface.
 * Finally it decrements the processor's active surface count and lets the processor decide whether
 * to release itself.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class SurfaceCleanup implements LifecycleOwner2 {
    public final SurfaceProcessor owner;
    public final SurfaceOutputState state;
    public final SurfaceTexture surfaceTexture;
    public final Surface surface;

    public SurfaceCleanup(SurfaceProcessor surfaceProcessor, SurfaceOutputState outputState, SurfaceTexture surfaceTexture, Surface surface) {
        this.owner = surfaceProcessor;
        this.state = outputState;
        this.surfaceTexture = surfaceTexture;
        this.surface = surface;
    }

    @Override
    public final void accept(Object value) {
        SurfaceProcessor surfaceProcessor = this.owner;
        SurfaceOutputState outputState = this.state;
        SurfaceTexture surfaceTexture = this.surfaceTexture;
        Surface surface = this.surface;
        SurfaceResult result = (SurfaceResult) value;
        // Both fields are cleared inside the same lock, so a reader holding that lock never sees
        // one cleared without the other.
        synchronized (outputState.lock) {
            outputState.callback = null;
            outputState.callbackExecutor = null;
        }
        // The frame listener is removed before release so no frame callback is left attached to
        // the released texture.
        surfaceTexture.setOnFrameAvailableListener(null);
        surfaceTexture.release();
        surface.release();
        // maybeRelease runs after the decrement, so it sees a count that no longer includes this
        // surface.
        surfaceProcessor.activeSurfaces--;
        surfaceProcessor.maybeRelease();
    }
}

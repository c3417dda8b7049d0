/*
 * Holds the arguments of one Camera2 buffer-lost event so the notification can run later on
 * whatever thread executes this Runnable. The constructor captures the session, request, target
 * surface and a long value, and run hands them unchanged to the CaptureCallback kept in the
 * wrapper.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.view.Surface;

public final class CaptureBufferLostRunnable implements Runnable {
    public final CaptureCallbackHolder callbackWrapper;
    public final CameraCaptureSession session;
    public final Surface surface;
    public final CaptureRequest request;
    public final long timestamp;

    public CaptureBufferLostRunnable(CaptureCallbackHolder captureCallbackWrapper, CameraCaptureSession cameraCaptureSession, CaptureRequest request, Surface surface, long timestamp) {
        this.callbackWrapper = captureCallbackWrapper;
        this.session = cameraCaptureSession;
        this.request = request;
        this.surface = surface;
        this.timestamp = timestamp;
    }

    /**
     * The holder's callback field is cast to CameraCaptureSession.CaptureCallback here, so a
     * wrapper holding any other kind of object throws ClassCastException when run is called.
     */
    @Override
    public final void run() {
        ((CameraCaptureSession.CaptureCallback) this.callbackWrapper.callback).onCaptureBufferLost(this.session, this.request, this.surface, this.timestamp);
    }
}

/*
 * Turns one CameraCaptureSession state event into a Runnable, so it can be run later or on another
 * thread. The constructor fixes the wrapper, the session and an int code, and run() passes the
 * session to the matching method of the wrapper's delegate.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;

public final class CaptureSessionStateRunnable implements Runnable {
    public final int state;
    public final SessionStateCallbackWrapper callback;
    public final CameraCaptureSession session;

    public CaptureSessionStateRunnable(SessionStateCallbackWrapper wrapper, CameraCaptureSession cameraCaptureSession, int i) {
        this.state = i;
        this.callback = wrapper;
        this.session = cameraCaptureSession;
    }

    @Override
    public final void run() {
        int i = this.state;
        CameraCaptureSession cameraCaptureSession = this.session;
        SessionStateCallbackWrapper wrapper = this.callback;
        // Codes 0 to 4 map to onActive, onClosed, onCaptureQueueEmpty, onConfigured and onReady.
        // Any other code, negative ones included, goes to onConfigureFailed, so each run makes
        // exactly one delegate call.
        switch (i) {
            case 0:
                wrapper.delegate.onActive(cameraCaptureSession);
                return;
            case 1:
                wrapper.delegate.onClosed(cameraCaptureSession);
                return;
            case 2:
                wrapper.delegate.onCaptureQueueEmpty(cameraCaptureSession);
                return;
            case 3:
                wrapper.delegate.onConfigured(cameraCaptureSession);
                return;
            case 4:
                wrapper.delegate.onReady(cameraCaptureSession);
                return;
            default:
                wrapper.delegate.onConfigureFailed(cameraCaptureSession);
                return;
        }
    }
}

/*
 * Holds a non-null camera capture callback as a StateChangeListener; a null argument is reported
 * to ErrorReporter2 and then throw null raises NullPointerException.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;

public final class CaptureCallbackHolder2 extends StateChangeListener {
    public final CameraCaptureSession.CaptureCallback captureCallback;

    public CaptureCallbackHolder2(CameraCaptureSession.CaptureCallback captureCallback) {
        if (captureCallback == null) {
            ErrorReporter2.reportError("captureCallback is null");
            throw null;
        }
        this.captureCallback = captureCallback;
    }
}

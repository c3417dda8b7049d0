/*
 * Camera manager that reads the set of camera ids the platform CameraManager reports for
 * concurrent use. It rethrows the platform access exception as the compat exception type.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;

import java.util.Set;

public final class ConcurrentCameraManagerCompat extends CameraManagerBase {
    public ConcurrentCameraManagerCompat(Context context, CameraHandler cameraHandler) {
        super(context, cameraHandler);
    }

    @Override
    public final Set getConcurrentCameraIds() throws CameraAccessExceptionCompat {
        try {
            // cameraService comes from the base class and must be a CameraManager here, or the
            // cast fails.
            return ((CameraManager) this.cameraService).getConcurrentCameraIds();
        } catch (CameraAccessException e) {
            throw new CameraAccessExceptionCompat(e);
        }
    }
}

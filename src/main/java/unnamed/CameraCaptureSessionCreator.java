/*
 * Starts a camera capture session on the CameraDevice stored in the inherited primary field, using
 * the SessionConfiguration inside the given holder. The platform CameraAccessException is rethrown
 * wrapped in CameraAccessExceptionCompat.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.params.SessionConfiguration;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;

import java.util.Objects;

public final class CameraCaptureSessionCreator extends TypedHolder {
   public CameraCaptureSessionCreator(CameraDevice device, CameraStateCallback callback) {
      super(device, callback);
   }

   @Override
   public final void createCaptureSession(SessionConfigHolder config) throws CameraAccessExceptionCompat {
      // The holder must unwrap to a SessionConfiguration. A null result fails at requireNonNull
      // before the device is called, and any other type throws ClassCastException.
      SessionConfiguration configuration = (SessionConfiguration)config.impl.unwrap();
      Objects.requireNonNull(configuration);
      CameraDevice device = (CameraDevice)this.primary;

      try {
         device.createCaptureSession(configuration);
      } catch (CameraAccessException e) {
         throw new CameraAccessExceptionCompat(e);
      }
   }
}

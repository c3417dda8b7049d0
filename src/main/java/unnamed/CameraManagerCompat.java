/*
 * Wraps a camera helper chosen by SDK level and caches camera characteristics per camera id.
 * create picks the helper once. getCameraCharacteristics then asks that helper only on the first
 * lookup of an id and serves later lookups from the cache, all under a lock on the cache map.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;
import android.os.Handler;
import android.util.ArrayMap;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;

public final class CameraManagerCompat {

    public final AppPrefsCameraHelper cameraManager;

    public final ArrayMap characteristicsCache = new ArrayMap(4);

    public CameraManagerCompat(AppPrefsCameraHelper cameraManager) {
        this.cameraManager = cameraManager;
    }

    public static CameraManagerCompat create(Context context, Handler compatHandler) {
        int sdkInt;
        AppPrefsCameraHelper helper;
        // Levels 30, 29 and 28 each get their own helper, built without a handler; compatHandler
        // is used only below 28, wrapped in a CameraHandlerWrapper.
        if ((sdkInt = Build.VERSION.SDK_INT) >= 30) {
            helper = new ConcurrentCameraManagerCompat(context, null);
        } else if (sdkInt >= 29) {
            helper = new CameraHelperApi29(context, null);
        } else if (sdkInt >= 28) {
            helper = new CameraHelperApi28(context, null);
        } else {
            helper = new AppPrefsCameraHelper(context, new CameraHandlerWrapper(compatHandler));
        }

        return new CameraManagerCompat(helper);
    }

    public final CameraCharacteristicsHolder getCameraCharacteristics(String cameraId) throws CameraAccessExceptionCompat {
        CameraCharacteristicsHolder characteristics;
        // The whole check-then-load runs under the map's lock, so two threads asking for the same
        // id load it once, and lookups of other ids wait meanwhile.
        synchronized (characteristicsCache) {
            characteristics = (CameraCharacteristicsHolder) characteristicsCache.get(cameraId);
            if (characteristics == null) {
                try {
                    CameraCharacteristics cameraCharacteristics =
                            this.cameraManager.getCameraCharacteristics2(cameraId);
                    characteristics = new CameraCharacteristicsHolder(cameraCharacteristics, cameraId);
                    characteristicsCache.put(cameraId, characteristics);
                } catch (AssertionError error) {
                    throw new CameraAccessExceptionCompat(error.getMessage(), error);
                }
            }

           return characteristics;
        }
    }
}

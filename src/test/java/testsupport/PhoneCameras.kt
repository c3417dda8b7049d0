package testsupport

import android.graphics.ImageFormat
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.util.Size
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.StreamConfigurationMapBuilder

/**
 * A phone's back and front cameras in the camera service, as CameraX finds them (Robolectric's device has none).
 * Add them before CameraX starts: it lists the cameras once.
 */
object PhoneCameras {
    fun add() {
        val manager = shadowOf(RuntimeEnvironment.getApplication().getSystemService(CameraManager::class.java))
        for ((id, facing) in listOf("0" to CameraCharacteristics.LENS_FACING_BACK, "1" to CameraCharacteristics.LENS_FACING_FRONT)) {
            val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
            shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, facing)
            shadowOf(characteristics).set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
            shadowOf(characteristics).set(
                CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED
            )
            shadowOf(characteristics).set(
                CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP,
                StreamConfigurationMapBuilder.newBuilder()
                    .addOutputSize(ImageFormat.PRIVATE, Size(1280, 720))
                    .addOutputSize(ImageFormat.PRIVATE, Size(640, 480))
                    .addOutputSize(ImageFormat.PRIVATE, Size(320, 240))
                    .addOutputSize(ImageFormat.YUV_420_888, Size(1280, 720))
                    .addOutputSize(0x21, Size(1280, 720)) // JPEG, as the camera service lists it (a blob)
                    .build()
            )
            manager.addCamera(id, characteristics)
        }
    }
}

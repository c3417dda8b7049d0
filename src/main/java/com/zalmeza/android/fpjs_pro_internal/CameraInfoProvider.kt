/*
 * Lists the device's cameras through the deprecated android.hardware.Camera API, giving each one's
 * id, facing and orientation as strings. The listing is wrapped in a lambda and handed to a helper
 * method that MethodResolver looks up at runtime and that is then called by reflection. A
 * FailureResult2 result is turned into an empty list, and anything else is taken to be the camera
 * list.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.hardware.Camera
import android.media.AudioTrack
import android.view.KeyEvent
import android.widget.ExpandableListView
import unnamed.FailureResult2
import java.lang.reflect.Method
import java.util.LinkedList
import kotlin.jvm.functions.Function0

internal class CameraInfoProvider : LocaleInfo {

    @Suppress("UNCHECKED_CAST")
    override fun getCameraList(): List<CameraDetails> {
        val cameras: () -> List<CameraDetails> = { queryCameras() }
        val result = try {
            // The safe-execution helper is looked up at runtime and called through its default-arguments bridge
            var method: Any? = MethodResolver.findCached(-308176489)
            // The lookup runs only when the cache has no entry; otherwise the cached method is
            // reused.
            if (method == null) {
                val nameLength = 1526 - KeyEvent.keyCodeFromString("")
                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                val marker = ((if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 1).toChar()
                val minVolume = AudioTrack.getMinVolume()
                val offset = 51 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                method = MethodResolver.resolve(
                    nameLength,
                    marker,
                    offset,
                    1678066931,
                    false,
                    "D8871",
                    arrayOf<Class<*>>(
                        Long::class.javaPrimitiveType!!,
                        Boolean::class.javaPrimitiveType!!,
                        Boolean::class.javaPrimitiveType!!,
                        Function0::class.java,
                        Int::class.javaPrimitiveType!!,
                        Any::class.java
                    )
                )
            }
            (method as Method).invoke(null, 0L, false, false, cameras, 7, null)
        } catch (e: Throwable) {
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // the cause is rethrown to surface the original error. A throwable with no cause is
            // rethrown unchanged.
            throw e.cause ?: e
        }
        // Any result other than FailureResult2 is cast without a check.
        return if (result is FailureResult2) emptyList() else result as List<CameraDetails>
    }

    @Suppress("DEPRECATION")
    private fun queryCameras(): List<CameraDetails> {
        val numberOfCameras = Camera.getNumberOfCameras()
        val cameraList = LinkedList<CameraDetails>()

        // Camera ids are the indices from 0 up to the camera count, so a device reporting zero
        // cameras gives an empty list.
        for (cameraId in 0 until numberOfCameras) {
            val info = Camera.CameraInfo()
            Camera.getCameraInfo(cameraId, info)
            cameraList.add(
                CameraDetails(
                    id = cameraId.toString(),
                    facing = processCameraFacing(info.facing),
                    orientation = info.orientation.toString()
                )
            )
        }
        return cameraList
    }

    /**
     * Maps the platform's facing constants to labels; any value other than back or front becomes
     * an empty string.
     */
    private fun processCameraFacing(facing: Int): String {
        return when(facing) {
            Camera.CameraInfo.CAMERA_FACING_BACK -> {
                "back"
            }

            Camera.CameraInfo.CAMERA_FACING_FRONT -> {
                "front"
            }
            else -> ""
        }
    }

}

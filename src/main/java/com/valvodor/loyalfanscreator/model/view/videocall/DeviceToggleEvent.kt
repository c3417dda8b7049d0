/*
 * Camera or microphone toggle event; Gson maps fields to "device_type", "status" and "type", and
 * status holds the new state.
 */
package com.valvodor.loyalfanscreator.model.view.videocall

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeviceToggleEvent(
    @SerializedName("device_type")
    val deviceType: String,
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("type")
    val type: String = DEVICE_TOGGLE_TYPE,
) : Parcelable {

    companion object {
        /**
         * Default for type on construction, so instances carry this marker unless another is
         * passed.
         */
        const val DEVICE_TOGGLE_TYPE = "device-toggle"

        /**
         * Accepted deviceType values: "video" names the camera, "audio" the microphone.
         */
        const val DEVICE_TYPE_CAMERA = "video"
        const val DEVICE_TYPE_MIC = "audio"
    }


}

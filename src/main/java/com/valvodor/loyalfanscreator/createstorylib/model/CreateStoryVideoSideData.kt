/*
 * Video width, height and orientation mapped by Gson; JSON key rotate feeds videoRotation, the
 * only nullable field here.
 */
package com.valvodor.loyalfanscreator.createstorylib.model

import com.google.gson.annotations.SerializedName

data class CreateStoryVideoSideData(
    @SerializedName("width") val videoWidth: Int,
    @SerializedName("height") val videoHeight: Int,
    @SerializedName("rotate") val videoRotation: Int?,
    @SerializedName("orientation") val videoOrientation: String
)

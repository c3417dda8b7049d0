package com.valvodor.loyalfanscreator.createstorylib.model

import com.google.gson.annotations.SerializedName

/**
 * Colors are sent as strings and rotation as a whole number. These keys are camelCase, unlike the
 * snake_case body keys.
 */
data class CreateStoryGradientOverlayData(
    // Color for the start of the gradient overlay
    @SerializedName("startColor")
    val overlayStartColor: String,

    // Color for the end of the gradient overlay
    @SerializedName("endColor")
    val overlayEndColor: String,

    // Rotation of the gradient overlay
    @SerializedName("rotation")
    val overlayRotation: Int,

    // Opacity of the gradient overlay
    @SerializedName("opacity")
    val overlayOpacity: Float,
)

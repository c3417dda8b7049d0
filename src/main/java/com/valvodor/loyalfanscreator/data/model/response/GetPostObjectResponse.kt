/*
 * Holds one social object parsed by Gson, with its success flag, HTTP code, object type string and
 * the controls read from modals_controls.
 */
package com.valvodor.loyalfanscreator.data.model.response

import com.google.gson.annotations.SerializedName

data class GetPostObjectResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("httpCode")
    val httpCode: Int,
    @SerializedName("object_type")
    val objectType: String,
    @SerializedName("object")
    val socialObject: SocialObject,
    @SerializedName("modals_controls")
    val controls: SocialControls
)

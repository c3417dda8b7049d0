/*
 * Holds a reply parsed by Gson that carries the success flag, the HTTP code and one label
 * configuration read from the "configuration" key.
 */
package com.valvodor.loyalfanscreator.postlib.response

import com.valvodor.loyalfanscreator.postlib.model.labels.LabelConfigurationModel
import com.google.gson.annotations.SerializedName

data class LabelsConfigurationResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("httpCode") val httpCode: Int,
    @SerializedName("configuration") val labelConfiguration: LabelConfigurationModel
)

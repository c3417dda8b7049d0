/*
 * Gson body for label sort settings: sortBy is required, while direction and custom id order may
 * be null.
 */
package com.valvodor.loyalfanscreator.postlib.model.body

import com.google.gson.annotations.SerializedName

data class SetPostLabelConfigurationBody(
    @SerializedName("sortBy")
    val sortBy: String,
    @SerializedName("sortDir")
    val sortDir: String?,
    @SerializedName("custom")
    val customIds: List<Int>?
)

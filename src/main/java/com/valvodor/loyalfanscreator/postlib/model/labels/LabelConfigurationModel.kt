/*
 * Holds label display settings, where sort direction may be absent and custom holds integer label
 * ids.
 */
package com.valvodor.loyalfanscreator.postlib.model.labels

import com.google.gson.annotations.SerializedName

data class LabelConfigurationModel(
    @SerializedName("sortBy")
    val sortBy: String,
    @SerializedName("sortDir")
    val sortDir: String?,
    @SerializedName("custom")
    val customLabelsList: List<Int>
)

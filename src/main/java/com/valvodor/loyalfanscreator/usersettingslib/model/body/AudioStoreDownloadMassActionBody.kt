/*
 * Gson request body wrapping one unconstrained action string, serialized under the key action.
 */
package com.valvodor.loyalfanscreator.usersettingslib.model.body

import com.google.gson.annotations.SerializedName

data class AudioStoreDownloadMassActionBody(
    @SerializedName("action")
    val action: String
)

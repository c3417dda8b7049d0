/*
 * Wraps one string that Gson serializes under the JSON key action.
 */
package com.valvodor.loyalfanscreator.usersettingslib.model.body

import com.google.gson.annotations.SerializedName

data class VideoStoreDownloadMassActionBody(
  @SerializedName("action") val action: String
)

/*
 * Holds two strings that Gson writes under JSON keys equal to their property names.
 */
package com.valvodor.loyalfanscreator.usersettingslib.model.body

import com.google.gson.annotations.SerializedName

data class UploadImageBody(
  @SerializedName("content") val content: String,
  @SerializedName("target") val target: String
)

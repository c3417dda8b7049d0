/*
 * Describes one release form as the server sends it, used by the create, rename and list
 * responses.
 */
package com.valvodor.loyalfanscreator.releaseformslib.response

import com.valvodor.loyalfanscreator.commonlib.model.LocalDateTimeModel
import com.google.gson.annotations.SerializedName

/**
 * The JSON keys mix styles, "refName" and "status_label", so each annotation must match the
 * server's spelling rather than the Kotlin name.
 */
data class ReleaseForm (
  @SerializedName("id")
  val id: Int,
  @SerializedName("refName")
  val name: String,
  @SerializedName("status")
  val status: String,
  @SerializedName("status_label")
  val statusLabel: String,
  @SerializedName("created_at")
  val createdAt: LocalDateTimeModel,
)

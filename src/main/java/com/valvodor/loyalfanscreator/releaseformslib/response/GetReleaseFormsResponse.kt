/*
 * Holds one page of release forms parsed by Gson, with page metadata read from the "pagination"
 * key.
 */
package com.valvodor.loyalfanscreator.releaseformslib.response

import com.valvodor.loyalfanscreator.commonlib.model.response.NoTokenPageMeta
import com.google.gson.annotations.SerializedName

/**
 * Kotlin callers that leave out the list get an empty one, not null.
 */
data class GetReleaseFormsResponse (
  @SerializedName("success")
  val success: Boolean,
  @SerializedName("list")
  val releaseForms: List<ReleaseForm> = emptyList(),
  @SerializedName("pagination")
  val pagination: NoTokenPageMeta,
)

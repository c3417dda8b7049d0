/*
 * Gson serializes this body to JSON with one uid field.
 */
package com.valvodor.loyalfanscreator.liverecordedvideoslib.model.body

import com.google.gson.annotations.SerializedName

data class DeleteRecordedVideoBody(
  @SerializedName("uid")
  val uid: String
)

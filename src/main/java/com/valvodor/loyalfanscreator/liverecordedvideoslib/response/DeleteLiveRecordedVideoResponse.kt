/*
 * Gson reads the success flag of a delete reply into this.
 */
package com.valvodor.loyalfanscreator.liverecordedvideoslib.response

import com.google.gson.annotations.SerializedName

data class DeleteLiveRecordedVideoResponse(
  @SerializedName("success") val success: Boolean
)

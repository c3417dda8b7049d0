/*
 * Gson body that sends refName together with the integer releaseFormId of the release form it
 * targets.
 */
package com.valvodor.loyalfanscreator.releaseformslib.model.body

import com.google.gson.annotations.SerializedName

data class RenameReleaseFormBody(
   @SerializedName("refName") val refName : String,
   @SerializedName("releaseFormId") val releaseFormId : Int
)

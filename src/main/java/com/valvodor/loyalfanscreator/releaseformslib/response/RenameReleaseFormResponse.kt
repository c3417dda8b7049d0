/*
 * Gson maps a rename reply into a success flag and the form after renaming.
 */
package com.valvodor.loyalfanscreator.releaseformslib.response

import com.google.gson.annotations.SerializedName

data class RenameReleaseFormResponse (
  @SerializedName("success")
  val success: Boolean,
  @SerializedName("releaseForm")
  val releaseForm: ReleaseForm
)

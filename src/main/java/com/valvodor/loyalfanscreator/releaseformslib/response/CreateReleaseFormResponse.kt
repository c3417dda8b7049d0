/*
 * Gson maps the server's reply to a release-form create request into a success flag and the
 * created form.
 */
package com.valvodor.loyalfanscreator.releaseformslib.response

import com.google.gson.annotations.SerializedName

data class CreateReleaseFormResponse (
  @SerializedName("success")
  val success: Boolean,
  @SerializedName("releaseForm")
  val releaseForm: ReleaseForm
)

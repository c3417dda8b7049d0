/*
 * Gson body holding a required user uid and optional note content.
 */
package com.valvodor.loyalfanscreator.model.body

import com.google.gson.annotations.SerializedName

data class NotesBody (
  @SerializedName("user_uid")
  val userId : String,
  @SerializedName("content")
  val content : String? = null
)

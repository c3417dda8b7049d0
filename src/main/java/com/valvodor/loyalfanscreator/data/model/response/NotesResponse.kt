/*
 * Wraps the private notes text read from the JSON key content.
 */
package com.valvodor.loyalfanscreator.data.model.response

import com.google.gson.annotations.SerializedName

data class NotesResponse(
   @SerializedName("content") val privateNotes: String,
)

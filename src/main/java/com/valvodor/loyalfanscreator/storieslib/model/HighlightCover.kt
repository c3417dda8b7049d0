/*
 * Gson-mapped highlight cover read from the JSON keys file, forOwner, uid and poster; only
 * posterUrl is declared nullable.
 */
package com.valvodor.loyalfanscreator.storieslib.model

import com.google.gson.annotations.SerializedName

data class HighlightCover(
    @SerializedName("file")
    val coverUrl: String,
    @SerializedName("forOwner")
    val forOwner: Boolean,
    @SerializedName("uid")
    val id: String,
    @SerializedName("poster")
    val posterUrl: String?
)

/*
 * Emoji entry for Gson; unannotated unified and category use their property names as JSON keys.
 */
package com.valvodor.loyalfanscreator.createstorylib.model

import com.google.gson.annotations.SerializedName

data class EmojiDataResponse(
    val unified: String,
    @SerializedName("short_name") val shortName: String,
    @SerializedName("name") val name: String,
    val category: String
)

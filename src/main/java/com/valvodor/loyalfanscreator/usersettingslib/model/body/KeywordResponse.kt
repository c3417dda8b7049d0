/*
 * Pairs keyword text with an id read from the JSON key "id", and the id defaults to null.
 */
package com.valvodor.loyalfanscreator.usersettingslib.model.body

import com.google.gson.annotations.SerializedName

data class KeywordResponse (
    @SerializedName("keyword") val keyword: String?,
    @SerializedName("id") val keywordId: Long? = null
)

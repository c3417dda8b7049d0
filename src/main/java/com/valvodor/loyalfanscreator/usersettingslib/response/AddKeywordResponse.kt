/*
 * Gson response holding a success flag and a KeywordResponse read from the JSON key keyword into
 * keywordResponse.
 */
package com.valvodor.loyalfanscreator.usersettingslib.response

import com.valvodor.loyalfanscreator.usersettingslib.model.body.KeywordResponse
import com.google.gson.annotations.SerializedName

data class AddKeywordResponse(
  @SerializedName("success") val success: Boolean,
  @SerializedName("keyword") val keywordResponse: KeywordResponse
)

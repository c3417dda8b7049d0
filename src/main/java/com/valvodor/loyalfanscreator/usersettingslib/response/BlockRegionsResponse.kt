/*
 * Gson response with a success flag and two lists of CountryBlockItem: blocked_entities fills
 * blockedCountries, and allowed_entities fills allowedCountries.
 */
package com.valvodor.loyalfanscreator.usersettingslib.response

import com.valvodor.loyalfanscreator.usersettingslib.model.CountryBlockItem
import com.google.gson.annotations.SerializedName

data class BlockRegionsResponse(
  @SerializedName("success") val success: Boolean,
  @SerializedName("blocked_entities") val blockedCountries: List<CountryBlockItem>,
  @SerializedName("allowed_entities") val allowedCountries: List<CountryBlockItem>
)

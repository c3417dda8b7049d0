/*
 * Gson-mapped addon that pairs a type string, empty by default, with optional UserDiscounts data,
 * null by default.
 */
package com.valvodor.loyalfanscreator.model.body.timeline

import com.valvodor.loyalfanscreator.usersettingslib.response.UserDiscounts
import com.google.gson.annotations.SerializedName

data class BundleAddon(
    @SerializedName("type") val type: String = "",
    @SerializedName("data") val data: UserDiscounts? = null,
)

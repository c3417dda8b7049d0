/*
 * Gson model of a region's name and code; both are var, so equality follows edits.
 */
package com.valvodor.loyalfanscreator.usersettingslib.model

import com.google.gson.annotations.SerializedName

data class RegionBlockItem(
    @SerializedName("name")
    var name: String,
    @SerializedName("code")
    var code: String
)

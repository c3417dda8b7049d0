/*
 * Gson request body pairing an action string with a region string, which is serialized under the
 * entity key.
 */
package com.valvodor.loyalfanscreator.usersettingslib.model.body

import com.google.gson.annotations.SerializedName

data class ChangeRegionStatusBody(
    @SerializedName("action")
    val action: String,
    @SerializedName("entity")
    val region:String
)

/*
 * Holds one friend group that Gson reads from the JSON keys uid, name and total.
 */
package com.valvodor.loyalfanscreator.data.model.response

import com.google.gson.annotations.SerializedName

data class FriendGroup(
    @SerializedName("uid") val uid : String,
    @SerializedName("name") val name : String,
    @SerializedName("total") val total: Int
)

/*
 * Gson model carrying an id under the JSON key uid, plus a name and an Int priority under their
 * own key names.
 */
package com.valvodor.loyalfanscreator.usersettingslib.model.body

import com.google.gson.annotations.SerializedName

data class DiscountPriorityModelBody(
    @SerializedName("uid")
    val id: String,
    @SerializedName("name")
    val name:String,
    @SerializedName("priority")
    val priority: Int
)

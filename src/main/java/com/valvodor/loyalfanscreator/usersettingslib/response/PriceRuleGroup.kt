/*
 * Gson model of a price rule group, mapping JSON uid to groupId and name to groupName.
 */
package com.valvodor.loyalfanscreator.usersettingslib.response

import com.google.gson.annotations.SerializedName

data class PriceRuleGroup(
    @SerializedName("uid")
    val groupId: String,
    @SerializedName("name")
    val groupName: String,
)

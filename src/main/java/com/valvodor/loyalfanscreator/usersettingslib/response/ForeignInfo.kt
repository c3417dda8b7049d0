package com.valvodor.loyalfanscreator.usersettingslib.response

import com.google.gson.annotations.SerializedName

/**
 * This is the data structure of getting the group/community holding a specific discount
 *
 * @property name the group/community name
 * @property membersCount number of members in the group/community
 */
data class ForeignInfo(
    @SerializedName("name") val name: String? = null,
    @SerializedName("total") val membersCount: Int
)

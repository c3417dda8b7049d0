/*
 * Gson fills this from a paged creator listing: the JSON "list" array becomes creators, next to
 * the success flag and that page's pagination.
 */
package com.valvodor.loyalfanscreator.hostcamjamlib.response

import com.valvodor.loyalfanscreator.userlib.model.Pagination
import com.valvodor.loyalfanscreator.userlib.model.User
import com.google.gson.annotations.SerializedName

data class GetCamJamCreatorsResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("list")
    val creators: List<User>,
    @SerializedName("pagination")
    val pagination: Pagination,
)

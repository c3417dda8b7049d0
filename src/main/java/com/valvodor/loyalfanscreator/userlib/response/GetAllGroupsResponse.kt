/*
 * Holds one page of friend groups as Gson reads it from the reply JSON.
 */
package com.valvodor.loyalfanscreator.userlib.response

import com.valvodor.loyalfanscreator.userlib.model.FriendGroup
import com.valvodor.loyalfanscreator.userlib.model.Pagination
import com.google.gson.annotations.SerializedName

/**
 * The JSON key "groups" fills groupsList and "page_meta" fills pagination, which uses the
 * Pagination model rather than NoTokenPageMeta.
 */
internal data class GetAllGroupsResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("httpCode") val httpCode: Int,
    @SerializedName("groups") val groupsList: List<FriendGroup>,
    @SerializedName("page_meta") val pagination: Pagination
)

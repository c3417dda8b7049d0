/*
 * Pairs a poll option's nullable uid and field_name with its integer position, serialized by Gson.
 */
package com.valvodor.loyalfanscreator.model.body.post

import com.google.gson.annotations.SerializedName

data class PollOptionForOrder(
    @SerializedName("uid")
    val id: String?,
    @SerializedName("position")
    val position: Int,
    @SerializedName("field_name")
    val name: String,
)

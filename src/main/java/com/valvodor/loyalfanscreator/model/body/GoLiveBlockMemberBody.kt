/*
 * Gson serializes this as a JSON body whose only key is member_uid.
 */
package com.valvodor.loyalfanscreator.model.body

import com.google.gson.annotations.SerializedName

data class GoLiveBlockMemberBody(
    @SerializedName("member_uid") val memberId: String,
)

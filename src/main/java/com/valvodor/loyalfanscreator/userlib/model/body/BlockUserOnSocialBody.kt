/*
 * Body for blocking a user on social; its uid also goes out under member_uid.
 */
package com.valvodor.loyalfanscreator.userlib.model.body

import com.google.gson.annotations.SerializedName

data class BlockUserOnSocialBody(
    @SerializedName("member_uid")
    val uid: String,
)

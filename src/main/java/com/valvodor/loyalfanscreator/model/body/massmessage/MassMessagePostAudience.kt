/*
 * Optional nested audience for a mass message: a post uid and a targeting string.
 */
package com.valvodor.loyalfanscreator.model.body.massmessage

import com.google.gson.annotations.SerializedName

data class MassMessagePostAudience(
    @SerializedName("post_uid") val postId: String? = null,
    @SerializedName("targeting") val target: String? = null,
)

/*
 * Gson request body that names a post and the chosen poll option by identifier.
 */
package com.valvodor.loyalfanscreator.postlib.model.body

import com.google.gson.annotations.SerializedName

data class VotePostPollBody(
        @SerializedName("post_uid") val postId: String,
        @SerializedName("option_uid") val optionId: String
)

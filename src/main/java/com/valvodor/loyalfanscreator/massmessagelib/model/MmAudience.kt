/*
 * Pairs a post uid with a targeting value under snake_case JSON keys.
 */
package com.valvodor.loyalfanscreator.massmessagelib.model

import com.google.gson.annotations.SerializedName

data class MmAudience(
    @SerializedName("post_uid")
    val postId: String,
    @SerializedName("targeting")
    val target: String,
)

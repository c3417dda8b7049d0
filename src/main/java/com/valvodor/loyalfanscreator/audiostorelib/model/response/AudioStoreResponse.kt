/*
 * Holds an audio store reply read by Gson: a success flag, an HTTP code, a creator, a list of
 * posts and paging data.
 */
package com.valvodor.loyalfanscreator.audiostorelib.model.response

import com.valvodor.loyalfanscreator.postlib.model.Pagination
import com.valvodor.loyalfanscreator.postlib.model.PostModel
import com.valvodor.loyalfanscreator.userlib.model.User
import com.google.gson.annotations.SerializedName

/**
 * The Kotlin name user reads the JSON key creator, audioStoreList reads list, and pagination reads
 * page_meta.
 */
data class AudioStoreResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("httpCode")
    val httpCode: Int,
    @SerializedName("creator")
    val user: User,
    @SerializedName("list")
    val audioStoreList: List<PostModel>,
    @SerializedName("page_meta")
    val pagination: Pagination,
)

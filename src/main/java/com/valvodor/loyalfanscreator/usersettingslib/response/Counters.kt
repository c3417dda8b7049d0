/*
 * Gson reads audio, video, store video, photo and gif counts into non-null Ints, plus two separate
 * post counts. The posts_total count and the posts count arrive as different keys and are not tied
 * together here.
 */
package com.valvodor.loyalfanscreator.usersettingslib.response

import com.google.gson.annotations.SerializedName

data class Counters(
        @SerializedName("audios")
        val audiosNumber: Int,
        @SerializedName("posts_total")
        val totalPosts: Int,
        @SerializedName("posts")
        val postsNumber: Int,
        @SerializedName("videos")
        val videosNumber: Int,
        @SerializedName("store_videos")
        val storeVideosNumber: Int,
        @SerializedName("photos")
        val photosNumber: Int,
        @SerializedName("gifs")
        val gifsNumber: Int
)

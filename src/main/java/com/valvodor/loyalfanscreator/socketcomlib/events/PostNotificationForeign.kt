/*
 * Identifies what a post notification points at through type, uid and user_uid, as parsed by Gson.
 */
package com.valvodor.loyalfanscreator.socketcomlib.events

import com.google.gson.annotations.SerializedName

data class PostNotificationForeign(
    @SerializedName("type")
    val type: String,
    @SerializedName("uid")
    val id: String,
    @SerializedName("user_uid")
    val userId: String
) {

    /**
     * Known type values; post has both singular and plural forms.
     */
    companion object {
        const val FOREIGN_TYPE_POST = "post"
        const val FOREIGN_TYPE_POSTS = "posts"
        const val FOREIGN_TYPE_COMMENT = "comment"
        const val FOREIGN_TYPE_PHOTO = "photo"
    }
}

/*
 * Describes the item a notification points to, and is held by
 * LFNotificationObject.notificationParent. Gson fills it from uid, type, owned and slug, and only
 * owned is declared nullable.
 */
package com.valvodor.loyalfanscreator.data.model

import com.google.gson.annotations.SerializedName

data class LFNotificationParent (
    @SerializedName("uid")
	val id: String,
    @SerializedName("type")
	val parentType: String,
    @SerializedName("owned")
	val owned: Boolean?,
    @SerializedName("slug")
	val slug: String

){
    /**
     * These are lowercase plural values meant to be compared with parentType.
     */
    companion object{
        const val NOTIFICATION_PARENT_TYPE_PHOTO = "photos"
        const val NOTIFICATION_PARENT_TYPE_POSTS = "posts"
        const val NOTIFICATION_PARENT_TYPE_COMMENTS = "comments"
    }
}

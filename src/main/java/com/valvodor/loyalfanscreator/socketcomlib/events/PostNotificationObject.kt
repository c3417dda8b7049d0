/*
 * Details of what a post notification reports, with Gson mapping created_at into a
 * LocalDateTimeModel. Both action and type are plain strings whose known values are the constants
 * below. The value, old_value and comment fields are optional and default to null when the object
 * is built in Kotlin.
 */
package com.valvodor.loyalfanscreator.socketcomlib.events

import com.valvodor.loyalfanscreator.commonlib.model.LocalDateTimeModel
import com.valvodor.loyalfanscreator.postlib.model.PostComment
import com.google.gson.annotations.SerializedName

data class PostNotificationObject(
    @SerializedName("action")
    val action: String,
    @SerializedName("created_at")
    val createdAt: LocalDateTimeModel,
    @SerializedName("type")
    val type: String,
    @SerializedName("uid")
    val id: String,
    @SerializedName("user_uid")
    val userId: String,
    @SerializedName("value")
    val value: String? = null,
    @SerializedName("old_value")
    val oldValue: String? = null,
    @SerializedName("comment")
    val comment: PostComment? = null
) {
    /**
     * Known values for action.
     */
    companion object {
        const val POST_ACTION_ADD = "add"
        const val POST_ACTION_DELETE = "delete"
        const val POST_ACTION_MODIFY = "modify"

        /**
         * Known values for this object's type, kept apart from the PostNotificationForeign type
         * constants.
         */
        const val POST_NOTIFICATION_TYPE_COMMENT = "comment"
        const val POST_NOTIFICATION_TYPE_REACTION = "reaction"
    }
}

/*
 * Bundles a post notification's foreign reference, object details and related user, read by Gson
 * under the keys foreign, object and user.
 */
package com.valvodor.loyalfanscreator.socketcomlib.events

import com.valvodor.loyalfanscreator.userlib.model.User
import com.google.gson.annotations.SerializedName

data class PostNotificationEvent(
    @SerializedName("foreign")
    val foreign: PostNotificationForeign,
    @SerializedName("object")
    val postNotificationObject: PostNotificationObject,
    @SerializedName("user")
    val user: User,
)

/*
 * Describes one user list: a required id and name plus a nullable member count, three flags and a
 * list of UserListsCover entries, each bound to its JSON key.
 */
package com.valvodor.loyalfanscreator.userlib.model.v2

import com.google.gson.annotations.SerializedName

data class UserLists(

    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("user_count")
    val userCount: Int?,
    @SerializedName("messages")
    val messages: Boolean?,
    @SerializedName("newsfeed")
    val newsfeed: Boolean?,
    @SerializedName("system")
    val system: Boolean?,
    @SerializedName("covers")
    val covers: List<UserListsCover>?
)

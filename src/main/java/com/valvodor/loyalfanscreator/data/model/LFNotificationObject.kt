/*
 * Holds one notification as mapped by Gson. Every field is nullable. All fields but fromUser
 * default to null, so Kotlin callers must pass fromUser. Gson can still leave any field null when
 * its key is absent.
 */
package com.valvodor.loyalfanscreator.data.model

import com.valvodor.loyalfanscreator.userlib.model.User
import com.google.gson.annotations.SerializedName

data class LFNotificationObject (
    @SerializedName("message")
    val message: String? = null ,
    @SerializedName("comment")
    val comment:String? = null,
    @SerializedName("uid")
    val id:String? = null,
    @SerializedName("parent")
    val notificationParent: LFNotificationParent? = null,
    @SerializedName("reaction")
    val reaction: String? = null,
    @SerializedName("type")
    val notificationObjectType: String? = null,
    @SerializedName("user")
    val fromUser: User?,
    @SerializedName("i18n")
    val i18nObject: LFI18nObject? = null
)

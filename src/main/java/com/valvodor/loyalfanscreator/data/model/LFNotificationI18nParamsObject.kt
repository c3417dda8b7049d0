/*
 * Maps a Gson-parsed i18n parameter object, read from the JSON keys anonymousUser, post and value.
 */
package com.valvodor.loyalfanscreator.data.model

import com.google.gson.annotations.SerializedName

data class LFNotificationI18nParamsObject (
    @SerializedName("anonymousUser")
	val anonymousUser: String,
    @SerializedName("post")
	val post: String,
    @SerializedName("value")
	val value: String
)

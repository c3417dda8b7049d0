/*
 * Describes a message request that Gson maps to and from JSON. Parcelize makes it Parcelable, so
 * Android can pass it between components. Only type, message and selectedUserType are non-null, so
 * every other field may be absent.
 */
package com.valvodor.loyalfanscreator.data.model.response

import android.os.Parcelable

import com.valvodor.loyalfanscreator.conversationmedialib.response.MessageMediaResponse
import com.valvodor.loyalfanscreator.messagecomposerlib.model.NewBundleMediaBody
import com.google.gson.annotations.SerializedName

import java.time.LocalDateTime

import kotlinx.parcelize.Parcelize

/**
 * Some Kotlin names differ from their JSON keys: "selected_type" fills selectedUserType, "lcm"
 * fills isLcm, and "media" fills bundleMedias, which is separate from medias under "media_assets".
 */
@Parcelize
data class RequestPayload(
    @SerializedName("type") val type: String,
    @SerializedName("timezone") val timezone: String?,
    @SerializedName("media_type") val mediaType: String?,
    @SerializedName("message") val message: String,
    @SerializedName("selected_type") val selectedUserType: String,
    @SerializedName("exclude_uids") val excludedUsers: List<String>?,
    @SerializedName("lcm") val isLcm: Boolean?,
    @SerializedName("price") val price: Double?,
    @SerializedName("to_uids") val toUsersIds: List<String>?,
    @SerializedName("media_assets") val medias: List<MessageMediaResponse>?,
    @SerializedName("media") val bundleMedias: List<NewBundleMediaBody>?,
    @SerializedName("expiration_date") val expirationDate: LocalDateTime? = null
) : Parcelable

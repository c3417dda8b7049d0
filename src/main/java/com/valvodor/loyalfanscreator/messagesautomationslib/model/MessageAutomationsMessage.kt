/*
 * Holds one automation message as Gson reads it from JSON and as Android passes it between
 * components through Parcelable, mapping wire names such as uid and addons onto the id and
 * messageAddons properties.
 */
package com.valvodor.loyalfanscreator.messagesautomationslib.model

import android.os.Parcelable
import com.valvodor.loyalfanscreator.commonlib.model.LocalDateTimeModel
import com.valvodor.loyalfanscreator.conversationmedialib.response.MessageAddonsResponse
import com.valvodor.loyalfanscreator.messagecomposerlib.model.NewBundleMediaBody
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Price, media and addons default to null, so a message built in code can leave out the paid,
 * media and addon parts; all other fields must be given.
 */
@Parcelize
data class MessageAutomationsMessage(

    @SerializedName("uid")
    val id: String,

    @SerializedName("created_at")
    val createdAt: LocalDateTimeModel,

    @SerializedName("message")
    val message: String,

    @SerializedName("is_lcm")
    val isLcm: Boolean,

    @SerializedName("is_locked")
    val isLocked: Boolean,

    @SerializedName("price")
    val price: Double? = null,

    @SerializedName("own")
    val own: Boolean,

    @SerializedName("media")
    val mediaList: List<NewBundleMediaBody>? = null,

    @SerializedName("addons")
    val messageAddons: MessageAddonsResponse? = null

) : Parcelable

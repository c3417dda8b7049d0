/*
 * Gson request body for a single message addon, made of a type string and its data payload.
 */
package com.valvodor.loyalfanscreator.messagecomposerlib.model

import com.google.gson.annotations.SerializedName

data class MessageAddonBody(
    @SerializedName("type")
    val addonType: String,
    @SerializedName("data")
    val addonData: AddonDataBody
)

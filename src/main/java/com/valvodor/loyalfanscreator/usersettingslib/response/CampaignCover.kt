/*
 * Gson fills this cover record from JSON, and the uid key maps to id. Every field is nullable, so
 * a key that is absent stays null.
 */
package com.valvodor.loyalfanscreator.usersettingslib.response

import com.valvodor.loyalfanscreator.userlib.model.ImageModel
import com.google.gson.annotations.SerializedName

data class CampaignCover (
        @SerializedName("images")
        val images: ImageModel?,
        @SerializedName("uid")
        val id: String?,
        @SerializedName("default")
        val default: Boolean?,
        @SerializedName("name")
        val name: String?
)

/*
 * Wraps a single image string, serialized by Gson under the key image.
 */
package com.valvodor.loyalfanscreator.usersettingslib.model.body

import com.google.gson.annotations.SerializedName

data class UpdateProfileImageBody(
    @SerializedName("image")
    val image: String
)

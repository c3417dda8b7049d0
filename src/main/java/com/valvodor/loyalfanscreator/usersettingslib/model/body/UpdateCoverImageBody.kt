/*
 * Holds an image string plus integer height and top values, serialized by Gson under the keys
 * shown.
 */
package com.valvodor.loyalfanscreator.usersettingslib.model.body

import com.google.gson.annotations.SerializedName

data class UpdateCoverImageBody(
    @SerializedName("height")
    val height: Int,
    @SerializedName("image")
    val image: String,
    @SerializedName("top")
    val top: Int
)

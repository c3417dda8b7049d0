/*
 * Request body naming the highlight to delete under key uid.
 */
package com.valvodor.loyalfanscreator.storieslib.model

import com.google.gson.annotations.SerializedName

data class DeleteHighlightBody(
    @SerializedName("uid") val id: String,
)

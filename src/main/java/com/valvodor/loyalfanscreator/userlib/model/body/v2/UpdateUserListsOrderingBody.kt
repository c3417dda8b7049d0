/*
 * Gson request body carrying list ordering as raw strings; sortDir and custom may be null.
 */
package com.valvodor.loyalfanscreator.userlib.model.body.v2

import com.google.gson.annotations.SerializedName

data class UpdateUserListsOrderingBody(
    @SerializedName("sortBy") val sortBy: String,
    @SerializedName("sortDir") val sortDir: String?,
    @SerializedName("custom") val custom: List<Int>?
)

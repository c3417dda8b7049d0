/*
 * Gson request body holding a single id string, serialized under the uid key.
 */
package com.valvodor.loyalfanscreator.usersettingslib.model.body

import com.google.gson.annotations.SerializedName

data class DeleteDiscountSummaryBody(
    @SerializedName("uid")
    val id: String,
)

/*
 * Gson request body wrapping one discountId string, serialized under the uid key.
 */
package com.valvodor.loyalfanscreator.usersettingslib.model.body

import com.google.gson.annotations.SerializedName

data class DeleteGlobalDiscountBody(
    @SerializedName("uid")
    val discountId: String
)

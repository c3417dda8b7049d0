/*
 * Gson request body combining an Int, serialized as message_pricing, with a userId string,
 * serialized as uid.
 */
package com.valvodor.loyalfanscreator.usersettingslib.model.body

import com.google.gson.annotations.SerializedName

data class DeleteIndividualPriceBody(
    @SerializedName("message_pricing")
    val messagePricing: Int,
    @SerializedName("uid")
    val userId: String
)

/*
 * Gson fills this from a JSON reply that carries a UserDiscounts object under the "bundle" key,
 * along with httpCode and a success flag.
 */
package com.valvodor.loyalfanscreator.data.model.response

import com.valvodor.loyalfanscreator.usersettingslib.response.UserDiscounts
import com.google.gson.annotations.SerializedName

data class CreateSubscriptionBundleResponse(
    @SerializedName("bundle") val bundle: UserDiscounts,
    @SerializedName("httpCode") val httpCode: Int,
    @SerializedName("success") val success: Boolean
)

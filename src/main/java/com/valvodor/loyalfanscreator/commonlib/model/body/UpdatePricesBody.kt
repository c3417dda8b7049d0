/*
 * Gson-mapped request body for updating prices; subscription and video-call prices may be left
 * null, but a private price must be given.
 */
package com.valvodor.loyalfanscreator.commonlib.model.body

import com.google.gson.annotations.SerializedName

data class UpdatePricesBody(
    @SerializedName("subscription_price") val subscription: Double? = null,
    @SerializedName("videocall_price") val videoCall: Double? = null,
    @SerializedName("private_price") val `private`: Double
)

/*
 * Carries discount, price, saving and month-count figures for an add-on, mapped by Gson to the
 * snake_case JSON keys in each SerializedName annotation.
 */
package com.valvodor.loyalfanscreator.messagecomposerlib.model

import com.google.gson.annotations.SerializedName

data class AddonDataBody(
    @SerializedName("discount")
    val discount: Double,
    @SerializedName("discounted_price")
    val discountedPrice: Double,
    @SerializedName("months")
    val monthsDuration: Int,
    @SerializedName("save")
    val savePrice: Double,
    @SerializedName("total_price")
    val totalPrice: Double
)

/*
 * Gson-mapped record of one sale, holding its amount, type, user and highest-contributor flag; the
 * amount is read from the JSON key "tipped", not "price".
 */
package com.valvodor.loyalfanscreator.postlib.model.revenue

import com.valvodor.loyalfanscreator.userlib.model.User
import com.google.gson.annotations.SerializedName

data class PostSale(
    @SerializedName("tipped") val price: Double,
    @SerializedName("type") val saleType: String,
    @SerializedName("user") val user: User,
    @SerializedName("highest_contributor") val highestContributor: Boolean
)

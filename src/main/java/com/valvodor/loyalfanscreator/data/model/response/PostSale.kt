/*
 * Gson model of one sale: price is read from the JSON key tipped, along with a type string and the
 * User.
 */
package com.valvodor.loyalfanscreator.data.model.response

import com.valvodor.loyalfanscreator.userlib.model.User
import com.google.gson.annotations.SerializedName

data class PostSale(
    @SerializedName("tipped")
    val price: Double,
    @SerializedName("type")
    val saleType: String,
    @SerializedName("user")
    val user: User
)

/*
 * Gson body identifying an audience by uid with a targeting string.
 */
package com.valvodor.loyalfanscreator.model.body

import com.google.gson.annotations.SerializedName

data class PostAudience(
    @SerializedName("uid")
    val id : String,
    @SerializedName("targeting")
    val target : String
)

/*
 * Gson body that maps each option key to a Double and carries a Double target.
 */
package com.valvodor.loyalfanscreator.model.body.post

import com.google.gson.annotations.SerializedName

data class CreatePostFundraising(
    @SerializedName("options") val options: Map<String, Double>,
    @SerializedName("target") val target: Double
)

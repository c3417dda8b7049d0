/*
 * Carries fundraising options as a map from string keys to Double values, plus a Double target,
 * serialized by Gson.
 */
package com.valvodor.loyalfanscreator.postlib.model

import com.google.gson.annotations.SerializedName

data class CreatePostFundraising(
    @SerializedName("options")
    val options: Map<String, Double>,
    @SerializedName("target")
    val target: Double
)

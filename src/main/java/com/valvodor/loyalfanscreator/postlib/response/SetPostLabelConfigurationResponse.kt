/*
 * Gson-mapped acknowledgement of a post label configuration update, holding only the HTTP status
 * code and success flag.
 */
package com.valvodor.loyalfanscreator.postlib.response

import com.google.gson.annotations.SerializedName

data class SetPostLabelConfigurationResponse(
    @SerializedName("httpCode")
    val httpCode: Int,
    @SerializedName("success")
    val success: Boolean
)

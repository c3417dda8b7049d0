/*
 * Gson model that carries only the success flag of a user report reply.
 */
package com.valvodor.loyalfanscreator.data.model.response

import com.google.gson.annotations.SerializedName

data class ReportUserResponse(
    @SerializedName("success") val success : Boolean)

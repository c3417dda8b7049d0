package com.valvodor.loyalfanscreator.systemstatuslib.model

import com.google.gson.annotations.SerializedName

//This is a wrap class for api return json data
data class SystemStatusResponse(
        @SerializedName("success")
        val success: Boolean,
        @SerializedName("httpCode")
        val httpCode: Int,
        @SerializedName("status")
        val status: SystemStatus
)

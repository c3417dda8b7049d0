package com.valvodor.loyalfanscreator.createstorylib.model

import com.google.gson.annotations.SerializedName

// CreateStory response
data class CreateStoryResponse(
    @SerializedName("success")
    val success: Boolean,  // Whether the creation was successful
    @SerializedName("httpCode")
    val httpCode: Int,  // HTTP status code for the operation
    @SerializedName("message")
    val message: String? = null,  // Optional message
    @SerializedName("data")
    val responseData: ResponseData? = null,  // Optional data, can be null
)

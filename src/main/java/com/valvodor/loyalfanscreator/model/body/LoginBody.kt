/*
 * Gson login body where username and password are required, and request and visitor ids, method,
 * code, picked_method and key are optional.
 */
package com.valvodor.loyalfanscreator.model.body

import com.google.gson.annotations.SerializedName

/**
 * key alone is a var, so it can be assigned after the body is built.
 */
data class LoginBody(
    @SerializedName("username")
    val username: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("request_id")
    val requestId: String? = null,
    @SerializedName("visitor_id")
    val visitorId: String? = null,
    @SerializedName("method")
    val method: String? = null,
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("picked_method")
    val pickedMethod: String? = null,
    @SerializedName("key")
    var key: String? = null,
)

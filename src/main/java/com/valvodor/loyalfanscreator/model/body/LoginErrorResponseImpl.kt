/*
 * Gson-mapped body of a failed login reply, read through LoginErrorResponse: besides error text it
 * tells whether a two-factor step is needed, gives that step's challenge config and flags a
 * rejected code.
 */
package com.valvodor.loyalfanscreator.model.body

import com.valvodor.loyalfanscreator.commonlib.model.response.LoginErrorResponse
import com.valvodor.loyalfanscreator.usersettingslib.response.SecurityTwoFaDefaultConfigResponse
import com.google.gson.annotations.SerializedName

/**
 * Only words sits outside the interface, so callers can reach it through this concrete type alone;
 * every field except success has a default.
 */
data class LoginErrorResponseImpl(
    @SerializedName("success")
    override val success: Boolean?,
    @SerializedName("httpCode")
    override val httpCode: Int? = null,
    @SerializedName("message")
    override val message: String? = null,
    @SerializedName("messages")
    override val messages: Map<String, List<String>>? = null,
    @SerializedName("words")
    val words: String? = null,
    @SerializedName("two_fa_required")
    override val twoFaRequired: Boolean? = null,
    @SerializedName("challenge")
    override val challengeConfig: SecurityTwoFaDefaultConfigResponse? = null,
    @SerializedName("invalid_code")
    override val invalidCode: Boolean = false
) : LoginErrorResponse {
    // Falls back to the first entry of the first message list when no plain message is set
    override val errorMessage: String?
        get() = message ?: messages?.values?.firstOrNull()?.firstOrNull()
}

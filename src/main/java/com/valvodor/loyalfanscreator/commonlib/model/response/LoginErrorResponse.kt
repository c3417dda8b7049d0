/*
 * Lists what a failed login reply may carry: message texts, a two-factor flag with its challenge
 * config, the HTTP code and message lists keyed by name. Only invalidCode is non-nullable.
 */
package com.valvodor.loyalfanscreator.commonlib.model.response

interface LoginErrorResponse {
    val message: String?
    val success: Boolean?
    val errorMessage: String?

    val twoFaRequired: Boolean?
    val challengeConfig: SecurityTwoFaDefaultConfigResponseInterface?

    val httpCode: Int?
    val messages: Map<String, List<String>>?
    val invalidCode: Boolean
}

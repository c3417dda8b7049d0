/*
 * Describes a two-factor setup: the default method, a key, an email and phone number, and flags
 * for which of TOTP, SMS and email exist.
 */
package com.valvodor.loyalfanscreator.commonlib.model.response

interface SecurityTwoFaDefaultConfigResponseInterface {
    val defaultMethod: String?
    val key: String?
    val email: String?
    val phoneNumber: String?
    val hasTotp: Boolean?
    val hasSms: Boolean?
    val hasEmail: Boolean?
}

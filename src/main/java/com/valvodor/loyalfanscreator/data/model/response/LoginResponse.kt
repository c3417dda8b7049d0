/*
 * Login result with a flag, token, confirmed as an Int, a message and the User. No SerializedName
 * is used, so JSON keys must equal the property names.
 */
package com.valvodor.loyalfanscreator.data.model.response

import com.valvodor.loyalfanscreator.userlib.model.User

data class LoginResponse(
    val loggedIn: Boolean,
    val token: String,
    val confirmed: Int,
    val stringMessage: String,
    val user: User
)

/*
 * Decoded balance reply holding only a UserBalance, with no success flag or HTTP code.
 */
package com.valvodor.loyalfanscreator.userlib.response

import com.valvodor.loyalfanscreator.userlib.model.UserBalance
import com.google.gson.annotations.SerializedName

data class UserBalanceResponse(
    @SerializedName("balance") val balance: UserBalance
)

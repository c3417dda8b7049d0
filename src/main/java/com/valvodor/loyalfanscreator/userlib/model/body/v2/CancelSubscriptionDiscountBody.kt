/*
 * Gson data naming one user; the property userId is written under the JSON key user_uid.
 */
package com.valvodor.loyalfanscreator.userlib.model.body.v2

import com.google.gson.annotations.SerializedName

data class CancelSubscriptionDiscountBody(@SerializedName("user_uid") val userId: String)

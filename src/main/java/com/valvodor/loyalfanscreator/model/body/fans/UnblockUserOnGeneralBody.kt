/*
 * Wraps one uid, which Gson writes under the JSON key uid.
 */
package com.valvodor.loyalfanscreator.model.body.fans

import com.google.gson.annotations.SerializedName

data class UnblockUserOnGeneralBody(
    @SerializedName(value = "uid") val uid: String
)

/*
 * Wraps one uid, which Gson serializes under the JSON key uid.
 */
package com.valvodor.loyalfanscreator.model.body.fans

import com.google.gson.annotations.SerializedName

data class RemoveUserBody(
    @SerializedName("uid") val uid: String
)

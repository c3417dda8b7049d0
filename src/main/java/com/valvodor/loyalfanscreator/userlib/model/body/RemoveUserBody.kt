/*
 * Carries one user id, which Gson writes under the JSON key uid.
 */
package com.valvodor.loyalfanscreator.userlib.model.body

import com.google.gson.annotations.SerializedName

data class RemoveUserBody(
    @SerializedName("uid") val userId: String
)

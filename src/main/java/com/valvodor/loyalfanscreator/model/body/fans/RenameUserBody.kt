/*
 * Pairs a uid with a name, which Gson writes under the keys uid and name.
 */
package com.valvodor.loyalfanscreator.model.body.fans

import com.google.gson.annotations.SerializedName

data class RenameUserBody(
    @SerializedName("uid") val uid: String,
    @SerializedName("name") val name: String
)

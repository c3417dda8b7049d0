/*
 * Pairs a uid and a name, which Gson writes under keys of the same names.
 */
package com.valvodor.loyalfanscreator.userlib.model.body

import com.google.gson.annotations.SerializedName

data class RenameUserBody(
    @SerializedName("uid") val uid: String,
    @SerializedName("name") val name: String,
)

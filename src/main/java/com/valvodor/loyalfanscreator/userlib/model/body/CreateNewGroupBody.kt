/*
 * Body for creating a group; groupName is sent under the JSON key name.
 */
package com.valvodor.loyalfanscreator.userlib.model.body

import com.google.gson.annotations.SerializedName

data class CreateNewGroupBody(
    @SerializedName("name")
    val groupName: String,
)

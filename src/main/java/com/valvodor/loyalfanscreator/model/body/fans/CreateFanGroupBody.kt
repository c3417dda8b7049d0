/*
 * Gson request body holding a new fan group's name under the JSON key "name".
 */
package com.valvodor.loyalfanscreator.model.body.fans

import com.google.gson.annotations.SerializedName

data class CreateFanGroupBody(
    @SerializedName("name")
    val name: String
)

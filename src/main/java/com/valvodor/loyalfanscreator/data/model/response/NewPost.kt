/*
 * Gson model that reads the JSON "uid" key into the id property.
 */
package com.valvodor.loyalfanscreator.data.model.response

import com.google.gson.annotations.SerializedName

data class NewPost(
    @SerializedName("uid")
    val id: String
)

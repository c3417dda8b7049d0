/*
 * Gson request body holding one group uid under the JSON key "uid".
 */
package com.valvodor.loyalfanscreator.model.body.fans

import com.google.gson.annotations.SerializedName

data class DeleteGroupBody(
    @SerializedName("uid")
    val uid: String
)

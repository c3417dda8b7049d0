/*
 * Gson body sending the enable flag under the JSON key status.
 */
package com.valvodor.loyalfanscreator.model.body

import com.google.gson.annotations.SerializedName

data class EnableVideoCallBody(
    @SerializedName("status")
    val enable: Boolean
)

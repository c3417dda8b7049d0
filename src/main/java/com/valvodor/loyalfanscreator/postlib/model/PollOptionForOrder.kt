/*
 * Gson-mapped poll option with its position and field name, where id may be null.
 */
package com.valvodor.loyalfanscreator.postlib.model

import com.google.gson.annotations.SerializedName

data class PollOptionForOrder(
    @SerializedName("uid") val id: String?,
    @SerializedName("position") val position: Int,
    @SerializedName("field_name") val name: String
)

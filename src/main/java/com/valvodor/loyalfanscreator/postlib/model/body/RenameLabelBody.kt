/*
 * Gson request body that gives the label with this id a new name.
 */
package com.valvodor.loyalfanscreator.postlib.model.body

import com.google.gson.annotations.SerializedName

data class RenameLabelBody(
    @SerializedName("id")
    val labelId: Int,
    @SerializedName("name")
    val labelName: String
)

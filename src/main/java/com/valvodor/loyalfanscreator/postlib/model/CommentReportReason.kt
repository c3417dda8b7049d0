/*
 * Gson-mapped comment report reason; its JSON name field fills title.
 */
package com.valvodor.loyalfanscreator.postlib.model

import com.google.gson.annotations.SerializedName

data class CommentReportReason(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val title: String,
)

/*
 * Gson maps one report reason onto this, renaming the JSON keys "name", "code", "type" and
 * "required_text".
 */
package com.valvodor.loyalfanscreator.userlib.response.v2

import com.google.gson.annotations.SerializedName

/**
 * Reasons nest through children to form a tree, and both children and isTextRequired may be null.
 */
data class UserReportReason(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val reasonDescription: String,
    @SerializedName("code")
    val reasonCode: String,
    @SerializedName("type")
    val reasonType: String,
    @SerializedName("children")
    val children: List<UserReportReason>? = null,
    @SerializedName("required_text")
    val isTextRequired: Boolean? = false
)

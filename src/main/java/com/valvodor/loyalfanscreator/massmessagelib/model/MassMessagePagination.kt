/*
 * Carries the current and last page numbers that Gson reads from snake_case keys.
 */
package com.valvodor.loyalfanscreator.massmessagelib.model

import com.google.gson.annotations.SerializedName

data class MassMessagePagination(
    @SerializedName("current_page")
    val currentPage: Int,
    @SerializedName("last_page")
    val lastPage: Int,
)

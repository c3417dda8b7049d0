/*
 * Gson fills this pagination block from the JSON keys total, per_page, current_page and last_page.
 * All four are declared as non-nullable Ints.
 */
package com.valvodor.loyalfanscreator.commonlib.model.response

import com.google.gson.annotations.SerializedName

data class NoTokenPageMeta(
    @SerializedName("total")
    val total: Int,
    @SerializedName("per_page")
    val perPage: Int,
    @SerializedName("current_page")
    val currentPage: Int,
    @SerializedName("last_page")
    val lastPage: Int
)

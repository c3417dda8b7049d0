/*
 * Gson model holding the current_page and last_page integers of a paged response.
 */
package com.valvodor.loyalfanscreator.usersettingslib.model

import com.google.gson.annotations.SerializedName

data class Pagination(
    @SerializedName("current_page")
    val currentPage: Int,
    @SerializedName("last_page")
    val lastPage: Int,
)

/*
 * Gson-mapped paging state: the current page number and whether it is the last.
 */
package com.valvodor.loyalfanscreator.postlib.model.revenue

import com.google.gson.annotations.SerializedName

data class PaginationObject(
    @SerializedName("is_last_page") val lastPage : Boolean,
    @SerializedName("page") val page : Int
)

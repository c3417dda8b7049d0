/*
 * Gson model of paging state: the current page number and a last-page flag.
 */
package com.valvodor.loyalfanscreator.data.model.response

import com.google.gson.annotations.SerializedName

data class PaginationObject(

    @SerializedName("is_last_page")
    val lastPage: Boolean,
    @SerializedName("page")
    val page: Int
)

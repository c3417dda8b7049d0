/*
 * Body asking for one page of groups, with limit as the page size and page choosing which page.
 */
package com.valvodor.loyalfanscreator.userlib.model.body

import com.google.gson.annotations.SerializedName

data class GetAllGroupsBody(
    @SerializedName("limit")
    val limit: Int,

    @SerializedName("page")
    val page: Int,
)

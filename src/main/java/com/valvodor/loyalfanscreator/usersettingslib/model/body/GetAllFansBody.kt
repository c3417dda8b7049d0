/*
 * Gson-mapped search text and page number, where page is required and search may be null.
 */
package com.valvodor.loyalfanscreator.usersettingslib.model.body

import com.google.gson.annotations.SerializedName

data class GetAllFansBody(
    @SerializedName("search") val search: String?,
    @SerializedName("page") val page: Int
)

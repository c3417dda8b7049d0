/*
 * Gson-mapped sort, direction, search and page values, with direction using the JSON key "dir".
 */
package com.valvodor.loyalfanscreator.usersettingslib.model.body

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so callers can set any subset.
 */
data class GetAllFanGroupsBody(

    @SerializedName("sort" ) val sort: String? = null,
    @SerializedName("dir"  ) val direction: String? = null,
    @SerializedName("search"    ) val search: String? = null,
    @SerializedName("page"    ) val page: Int? = null

)

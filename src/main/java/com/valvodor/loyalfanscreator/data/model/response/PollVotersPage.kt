/*
 * Gson model of page metadata: the total count, the current page and the last page.
 */
package com.valvodor.loyalfanscreator.data.model.response

import com.google.gson.annotations.SerializedName

data class PollVotersPage(
    @SerializedName("total") val total: Int,
    @SerializedName("current_page") val currentPage: Int,
    @SerializedName("last_page") val lastPage: Int
)

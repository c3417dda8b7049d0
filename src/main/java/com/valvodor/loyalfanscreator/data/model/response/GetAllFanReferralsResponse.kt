/*
 * Gson reads fan referrals from the JSON key list as Subscriber entries, along with paging data
 * from page_meta; the list is nullable and needs a null check.
 */
package com.valvodor.loyalfanscreator.data.model.response

import com.valvodor.loyalfanscreator.commonlib.model.response.NoTokenPageMeta
import com.google.gson.annotations.SerializedName

data class GetAllFanReferralsResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("list") val referrals: List<Subscriber>?,
    @SerializedName("page_meta") val pageMeta: NoTokenPageMeta
)

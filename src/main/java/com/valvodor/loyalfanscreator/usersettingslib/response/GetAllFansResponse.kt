/*
 * Holds one page of a fan list reply decoded by Gson, with its success flag, message text and
 * paging data.
 */
package com.valvodor.loyalfanscreator.usersettingslib.response

import com.valvodor.loyalfanscreator.commonlib.model.response.NoTokenPageMeta
import com.google.gson.annotations.SerializedName

/**
 * The JSON key followers fills fans, which is nullable, so callers must handle a missing list.
 */
data class GetAllFansResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("followers")
    val fans: List<Fan>?,
    @SerializedName("page_meta")
    val pageMeta: NoTokenPageMeta
)

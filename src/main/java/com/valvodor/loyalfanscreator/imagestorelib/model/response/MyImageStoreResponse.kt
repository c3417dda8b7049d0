/*
 * One page of image store items from the API, with the success flag, HTTP code and paging
 * metadata, mapped by Gson from JSON.
 */
package com.valvodor.loyalfanscreator.imagestorelib.model.response

import com.valvodor.loyalfanscreator.imagestorelib.model.common.PageMeta
import com.google.gson.annotations.SerializedName

data class MyImageStoreResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("httpCode") val httpCode: Int,
    @SerializedName("list") val list: List<ImageStoreItem>,
    @SerializedName("page_meta") val pageMeta: PageMeta
)

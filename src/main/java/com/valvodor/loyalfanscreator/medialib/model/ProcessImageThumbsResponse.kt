/*
 * Gson fills these from the "original" and "sm" keys, and either may be null.
 */
package com.valvodor.loyalfanscreator.medialib.model

import com.google.gson.annotations.SerializedName

data class ProcessImageThumbsResponse(
        @SerializedName("original")
        val original : String?,
        @SerializedName("sm")
        val small: String?
)

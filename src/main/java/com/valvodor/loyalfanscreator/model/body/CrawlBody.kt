/*
 * Gson serializes this as a JSON object with a single "url" key.
 */
package com.valvodor.loyalfanscreator.model.body

import com.google.gson.annotations.SerializedName

data class CrawlBody(
    @SerializedName("url") val url: String,
)

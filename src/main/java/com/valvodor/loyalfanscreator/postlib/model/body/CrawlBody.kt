/*
 * Holds one url string, which Gson writes under the key url.
 */
package com.valvodor.loyalfanscreator.postlib.model.body

import com.google.gson.annotations.SerializedName

data class CrawlBody(
	@SerializedName("url")
	val url: String
)

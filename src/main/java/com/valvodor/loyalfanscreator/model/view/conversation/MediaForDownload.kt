/*
 * Pairs one media type string with the list of URLs to download.
 */
package com.valvodor.loyalfanscreator.model.view.conversation

data class MediaForDownload(
    val mediaType: String,
    val mediaUrls: List<String>
)

/*
 * Pairs the video store's list items with optional search text, which defaults to null.
 */
package com.valvodor.loyalfanscreator.model.view.videostore

data class DisplayableVideoStore(
    val videoStoreList: List<DisplayableVideoObject>,
    val searchInput: String?=null
)

/*
 * Plain holder, with no serialization annotations, that pairs a batch of StoryResponse items with
 * the number of the next page.
 */
package com.valvodor.loyalfanscreator.storieslib.model

data class StoriesList(
    val nextPage: Int,
    val stories: List<StoryResponse>,
)

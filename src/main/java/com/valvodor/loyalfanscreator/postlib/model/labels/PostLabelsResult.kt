/*
 * Pairs one page of post labels with the page number to request next.
 */
package com.valvodor.loyalfanscreator.postlib.model.labels

data class PostLabelsResult(
    val postLabelsList: List<PostLabelModel>,
    val nextPage: Int
)

/*
 * Bundles a created label's id, name, post count and cover image sets.
 */
package com.valvodor.loyalfanscreator.postlib.model.labels

data class CreatePostLabelResult(
    val labelCovers: List<LabelCoverModel>,
    val labelId: Int,
    val labelName: String,
    val postCount: Int
)

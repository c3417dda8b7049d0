/*
 * Bundles a list of posts with an integer nextPage value.
 */
package com.valvodor.loyalfanscreator.postlib.model.audiostore

import com.valvodor.loyalfanscreator.postlib.model.PostModel

data class AudioStoreResult(
    val postList: List<PostModel>,
    val nextPage: Int
)

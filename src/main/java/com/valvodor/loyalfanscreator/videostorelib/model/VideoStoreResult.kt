/*
 * Carries a list of posts together with an integer next page number.
 */
package com.valvodor.loyalfanscreator.videostorelib.model

import com.valvodor.loyalfanscreator.postlib.model.PostModel

data class VideoStoreResult(
    val videoStoreList: List<PostModel>,
    val nextPage: Int,
)

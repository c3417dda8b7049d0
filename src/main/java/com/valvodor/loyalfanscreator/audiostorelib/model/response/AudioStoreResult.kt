/*
 * Plain holder of audio posts and a nextPage number, without Gson key names.
 */
package com.valvodor.loyalfanscreator.audiostorelib.model.response

import com.valvodor.loyalfanscreator.postlib.model.PostModel

data class AudioStoreResult(
    val audioStoreList: List<PostModel>,
    val nextPage: Int
)

package com.valvodor.loyalfanscreator.imagestorelib.model.response

import com.valvodor.loyalfanscreator.imagestorelib.model.common.ImageUploadObject
import com.valvodor.loyalfanscreator.userlib.model.ImageModel

/** An episode of a series as the editor works on it, built from EpisodeDataResponse. */
data class EpisodeData(
    val uid: String,
    val title: String? = null,
    val content: String? = null,
    val type: String? = null,
    val position: Int? = null,
    val images: List<ImageUploadObject>? = null,
    val cover: ImageModel? = null
)

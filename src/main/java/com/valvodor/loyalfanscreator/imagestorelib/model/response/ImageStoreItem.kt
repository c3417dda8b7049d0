package com.valvodor.loyalfanscreator.imagestorelib.model.response

import com.valvodor.loyalfanscreator.postlib.model.PostPhotos
import com.valvodor.loyalfanscreator.userlib.model.ImageModel

/**
 * Keeps total and uses each photo's medium URL as both the rich medium thumbnail and the
 * thumbnail.
 */
fun PostPhotos.toImageStorePhotos(): ImageStorePhotos =
    ImageStorePhotos(this.total, this.photos.map { ImageModel(richMediumThumbnailUrl = it.images.medium, richOriginalThumbnailUrl = it.images.original).apply { thumbnail = it.images.medium } })

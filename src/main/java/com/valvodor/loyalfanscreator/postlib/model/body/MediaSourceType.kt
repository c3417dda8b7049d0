/*
 * Holds the two media source codes as compile-time string constants.
 */
package com.valvodor.loyalfanscreator.postlib.model.body

class MediaSourceType {
    companion object {
        const val MEDIA_CLOUD_TYPE = "MC"
        const val UPLOAD_TYPE = "UPL"
    }
}

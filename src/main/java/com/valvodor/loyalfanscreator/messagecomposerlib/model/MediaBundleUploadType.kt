/*
 * Groups the string codes that mark where a media bundle entry came from, read as constants
 * through the interface's companion object.
 */
package com.valvodor.loyalfanscreator.messagecomposerlib.model

interface MediaBundleUploadType {
    companion object {
        const val UPLOAD = "UPL"
        const val MEDIA_CLOUD = "MC"
        const val GENERATED = "GENERATED"
    }
}

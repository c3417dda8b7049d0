/*
 * Groups the string constants used for MediaCloudFile kinds, covering media formats and folders.
 */
package com.valvodor.loyalfanscreator.mediacloudlib.model

interface MediaCloudFileType {
    companion object {
        const val AUDIO = "audio"
        const val VIDEO = "video"
        const val IMAGE = "image"
        const val FOLDER = "folder"
        const val GIF = "gif"
    }
}

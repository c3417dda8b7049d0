/*
 * Holds plain string constants for event kinds such as upload, move and rename, and for targets
 * such as posts, messages and media stores, kept in an interface's companion object.
 */
package com.valvodor.loyalfanscreator.mediacloudlib.model

interface FileEventType {
    companion object {
        const val MEDIA_CLOUD_POST = "POST"
        const val MEDIA_CLOUD_MESSAGE = "MESSAGE"
        const val POST_VIDEO_STORE = "POST_VIDEO_STORE"
        const val POST_AUDIO_STORE = "POST_AUDIO_STORE"
        const val MASS_MESSAGE = "MASS_MESSAGE"
        const val SCHEDULED_POST = "SCHEDULED_POST"
        const val UPLOAD = "UPLOAD"
        const val MOVE = "MOVE"
        const val RENAME = "RENAME"
    }
}

/*
 * Stages of a media upload, with NONE being the default in MediaUploadInfo.
 */
package com.valvodor.loyalfanscreator.awswrapper.model

enum class MediaUploadState {
    NONE,
    UPLOADING,
    FAILED,
    COMPLETED,
    CANCELED
}

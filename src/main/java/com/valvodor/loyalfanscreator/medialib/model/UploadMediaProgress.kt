/*
 * Closed set of media upload states: progress, canceled or failed with a retry hint, success with
 * file name and optional type details, and an empty placeholder shared as NULL_OBJECT.
 */
package com.valvodor.loyalfanscreator.medialib.model

sealed class UploadMediaProgress {
    data class UploadMediaUpdate(val progress: Int = 0):UploadMediaProgress()
    data class UploadMediaCanceled(val showRetry: Boolean):UploadMediaProgress()
    data class UploadMediaFailed(val showRetry: Boolean):UploadMediaProgress()
    data class UploadMediaSuccess(val filename : String, val extension : String? = null, val audioMime : String? = null):UploadMediaProgress()
    data class EmptyProgress(private val empty: Boolean = true) : UploadMediaProgress()


    companion object{
        val NULL_OBJECT = EmptyProgress(true)
    }
}

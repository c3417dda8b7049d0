/*
 * Snapshot of one upload: its state, progress, response text, file name and optional media Uri,
 * each defaulting to NONE, zero, empty or null.
 */
package com.valvodor.loyalfanscreator.awswrapper.model

import android.net.Uri

data class MediaUploadInfo(
        val state: MediaUploadState = MediaUploadState.NONE,
        val progress: Int = 0,
        val response: String = "",
        val filename: String = "",
        val uriToMedia: Uri? = null
)

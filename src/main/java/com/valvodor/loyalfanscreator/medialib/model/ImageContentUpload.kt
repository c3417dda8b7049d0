/*
 * Tracks an image upload's state and its reply text; only uriToFile is var, so it can change after
 * construction.
 */
package com.valvodor.loyalfanscreator.medialib.model

import android.net.Uri

data class ImageContentUpload(
    val completed: Boolean = false,
    val failed: Boolean = false,
    val uploadProgress: Int = 0,
    val response: String = "",
    var uriToFile: Uri? = null,
)

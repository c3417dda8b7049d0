/*
 * Tracks one file upload's state; every flag starts false and progress starts at zero.
 */
package com.valvodor.loyalfanscreator.medialib.model

data class FileContentUpload(
    val completed: Boolean = false,
    val failed: Boolean = false,
    val canceled: Boolean = false,
    val uploadProgress: Int = 0,
)

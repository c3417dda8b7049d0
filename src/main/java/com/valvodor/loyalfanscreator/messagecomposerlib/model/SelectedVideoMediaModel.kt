/*
 * Parcelable record of one selected video: id, optional uri and duration, lock and download flags,
 * and cover fields, several with an original counterpart.
 */
package com.valvodor.loyalfanscreator.messagecomposerlib.model

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class SelectedVideoMediaModel(
    val id: Int,
    val uri: Uri? = null,
    val duration: Double? = 0.0,
    var isLocked: Boolean = false,
    var isParentLocked: Boolean = false,
    var allowDownload: Boolean = false,
    val uploadValue: String? = null,
    val originalCoverUrl: String? = null,
    var coverUrl: String? = null,
    var uploadCoverType: String? = null,
    var originalUploadCoverType: String? = null,
    var uploadCoverValue: String? = null,
    var originalUploadCoverValue: String? = null,
    var generatedCovers: List<SelectedVideoMediaCover> = listOf()
) : Parcelable

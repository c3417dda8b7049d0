/*
 * Parcelable record of one download's id, type and source; retryCount is a var, so it can change
 * after construction, and it starts at zero.
 */
package com.valvodor.loyalfanscreator.model.view.download

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DownloadMediaData(
    val dataId: String,
    val dataType: String,
    val dataSource: String,
    var retryCount: Int = 0
) : Parcelable

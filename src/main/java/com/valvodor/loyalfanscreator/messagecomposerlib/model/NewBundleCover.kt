package com.valvodor.loyalfanscreator.messagecomposerlib.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Model của đường dẫn ảnh bìa bundle mới.
 *
 * Bundle có ảnh bìa gốc và ảnh nhỏ.
 */
@Parcelize
data class NewBundleCover(
    @SerializedName("original") val original: String?,
    @SerializedName("sm") val small: String?
) : Parcelable

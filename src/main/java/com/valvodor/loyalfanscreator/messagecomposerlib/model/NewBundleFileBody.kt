package com.valvodor.loyalfanscreator.messagecomposerlib.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Model file đính kèm của bundle mới.
 *
 * Body file có loại ([type]) và giá trị ([value]).
 */
@Parcelize
data class NewBundleFileBody(
    @SerializedName("type") val type: String,
    @SerializedName("value") val value: String
) : Parcelable

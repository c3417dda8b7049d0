/*
 * Describes a GIF file for a post as JSON value and type, and @Parcelize lets it be passed in a
 * Bundle.
 */
package com.valvodor.loyalfanscreator.postlib.model.body

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class GifPost constructor(
    @SerializedName("value")
    val fileName: String,
    @SerializedName("type")
    val type:String = "UPL"
) : Parcelable {
}

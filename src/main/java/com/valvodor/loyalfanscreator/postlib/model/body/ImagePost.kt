/*
 * Image counterpart of the GIF body: fileName serializes as value, and type defaults to "UPL" when
 * not given.
 */
package com.valvodor.loyalfanscreator.postlib.model.body

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImagePost constructor(
    @SerializedName("value")
    val fileName: String,
    @SerializedName("type")
    val type:String = "UPL"
):Parcelable

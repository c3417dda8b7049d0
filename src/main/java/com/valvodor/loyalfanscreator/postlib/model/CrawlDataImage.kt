/*
 * Describes one image of a CrawlData by URL, width, height, size and MIME type; the property names
 * differ from the JSON keys, so Gson maps them through SerializedName.
 */
package com.valvodor.loyalfanscreator.postlib.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CrawlDataImage(
    @SerializedName("url")
    val imageUrl: String,
    @SerializedName("width")
    val imageWidth: Int,
    @SerializedName("height")
    val imageHeight: Int,
    @SerializedName("size")
    val imageSize: Int,
    @SerializedName("mime")
    val imageMime: String
): Parcelable

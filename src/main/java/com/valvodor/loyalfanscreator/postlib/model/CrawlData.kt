/*
 * Holds a URL and its type, optional title and description, a main image with width and height,
 * and a list of CrawlDataImage entries; Gson maps it through the serialized names, and it can pass
 * between Android components as a Parcelable.
 */
package com.valvodor.loyalfanscreator.postlib.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CrawlData(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("url")
    val url: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("image")
    var image: String?,
    @SerializedName("imageWidth")
    var imageWidth: Int?,
    @SerializedName("imageHeight")
    var imageHeight: Int?,
    @SerializedName("images")
    val images: List<CrawlDataImage>? = null,
    @SerializedName("host")
    val hostUrl: String? = null,
    @SerializedName("code")
    val code: String? = null

): Parcelable

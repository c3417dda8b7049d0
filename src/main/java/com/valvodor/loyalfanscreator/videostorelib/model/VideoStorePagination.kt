/*
 * Page position data read from the current_page and last_page keys, made Parcelable by the
 * Parcelize plugin.
 */
package com.valvodor.loyalfanscreator.videostorelib.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class VideoStorePagination(
    @SerializedName("current_page") val currentPage: Int,
    @SerializedName("last_page") val lastPage: Int
) : Parcelable

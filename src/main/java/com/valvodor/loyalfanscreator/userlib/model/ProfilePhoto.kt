/*
 * Wraps a profile photo's nullable image data from the JSON key images.
 */
package com.valvodor.loyalfanscreator.userlib.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class ProfilePhoto(
    @SerializedName("images")
    val images: ImageModel?
) :
    Parcelable

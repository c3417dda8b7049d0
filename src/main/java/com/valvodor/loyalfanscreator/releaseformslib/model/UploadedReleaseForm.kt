/*
 * Pairs an uploaded release form value with its source, which defaults to "UPL" when built in
 * Kotlin without one.
 */
package com.valvodor.loyalfanscreator.releaseformslib.model

import com.google.gson.annotations.SerializedName

data class UploadedReleaseForm(
    @SerializedName("source") val source: String = "UPL",
    @SerializedName("value") val value: String
)

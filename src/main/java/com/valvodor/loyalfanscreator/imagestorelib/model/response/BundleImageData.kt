/*
 * Wraps a bundle's photo list with a total count that Gson reads from key total.
 */
package com.valvodor.loyalfanscreator.imagestorelib.model.response

import com.google.gson.annotations.SerializedName

/**
 * count comes from the payload, not from the list size.
 */
data class BundleImageData(
    @SerializedName("photos")
    val images: List<BundleImage>,
    @SerializedName("total")
    val count: Int
)

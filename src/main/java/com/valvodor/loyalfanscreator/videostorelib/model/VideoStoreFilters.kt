/*
 * Holds the chosen price and length filter strings and a downloadable flag.
 */
package com.valvodor.loyalfanscreator.videostorelib.model

import java.io.Serializable

data class VideoStoreFilters(
    val videoPriceFilters: List<String> = listOf(),
    val videoLengthFilters: List<String> = listOf(),
    val isDownloadable: Boolean = false,
) : Serializable

/*
 * Holds the individual flag and a price string for each message kind: text, images, video, GIF and
 * audio.
 */
package com.valvodor.loyalfanscreator.messagepricelib.model

data class PriceChangingDetails(
    val isIndividual: Boolean,
    val textMessagePrice: String,
    val imagesMessagePrice: String,
    val videoMessagePrice: String,
    val gifMessagePrice: String,
    val audioMessagePrice: String,
)

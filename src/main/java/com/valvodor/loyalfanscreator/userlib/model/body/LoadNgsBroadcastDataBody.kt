package com.valvodor.loyalfanscreator.userlib.model.body

import com.google.gson.annotations.SerializedName

/**
 * Request body for loading NGS broadcast data.
 * 
 * This data class holds the configuration parameters sent when loading
 * a broadcast, including stream settings, quality parameters, and broadcast configuration.
 * 
 * @param at Broadcast token, serialized as "token"
 * @param privacy Privacy level for the broadcast (default: "friends")
 * @param protocol Streaming protocol (default: "rtmp")
 * @param isPassthrough Whether to enable passthrough mode (default: true)
 * @param isAudio Whether to include audio in the broadcast (default: true)
 * @param isVideo Whether to include video in the broadcast (default: true)
 * @param isLowLatency Whether to enable low-latency streaming mode (default: false)
 * @param videoWidth Video frame width in pixels, serialized as "width" (required)
 * @param videoHeight Video frame height in pixels, serialized as "height" (required)
 * @param bitrate Video bitrate (default: 2500)
 * @param kind Broadcast kind/type (default: "broadcaster")
 * @param isPrewarmable Whether the broadcast can be prewarmed (default: false)
 * 
 * Example usage:
 * ```
 * val body = LoadNgsBroadcastDataBody(
 *     at = "broadcast-token-123",
 *     videoWidth = 1280,
 *     videoHeight = 720,
 *     bitrate = 2500
 * )
 * ```
 */
data class LoadNgsBroadcastDataBody (
    /** Broadcast token */
    @SerializedName("token")
    val at: String,
    /** Privacy level (default: "friends") */
    @SerializedName("privacy")
    val privacy: String = "friends",
    /** Streaming protocol (default: "rtmp") */
    @SerializedName("protocol")
    val protocol: String = "rtmp",
    /** Enable passthrough mode (default: true) */
    @SerializedName("isPassthrough")
    val isPassthrough: Boolean = true,
    /** Include audio in broadcast (default: true) */
    @SerializedName("isAudio")
    val isAudio: Boolean = true,
    /** Include video in broadcast (default: true) */
    @SerializedName("isVideo")
    val isVideo: Boolean = true,
    /** Enable low-latency mode (default: false) */
    @SerializedName("isLowLatency")
    val isLowLatency: Boolean = false,
    /** Video frame width in pixels (required) */
    @SerializedName("width")
    val videoWidth: Int,
    /** Video frame height in pixels (required) */
    @SerializedName("height")
    val videoHeight: Int,
    /** Video bitrate (default: 2500) */
    @SerializedName("bitrate")
    val bitrate: Int = 2500,
    /** Broadcast kind/type (default: "broadcaster") */
    @SerializedName("kind")
    val kind: String = "broadcaster",
    /** Whether broadcast can be prewarmed (default: false) */
    @SerializedName("isPrewarmable")
    val isPrewarmable: Boolean = false
)

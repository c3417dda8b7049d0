/*
 * Bundles a user's slug, id and name with a WebRTC SurfaceViewRenderer.
 */
package com.valvodor.loyalfanscreator.streaminglib.model

import org.webrtc.SurfaceViewRenderer

data class GoLiveUserRenderer(
    val userSlug: String,
    val userId: String,
    val userName: String,
    val userRenderer: SurfaceViewRenderer,
)

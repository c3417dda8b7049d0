package unnamed

import org.webrtc.SurfaceViewRenderer

/**
 * One creator's video slot in a cam jam: who it is, the renderer that shows the stream, the slot's
 * background drawable, and the round's wins, mute flag and tips.
 */
data class BattleParticipant(
    val userId: String,
    val name: String,
    val slug: String,
    val renderer: SurfaceViewRenderer,
    val iconRes: Int,
    val wins: Int,
    val isMuted: Boolean,
    val tips: Double
)

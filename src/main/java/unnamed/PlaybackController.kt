/*
 * Tracks one playback surface: it borrows a player from the optional pool, exposes buffering,
 * rendering, playing and seeking as observable states, and animates a scale value during fades.
 * fadeToggle runs the scale animation on the scope while rendering is true. release stops running
 * animations, resets the position state, returns the player to the pool and clears every source.
 * After release the player is null, so later fadeToggle calls only take the early path.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PlaybackController(
    val scope: CoroutineScope,
    val resourcePool: RippleFactory?,
    val config: ResultFunction,
) {
    var activeSource: ViewFactory2? = null
    var pendingSource: ViewFactory2? = null
    var lastSource: ViewFactory2? = null
    var ready = false
    val isBuffering: ParcelableMutableState<Boolean> = FlowBuilder.stateOf(false)
    val isRendering: ParcelableMutableState<Boolean> = FlowBuilder.stateOf(false)
    val isPlaying: ParcelableMutableState<Boolean> = FlowBuilder.stateOf(false)
    val isSeeking: ParcelableMutableState<Boolean> = FlowBuilder.stateOf(false)

    // 0x7FFFFFFF7FFFFFFF marks a position that has not been set yet
    var lastPosition = 9223372034707292159L
    var startOffset: Long = 0L

    /**
     * Taken from the pool once at construction, null when there is no pool, and handed back in
     * release.
     */
    var player: RippleInstance? = resourcePool?.create()

    val offset = AnimatableValue(
        DelayDuration(0L),
        RippleDrawer.offsetConverter,
        null,
        12
    )
    val scale = AnimatableValue(
        1f,
        RippleDrawer.floatConverter,
        null,
        12
    )
    val offsetState: ParcelableMutableState<DelayDuration> = FlowBuilder.stateOf(DelayDuration(0L))
    var positionUnset: Long = 9223372034707292159L

    /**
     * No new fade starts while one is running or when the source or player is missing; in that
     * case a playing controller is forced to full alpha and scale, and the call returns. Otherwise
     * rendering is set. When not playing, the player starts invisible with scale snapped to 0
     * before scale animates to 1 with source. The finally block clears rendering even if the
     * coroutine is cancelled.
     */
    fun fadeToggle() {
        val cp = player
        val source = activeSource
        if (isRendering.value || source == null || cp == null) {
            if (isEnabled()) {
                cp?.setAlpha(1f)
                scope.launch {
                    scale.snapTo(1f)
                }
            }
            return
        }
        setRendering(true)
        val toEnable = !isEnabled()
        if (toEnable) {
            cp.setAlpha(0f)
        }
        scope.launch {
            try {
                if (toEnable) {
                    scale.snapTo(0f)
                }
                scale.animateTo(1f, source)
                cp.setAlpha(1f)
            } finally {
                setRendering(false)
            }
        }
    }

    fun isEnabled(): Boolean {
        return isPlaying.value
    }

    fun release() {
        if (isBuffering.value) {
            setBuffering(false)
            scope.launch {
                offset.stop()
            }
        }
        if (isRendering.value) {
            setRendering(false)
            scope.launch {
                scale.stop()
            }
        }
        if (isEnabled()) {
            setPlaying(false)
            scope.launch {
                scale.stop()
            }
        }
        // Resets offsetState to 0 and lastPosition to its unset marker before the player is given
        // back.
        ready = false
        setPosition(0)
        lastPosition = 9223372034707292159L
        player?.let {
            resourcePool?.release(it)
        }
        player = null
        activeSource = null
        lastSource = null
        pendingSource = null
    }

    fun setRendering(enabled: Boolean) {
        isRendering.value = enabled
    }

    fun setPlaying(enabled: Boolean) {
        isPlaying.value = enabled
    }

    fun setBuffering(enabled: Boolean) {
        isBuffering.value = enabled
    }

    fun setPosition(offset: Long) {
        offsetState.value = DelayDuration(offset)
    }
}

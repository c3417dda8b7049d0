package unnamed

import androidx.compose.foundation.gestures.Orientation

/**
 * Builds the suspend callback that turns a packed drag position into the slider's drag delta.
 */
internal fun dragOffsetLambda(
    state: SliderState,
): suspend (ReactionState, DurationValue) -> Unit = { _, position ->
    val offset = position.value
    val x =
        (if (state.orientation == Orientation.Vertical) {
            // Vertical reads the low 32 bits of the packed position as a Float; other orientations
            // read the high 32 bits.
            Float.fromBits((offset and 0xffffffff).toInt())
        } else if (state.gestureActive) {
            // Right to left, that coordinate is measured back from horizontalOffset.
            state.horizontalOffset.value - Float.fromBits(
                (offset shr 32).toInt(),
            )
        } else {
            Float.fromBits((offset shr 32).toInt())
        }) - state.dragPosition.value
    state.dragDelta.value = x
}

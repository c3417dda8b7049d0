package unnamed

// Returns a block that animates towards millisToAdd and records every frame in seconds.
fun runAction(
    millisToAdd: Float,
    increment: ImageConverter,
    seconds: FloatRef
): suspend (Interpolator) -> Unit = { millisToSeconds: Interpolator ->
    val scaledSeconds: (Float) -> Unit = { dragging: Float ->
        seconds.value = millisToSeconds.convertToSecond(dragging)
    }
    animateFloat(millisToAdd, increment, onAnimationFrame = scaledSeconds)
}

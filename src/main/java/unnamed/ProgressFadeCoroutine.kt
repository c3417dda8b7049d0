package unnamed

/**
 * Moves the progress by the offset held in [c] (never below zero), then sets the fade
 * from the new progress relative to [maxDuration], clamped to 0..0.6.
 */
suspend fun ProgressFadeCoroutine(
    aniProgress: AnimatableValue<Float, *>,
    c: DurationValue,
    maxDuration: Float,
    aniFade: AnimatableValue<Float, *>,
) {
    val current = (aniProgress.`value` as Number).toFloat()
    // The offset is the float whose bits are the low 32 bits of packedValue.
    val newValue = (current + Float.fromBits(c.packedValue.toInt())).coerceAtLeast(0f)
    aniProgress.snapTo(newValue)
    // Progress 0 gives fade 0.6, half of maxDuration gives 0.3, and maxDuration or more gives 0.
    aniFade.snapTo(
        ((1f - newValue / maxDuration) * 0.6f).coerceIn(0f, 0.6f)
    )
}

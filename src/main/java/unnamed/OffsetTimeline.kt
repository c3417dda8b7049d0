/*
 * Wraps another ImageResult and delays it by offset in play-time units. The span grows by offset,
 * times before offset return a fixed input instead of calling upstream, and later times are
 * shifted back by offset before reaching upstream.
 */
package unnamed

class OffsetTimeline(val upstream: ImageResult, val offset: Long) : ImageResult {

    override val played: Boolean get() = upstream.played

    override fun span(
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector,
    ): Long = upstream.span(initialValue, targetValue, initialVelocity) + offset

    override fun sampleAt(
        playTimeNanos: Long,
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector,
    ): AnimationVector = if (playTimeNanos < offset) {
        // Before the offset, sampleAt returns initialVelocity and sampleFrom returns initialValue;
        // e.g. with offset 100, a play time of 250 samples upstream at 150.
        initialVelocity
    } else {
        upstream.sampleAt(playTimeNanos - offset, initialValue, targetValue, initialVelocity)
    }

    override fun sampleFrom(
        playTimeNanos: Long,
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector,
    ): AnimationVector = if (playTimeNanos < offset) {
        initialValue
    } else {
        upstream.sampleFrom(playTimeNanos - offset, initialValue, targetValue, initialVelocity)
    }

    /**
     * Equality needs both upstream and offset to match, the same two values hashCode combines.
     */
    override fun equals(other: Any?): Boolean {
        return other is OffsetTimeline && other.offset == offset && other.upstream == upstream
    }

    override fun hashCode(): Int {
        var result = upstream.hashCode()
        result = 31 * result + offset.hashCode()
        return result
    }
}

/*
 * Plays one of two roles, set by the constructor. With an OffsetSource it measures horizontal
 * positions of text offsets and can cache the last result. With a FloatValueSuspendLambda it adds
 * up the values that the lambda returns for each delta. Calling the method that does not fit the
 * constructor's source fails the cast.
 */
package unnamed

class OffsetAccumulator {
    var cachedKey: Int = -1
    var accumulated: Float = 0f
    val source: Any

    constructor(source: OffsetSource) {
        this.source = source
    }

    constructor(cachedKey: Int, source: FloatValueSuspendLambda) {
        this.cachedKey = cachedKey
        this.source = source
    }

    fun measureOffset(offset: Int, fromStart: Boolean, cache: Boolean, mode: Boolean): Float {
        val layoutSource = source as OffsetSource
        val atBoundary = if (fromStart) {
            val line = LineLookup.lineForOffset(layoutSource.layout, offset, fromStart)
            val lineStart = layoutSource.layout.getLineStart(line)
            val lineEnd = layoutSource.lineEnd(line)
            offset == lineStart || offset == lineEnd
        } else {
            false
        }
        // Packs the offset and both flags into one cache key. For example, offset 5 with mode true
        // gives 20 at a line boundary and 21 away from one.
        val phase = offset * 4 + (if (mode) if (atBoundary) 0 else 1 else if (atBoundary) 2 else 3)
        
        // A cache hit returns the stored value without measuring again. The key starts at -1, so
        // no packed key matches it until something is cached.
        if (cachedKey == phase) return accumulated
        
        val measured = if (mode) layoutSource.primaryHorizontal(offset, fromStart) else layoutSource.secondaryHorizontal(offset, fromStart)
        
        if (cache) {
            cachedKey = phase
            accumulated = measured
        }
        return measured
    }

    suspend fun addDelta(delta: Float) {
        val measured = (source as FloatValueSuspendLambda).invoke(delta)
        accumulated += measured.toFloat()
    }
}

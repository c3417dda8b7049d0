/*
 * Wraps a converter: convert forwards input to the wrapped source and returns its result inside an
 * OffsetTimeline carrying timeoutMillis.
 */
package unnamed

class DelayedSourceWrapper(
    source: SourceImageConverter,
    val timeoutMillis: Long,
) : ImageConverter {

    val source: ImageConverter = source

    override fun convert(input: ImageSource2): ImageResult {
        val result = source.convert(input)
        return OffsetTimeline(result, timeoutMillis)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is DelayedSourceWrapper) {
            return false
        }
        val wrapper = other
        // Equal only when timeoutMillis and source both match, the same two fields hashCode mixes.
        return wrapper.timeoutMillis == timeoutMillis && wrapper.source == source
    }

    override fun hashCode(): Int {
        val sourceHash = source.hashCode() * 31
        return sourceHash + timeoutMillis.hashCode()
    }
}

/*
 * Resolves an image source through the Resolver and wraps the result, together with the shared
 * ClockSource, in a HandshakePacket.
 */
package unnamed

class TimedSampleFactory(
    @JvmField val source: Resolver,
    @JvmField val timing: ClockSource,
) : ImageConverter {

    override fun convert(cv: ImageSource2): ImageResult {
        return HandshakePacket().apply {
            source.resolve(cv).also {
                holder = it
                state = timing
                // The end of the resolved span is scaled by a million, so offset 2 and length 3
                // give 5_000_000.
                pingInterval = (it.offset() + it.length()) * 1_000_000L
                pingTimeout = 0L
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        return other is TimedSampleFactory && other.source == source && other.timing === timing
    }

    override fun hashCode(): Int {
        var result = source.hashCode()
        result = 31 * result + timing.hashCode()
        result = 31 * result + 0L.hashCode()
        return result
    }
}

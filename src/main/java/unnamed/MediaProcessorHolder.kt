package unnamed

/** A media processing use case of the message composer, over the service it was built with. */
class MediaProcessorHolder(@JvmField val source: Any, @JvmField val kind: Int)

package unnamed

/**
 * Pairs a value of any type with an optional string tag.
 */
data class TaggedMedia(
    val data: Any,
    val tag: String?,
)

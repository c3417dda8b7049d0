package unnamed

/** The picked-media base under the name some callers give it. */
typealias MediaEntry = MediaItem3

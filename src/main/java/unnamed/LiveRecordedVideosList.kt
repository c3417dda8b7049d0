package unnamed

/**
 * One page of recorded videos, along with the page number to request next.
 */
data class LiveRecordedVideosList(
    val videos: List<Source>,
    val nextPage: Int
)

/*
 * Holds one page of media bundles, an optional next-page token and a from-database flag.
 */
package unnamed

data class MediasBody(
    val mediasBundle: List<
        Any
    >,
    val nextPageToken: String? = null,
    val loadedFromDb: Boolean = false
)

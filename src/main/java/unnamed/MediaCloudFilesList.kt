/*
 * Pairs a list of untyped file entries with a nullable next-page token.
 */
package unnamed

data class MediaCloudFilesList(
    val files: List<Any?>,
    val nextPageToken: String?
)

/*
 * Holds one search's input, optional next-page token and untyped results.
 */
package unnamed

data class SearchResult(
  val searchInput: String,
  val nextPageToken: String?,
  val result: List<Any?>
)

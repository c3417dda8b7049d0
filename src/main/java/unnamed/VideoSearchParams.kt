/*
 * Search parameters for a video listing, defaulting to type "video", limit 15, page 1 and privacy
 * "store" and "subscribers".
 */
package unnamed

data class VideoSearchParams(
  val prices: List<String> = emptyList(),
  val query: String = "",
  val download: Boolean = false,
  val type: String = "video",
  val limit: Int = 15,
  val durations: List<String> = emptyList(),
  val privacy: List<String> = listOf("store" , "subscribers"),
  val page: Int = 1
) {
  /**
   * The printed form is labelled Param instead of the class name.
   */
  override fun toString(): String =
    "Param(prices=$prices, query=$query, download=$download, type=$type, limit=$limit, durations=$durations, privacy=$privacy, page=$page)"
}

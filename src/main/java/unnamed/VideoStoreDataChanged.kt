/*
 * An event value carrying one video object id; two values are equal when their ids match.
 */
package unnamed

data class VideoStoreDataChanged(
    val videoObjectId: String,
)

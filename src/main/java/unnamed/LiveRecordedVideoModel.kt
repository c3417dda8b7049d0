/*
 * Holds one recorded live video row for a list: display strings, posted and downloading flags, and
 * four no-argument actions for delete, play, post and download.
 */
package unnamed

/**
 * The id overrides the ListItem property and is also passed to the ListItem constructor.
 */
data class LiveRecordedVideoModel(override val id: String,
                                  val videoDuration: String,
                                  val videoDate: String,
                                  val videoThumbnail: String,
                                  val videoIsPosted: Boolean,
                                  val videoIsDownloading: Boolean,
                                  val deleteVideoClickListener: () -> Unit,
                                  val playVideoClickListener: () -> Unit,
                                  val postVideoClickListener: () -> Unit,
                                  val downloadVideoClickListener: () -> Unit) : ListItem(id)

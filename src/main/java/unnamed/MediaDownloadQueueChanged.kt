/*
 * Event carrying the new list of media ids in the download queue.
 */
package unnamed

internal data class MediaDownloadQueueChanged(
    val mediaListIds: ArrayList<*>,
) : MediaDownloadEvent()

/*
 * Holds a sort key, a sort direction and five nullable media-type filter flags, and is
 * Serializable so it can be stored whole.
 */
package unnamed

import java.io.Serializable

data class MediaCloudFilters(
    val mediaCloudSort: String,
    val mediaCloudSortDirection: String,
    val mediaCloudFilterImage: Boolean?,
    val mediaCloudFilterVideo: Boolean?,
    val mediaCloudFilterAudio: Boolean?,
    val mediaCloudFilterGif: Boolean?,
    val mediaCloudFilterNotPosted: Boolean?
) : Serializable

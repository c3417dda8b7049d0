package unnamed

/**
 * One page of a media-cloud search, in the order of the search endpoint's parameters: the text,
 * sort field and direction, page size and token, the folder, and the five type filters.
 */
data class MediaCloudRequest(
    val search: String?,
    val sortBy: String,
    val sortOrder: String,
    val limit: Int,
    val pageToken: String?,
    val folderUid: String?,
    val image: Boolean?,
    val video: Boolean?,
    val audio: Boolean?,
    val gif: Boolean?,
    val notPosted: Boolean?
)

package unnamed

class VideoStoreApi2(@JvmField val api: MediaApi) {

    /**
     * Blank search text and false flags are passed as null rather than as empty or false values.
     * When all five flags are true, all five are passed as null too.
     */
    fun fetchVideos(request: MediaCloudRequest): ApiSingle<MediaCloudFileModel> {
        val searchText = if (request.searchText == "") null else request.searchText
        // Only a true flag is passed on; false becomes null, and null stays null.
        var unlisted = if (request.unlisted == false) null else request.unlisted
        var published = if (request.published == false) null else request.published
        var highlights = if (request.highlights == false) null else request.highlights
        var openForFree = if (request.openForFree == false) null else request.openForFree
        var openForFans = if (request.openForFans == false) null else request.openForFans
        // When every flag is set, none of them is sent
        if (
            request.unlisted == true &&
            request.published == true &&
            request.highlights == true &&
            request.openForFree == true &&
            request.openForFans == true
        ) {
            unlisted = null
            published = null
            highlights = null
            openForFree = null
            openForFans = null
        }
        return api.searchMediaCloudFiles(
            searchText,
            request.folderId,
            request.sortType,
            30,
            request.type,
            request.owner,
            unlisted,
            published,
            highlights,
            openForFree,
            openForFans
        ).map(ResultMappers.mediaCloudResultMapper)
    }
}

/*
 * Turns a media search request into a single API call and maps the response with
 * ResultMappers.mediaCloudResultMapper.
 */
package unnamed

import io.reactivex.rxjava3.core.Single

class VideoStoreApi2(@JvmField val api: LoyalFansApi) {

    fun fetchVideos(request: MediaCloudRequest): Single<MediaCloudFileList> {
        // An empty search becomes null. Each type flag is passed only when true: false becomes
        // null, and null stays null.
        val searchText = if (request.search == "") null else request.search
        var image = if (request.image == false) null else request.image
        var video = if (request.video == false) null else request.video
        var audio = if (request.audio == false) null else request.audio
        var gif = if (request.gif == false) null else request.gif
        var notPosted = if (request.notPosted == false) null else request.notPosted
        // When every flag is set, none of them is sent
        if (
            request.image == true &&
            request.video == true &&
            request.audio == true &&
            request.gif == true &&
            request.notPosted == true
        ) {
            image = null
            video = null
            audio = null
            gif = null
            notPosted = null
        }
        // Page size is fixed at 30, and paging continues through request.pageToken.
        return api.searchMediaCloudFiles(
            searchText,
            request.sortBy,
            request.sortOrder,
            30,
            request.pageToken,
            request.folderUid,
            image,
            video,
            audio,
            gif,
            notPosted
        ).map(ResultMappers.mediaCloudResultMapper)
    }
}

package unnamed

import com.valvodor.loyalfanscreator.videostorelib.model.LoadVideoStoreBody
import com.valvodor.loyalfanscreator.videostorelib.model.VideoStoreFilters
import com.valvodor.loyalfanscreator.videostorelib.model.VideoStoreResponse
import kotlinx.coroutines.rx3.await

/**
 * The signed-in creator's video store over its API, as the video store screen is given it
 * (ServiceFactory: LiveSettings); [session] names the creator.
 */
class VideoStoreRepository(val api: VideoStoreApi, val session: AppPrefsCameraHelper) {

    /** One page (from 1) of the store's videos matching the search text and the filters. */
    suspend fun loadPage(search: String, filters: VideoStoreFilters, page: Int): VideoStoreResponse =
        api.uploadVideoStore(
            LoadVideoStoreBody(
                slug = session.loggedInUserSlug,
                prices = filters.videoPriceFilters,
                query = search,
                download = filters.isDownloadable,
                durations = filters.videoLengthFilters,
                page = page,
            )
        ).await()
}

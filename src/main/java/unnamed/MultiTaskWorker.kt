package unnamed

import com.valvodor.loyalfanscreator.videostorelib.model.LoadVideoStoreBody
import com.valvodor.loyalfanscreator.videostorelib.model.VideoStoreResult
import io.reactivex.rxjava3.core.Single

/**
 * One class for several small jobs of the app, picked by [type]; [holder] and [target] are what the
 * chosen job works on.
 */
class MultiTaskWorker(
    @JvmField val type: Int,
    @JvmField val holder: Any?,
    @JvmField val target: Any?,
) {

    /**
     * Type 26: a page of the logged-in creator's video store ([holder] the video store API,
     * [target] the session preferences). nextPage is the page after the one received, or the same
     * page when it was the last.
     */
    fun loadVideoStore(params: VideoSearchParams): Single<VideoStoreResult> {
        val slug = (target as AppPrefsCameraHelper).loggedInUserSlug
        val body = LoadVideoStoreBody(
            slug, params.prices, params.query, params.download, params.type, params.limit,
            params.durations, params.privacy, params.page,
        )
        return (holder as VideoStoreApi).uploadVideoStore(body).map { response ->
            var nextPage = response.pagination.currentPage
            if (response.pagination.lastPage != params.page) {
                nextPage++
            }
            VideoStoreResult(response.videoStoreList, nextPage)
        }
    }
}

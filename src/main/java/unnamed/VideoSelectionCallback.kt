package unnamed

import com.valvodor.loyalfanscreator.liverecordedvideoslib.model.LiveRecordedVideoResult
import io.reactivex.rxjava3.core.Single

import com.valvodor.loyalfanscreator.liverecordedvideos.ui.viewmodel.LiveRecordedVideosViewModel

class VideoSelectionCallback(
    val viewModel: LiveRecordedVideosViewModel,
    val caseIndex: Int
) : (Any?) -> Unit {
    /**
     * The meaning of input depends on caseIndex, so each branch casts it to the type that branch
     * expects.
     */
    override fun invoke(input: Any?) {
        when (caseIndex) {
            0 -> {
                val item = input
                // Events of any other type are ignored.
                when (item) {
                    is MediaDownloadDeleted -> {
                        val mediaId = item.mediaId
                        viewModel.updateState(ComparatorSelectionFunction(mediaId, 12))
                    }
                    is MediaDownloadQueueChanged -> {
                        val itemIds = item.mediaListIds
                        viewModel.updateState(DownloadingFlags(itemIds))
                    }
                }
            }
            1 -> {
                // Throws ClassCastException if input is not a List.
                val itemIds = input as List<*>
                viewModel.updateState(DownloadingFlags(itemIds))
            }
            2 -> {
                val state = input as LiveRecordedVideosViewState
                // The ids of the media being downloaded now, read together with the page.
                val downloads = viewModel.paginationSource.listObservable.firstOrError()
                val page = loadPage(state)
                // The zipped request emits only when both calls succeed, and the videos replace
                // the current list. On success, case 3 turns paging off. Unlike case 4, a
                // nextPageIndex of -1 is not checked here.
                viewModel.subscribeWithCallbacks(
                    Single.zip(downloads, page) { ids, result ->
                        viewModel.updateState(DispatchingLambda(result.videosList, viewModel, ids, result.nextPage, 4))
                    },
                    VideoSelectionCallback(viewModel, 3),
                    StateMutator2(15)
                )
            }
            3 -> viewModel.pagingEnabled = false
            4 -> {
                val state = input as LiveRecordedVideosViewState
                // -1 means there is no further page to load
                if (state.nextPageIndex != -1) {
                    val downloads = viewModel.paginationSource.listObservable.firstOrError()
                    val page = loadPage(state)
                    // Results are appended to the existing list. Success (case 5) and error (case
                    // 6, via else) both turn paging off.
                    viewModel.subscribeWithCallbacks(
                        Single.zip(downloads, page) { ids, result ->
                            viewModel.updateState(DispatchingLambda(result.videosList, viewModel, ids, result.nextPage, 5))
                        },
                        VideoSelectionCallback(viewModel, 5),
                        VideoSelectionCallback(viewModel, 6)
                    )
                }
            }
            // Any caseIndex outside 0..5 also turns paging off.
            5 -> viewModel.pagingEnabled = false
            else -> viewModel.pagingEnabled = false
        }
    }

    /** One page of recorded videos for the state's filters, as a page result with the next page number. */
    private fun loadPage(state: LiveRecordedVideosViewState): Single<LiveRecordedVideoResult> {
        val repository = viewModel.videoSource.value as RecordedVideosRepository
        val page = state.nextPageIndex
        val sort = state.sortFilter.value
        val order = state.orderFilter.value
        return when (state.postFilter) {
            OptionalStatus.POSTED -> repository.api.loadVideos(page, sort, order, posted = true)
                .map { ResponseMapper2.LIVE_RECORDED_VIDEOS.apply(it) as LiveRecordedVideoResult }
            OptionalStatus.NOT_POSTED -> repository.api.loadVideos(page, sort, order, notPosted = true)
                .map { ResponseMapper3.RECORDED_VIDEOS_MAPPER.apply(it) as LiveRecordedVideoResult }
            else -> repository.api.loadVideos(page, sort, order)
                .map { ResponseMapper4.liveVideosMapper.apply(it) as LiveRecordedVideoResult }
        }
    }
}

/** Marks the listed recordings as downloading (the ids the download queue holds) and the others not. */
private class DownloadingFlags(val ids: List<*>) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? {
        val videos = state as LiveRecordedVideosViewState
        videos.recordedVideosList = videos.recordedVideosList.map { it.copy(videoIsDownloading = ids.contains(it.id)) }
        return Unit
    }
}

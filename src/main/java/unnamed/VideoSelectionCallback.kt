package unnamed

import com.valvodor.loyalfanscreator.liverecordedvideos.ui.viewmodel.LiveRecordedVideosViewModel

class VideoSelectionCallback(
    val viewModel: LiveRecordedVideosViewModel,
    val caseIndex: Int
) : (Any?) -> Unit {
    /**
     * The meaning of p1 depends on caseIndex, so each branch casts it to the type that branch
     * expects.
     */
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                val item = p1
                // Events of any other type are ignored.
                when (item) {
                    is MediaDownloadDeleted -> {
                        val mediaId = item.mediaId
                        viewModel.observeViewState(ComparatorSelectionFunction(mediaId, 12))
                    }
                    is MediaDownloadQueueChanged -> {
                        val itemIds = item.mediaListIds
                        viewModel.observeViewState(VideoListAction(itemIds, 3))
                    }
                }
            }
            1 -> {
                // Throws ClassCastException if p1 is not a List.
                val itemIds = p1 as List<*>
                viewModel.observeViewState(VideoListAction(itemIds, 3))
            }
            2 -> {
                val state = p1 as VideosFilterState
                val cr = ApiCall(viewModel.paginationSource.apiService)
                val repository = viewModel.videoSource.instance as RecordedVideosRepository
                // The last argument marks which optional filter arguments keep their defaults
                val h = when (state.postFilter?.value) {
                    "posted" -> RecordedVideosApi.loadVideos(
                        repository.api, state.nextPageIndex,
                        state.sortFilter.value, state.orderFilter.value, 0x10
                    ).map(PostedVideosMapper.INSTANCE)
                    "not_posted" -> RecordedVideosApi.loadVideos(
                        repository.api, state.nextPageIndex,
                        state.sortFilter.value, state.orderFilter.value, 8
                    ).map(NotPostedVideosMapper.INSTANCE)
                    else -> RecordedVideosApi.loadVideos(
                        repository.api, state.nextPageIndex,
                        state.sortFilter.value, state.orderFilter.value, 0x18
                    ).map(AllVideosMapper.INSTANCE)
                }.map(ObserveOnScheduler.INSTANCE)
                // The zipped request emits only when both calls succeed, and the videos replace
                // the current list. On success, case 3 turns paging off. Unlike case 4, a
                // nextPageIndex of -1 is not checked here.
                viewModel.subscribeWithCallbacks(
                    SingleZipper.zip(cr, h, VideosReplaceCombiner(viewModel, 4)),
                    VideoSelectionCallback(viewModel, 3),
                    StateMutator2(15)
                )
            }
            3 -> viewModel.pagingEnabled = false
            4 -> {
                val state = p1 as VideosFilterState
                // -1 means there is no further page to load
                if (state.nextPageIndex != -1) {
                    val cr = ApiCall(viewModel.paginationSource.apiService)
                    val repository = viewModel.videoSource.instance as RecordedVideosRepository
                    val h = when (state.postFilter?.value) {
                        "posted" -> RecordedVideosApi.loadVideos(
                            repository.api, state.nextPageIndex,
                            state.sortFilter.value, state.orderFilter.value, 0x10
                        ).map(PostedVideosMapper.INSTANCE)
                        "not_posted" -> RecordedVideosApi.loadVideos(
                            repository.api, state.nextPageIndex,
                            state.sortFilter.value, state.orderFilter.value, 8
                        ).map(NotPostedVideosMapper.INSTANCE)
                        else -> RecordedVideosApi.loadVideos(
                            repository.api, state.nextPageIndex,
                            state.sortFilter.value, state.orderFilter.value, 0x18
                        ).map(AllVideosMapper.INSTANCE)
                    }.map(ObserveOnScheduler.INSTANCE)
                    // Results are appended to the existing list. Success (case 5) and error (case
                    // 6, via else) both turn paging off.
                    viewModel.subscribeWithCallbacks(
                        SingleZipper.zip(cr, h, VideosAppendCombiner(viewModel, 27)),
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
}

/*
 * Drives the recorded live videos list, starting on page 1, loading, newest recordings first.
 * reload subscribes to the pagination source's event and list streams. loadMore and refresh turn
 * paging on and then act on the current view state. Choosing a filter rewrites the sort, order and
 * post filter, resets the page index to 1 and loads again. toListItem turns one video into a row
 * model with formatted duration and date texts and four actions bound to that video.
 */
package com.valvodor.loyalfanscreator.liverecordedvideos.ui.viewmodel

import com.valvodor.loyalfanscreator.arch.ui.BaseListViewModel
import com.valvodor.loyalfanscreator.liverecordedvideoslib.model.LiveRecordedVideo
import unnamed.AppNavigator
import unnamed.EventChannel
import unnamed.ListStreams
import unnamed.RecordedVideoAction
import unnamed.RecordedVideosFilter
import unnamed.LiveRecordedVideoModel
import unnamed.LiveRecordedVideosViewState
import unnamed.MultiRoleDelegate
import unnamed.SortField
import unnamed.SortOrder
import unnamed.TaskDispatcher
import unnamed.TimeUtils
import unnamed.VideoFormatter
import unnamed.VideoSelectionCallback
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.WeekFields
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class LiveRecordedVideosViewModel(@JvmField val videoSource: TaskDispatcher,
                                  @JvmField val videoRepository: MultiRoleDelegate,
                                  @JvmField val videoFormatter: VideoFormatter,
                                  @JvmField val statusSource: AppNavigator,
                                  @JvmField val paginationSource: ListStreams)
   : BaseListViewModel<LiveRecordedVideosViewState>() {

  val videosLiveData = EventChannel<LiveRecordedVideo>()
  /**
   * Same object as videosLiveData, under a second name.
   */
  val videosLiveDataView: EventChannel<LiveRecordedVideo> = videosLiveData

  val pagingLiveData = EventChannel<Any>()
  /**
   * Same object as pagingLiveData, under a second name.
   */
  val pagingLiveDataView: EventChannel<Any> = pagingLiveData

  override fun reload() {
    // The base reload runs first, and only then are the two pagination streams subscribed.
    super.reload()

    // Each stream gets its own VideoSelectionCallback variant and null as the third argument.
    subscribeWithCallbacks(paginationSource.eventObservable, VideoSelectionCallback(this, 0), null)

    subscribeWithCallbacks(paginationSource.listObservable, VideoSelectionCallback(this, 1), null)
  }

  override fun createInitialState(): LiveRecordedVideosViewState {
    val sortFilter = SortField.RECORDED_AT
    // Despite the variable name, the default order is descending, so the newest recordings by
    // recording time come first.
    val ascFilter = SortOrder.DESCENDING
    return LiveRecordedVideosViewState(
       recordedVideosList = emptyList(),
       noVideosFound = false,
       isLoading = true,
       nextPageIndex = 1,
       sortFilter = sortFilter,
       orderFilter = ascFilter,
       postFilter = null
    )
  }

  override fun loadMore() {
    // Paging is switched on before the state callback runs; refresh does the same but passes a
    // different callback variant.
    pagingEnabled = true
    withViewState(VideoSelectionCallback(this, 2))
  }

  override fun refresh() {
    pagingEnabled = true
    withViewState(VideoSelectionCallback(this, 4))
  }

  override fun onRetry() {
    loadMore()
  }

  /** The filter dialog's choice: the list starts again from its first page, sorted and filtered by it. */
  fun setRecordedVideosFilter(filter: RecordedVideosFilter) {
    // apply changes the current state object in place and returns it; the cast throws if the state
    // is of another type.
    updateState { state ->
      (state as LiveRecordedVideosViewState).apply {
        sortFilter = filter.sortField
        orderFilter = filter.sortOrder
        postFilter = filter.postFilter
        // Resetting to page 1 before the loadMore call below makes the filtered list start from
        // its first page.
        nextPageIndex = 1
      }
    }
    loadMore()
  }

  fun toListItem(video: LiveRecordedVideo, isChecked: Boolean): LiveRecordedVideoModel = with(video) {
    // Duration is in seconds, so it is turned into milliseconds after the epoch: 125 s becomes
    // 125000 ms and prints as "02:05", while 3725 s prints as "1:02:05" with the hour pattern.
    val date = Date((duration * 1000.0).toLong())
    val locale = Locale.getDefault()
    val durationFormat = SimpleDateFormat(if (duration >= 3600) "H:mm:ss" else "mm:ss", locale)
    // the duration is an elapsed time, not a wall-clock time
    durationFormat.timeZone = TimeZone.getTimeZone("UTC")
    val videoDuration = durationFormat.format(date)
    val recordedAt = this.date.date
    val context = videoFormatter.context
    val now = LocalDateTime.now()
    // Weeks follow US rules, which start on Sunday. A recording in the same week-based year and
    // week as now gets a relative timestamp; any other recording gets the full month name, day and
    // year.
    val weekFields = WeekFields.of(Locale.US)
    val recordedDate =
       if (recordedAt.get(weekFields.weekBasedYear()) == now.get(weekFields.weekBasedYear())
          && recordedAt.get(weekFields.weekOfWeekBasedYear()) == now.get(weekFields.weekOfWeekBasedYear())) {
         TimeUtils.formatRelativeTimestamp(context, recordedAt)
       } else {
         DateTimeFormatter.ofPattern("MMMM dd, yyyy").format(recordedAt)
       }
    // The four RecordedVideoAction objects share this model and video and differ only by the index
    // 0 to 3.
    LiveRecordedVideoModel(
       uid,
       videoDuration,
       recordedDate,
       poster,
       isPosted,
       isChecked,
       RecordedVideoAction(this@LiveRecordedVideosViewModel, video, 0),
       RecordedVideoAction(this@LiveRecordedVideosViewModel, video, 1),
       RecordedVideoAction(this@LiveRecordedVideosViewModel, video, 2),
       RecordedVideoAction(this@LiveRecordedVideosViewModel, video, 3)
    )
  }
}

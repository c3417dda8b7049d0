package com.valvodor.loyalfanscreator.viewmodel.calendar

import android.os.Bundle
import com.valvodor.loyalfanscreator.arch.ui.BaseLFViewModel
import com.valvodor.loyalfanscreator.data.model.response.DeleteScheduledPostResponse
import com.valvodor.loyalfanscreator.model.body.calendar.DeleteScheduledPostBody
import com.valvodor.loyalfanscreator.model.body.calendar.PostNowScheduledPostBody
import com.valvodor.loyalfanscreator.data.model.response.PostNowScheduledPostResponse
import com.valvodor.loyalfanscreator.model.view.timeline.DisplayablePostDetails
import com.valvodor.loyalfanscreator.postlib.model.PostModel
import unnamed.AppLogger
import unnamed.AppNavigator
import unnamed.AppPrefsCameraHelper
import unnamed.AudioDetailsParams
import unnamed.AudioPurchaseManager
import unnamed.CalendarProvider
import unnamed.CalendarRefreshEvent
import unnamed.ChartRepository
import unnamed.EventChannel
import unnamed.ObservableValue
import unnamed.PostLabelsUpdater
import unnamed.PostLikeRepository
import unnamed.VideoStoreApi2

class ScheduledPostDetailsViewModel(
    val calendarApi: ChartRepository,
    val apiClient: VideoStoreApi2,
    val postRepository: PostLikeRepository,
    val sessionProvider: CalendarProvider,
    val preferences: AudioDetailsParams,
    val notificationSource: AudioPurchaseManager,
    val navigator: AppNavigator,
    val appPrefs: AppPrefsCameraHelper
) : BaseLFViewModel() {

    internal val postState = ObservableValue<List<DisplayablePostDetails>>(0)
    internal val postStateLive = postState
    val _deleteEvent = EventChannel<DeleteScheduledPostResponse?>()
    val deleteEventLive = _deleteEvent
    val reschedule = EventChannel<PostNowScheduledPostResponse?>()
    val rescheduleLive = reschedule
    val postForEditing = EventChannel<PostModel?>()
    val postForEditingLive = postForEditing
    internal lateinit var postDetails: DisplayablePostDetails

    override fun restoreState(bundle: Bundle?) {
        // releaseForms is read once and captured by every PostLabelsUpdater, so later changes in
        // appPrefs are not seen here.
        val releaseForms = appPrefs.getReleaseForms()
        // Three streams feed PostLabelsUpdater with codes 0–2. Each restoreState call adds another
        // three subscriptions.
        collectFlow(preferences.getDeleteEventState(), PostLabelsUpdater(this, releaseForms, 0))
        collectFlow(notificationSource.getEventsFlow(), PostLabelsUpdater(this, releaseForms, 1))
        collectFlow(notificationSource.getEventChangesFlow(), PostLabelsUpdater(this, releaseForms, 2))
    }

    /**
     * Deletes the scheduled post. The answer goes to deleteEventLive, and the calendar screens are
     * told to load their events again.
     */
    fun deleteScheduledPost(id: String) {
        setLoading(true)
        subscribeWithResult(
            calendarApi.api.deleteScheduledPost(DeleteScheduledPostBody(id)),
            { response ->
                setLoading(false)
                _deleteEvent.value = response
                sessionProvider.session.onNext(CalendarRefreshEvent)
            },
            { error ->
                setLoading(false)
                AppLogger.instance.error(error)
            }
        )
    }

    /**
     * Publishes the scheduled post now. The answer goes to rescheduleLive, whose observer tells the
     * calendar screens to load their events again (setScheduledPostUpdated).
     */
    fun postNow(id: String) {
        setLoading(true)
        subscribeWithResult(
            calendarApi.api.postScheduledPostNow(PostNowScheduledPostBody(id)),
            { response ->
                setLoading(false)
                reschedule.value = response
            },
            { error ->
                setLoading(false)
                AppLogger.instance.error(error)
            }
        )
    }

    /** A post published now tells the calendar screens to load their events again. */
    fun setScheduledPostUpdated(updated: Boolean) {
        if (updated) sessionProvider.session.onNext(CalendarRefreshEvent)
    }

    /**
     * Loads the scheduled post whole, as the editor takes it; the post goes to postForEditingLive,
     * whose observer opens the create-post screen on it.
     */
    fun getEventPostForEditing() {
        subscribeWithResult(
            calendarApi.api.getPost(postDetails.id),
            { response ->
                setLoading(false)
                postForEditing.value = response.post
            },
            { error ->
                setLoading(false)
                AppLogger.instance.error(error)
            }
        )
    }
}

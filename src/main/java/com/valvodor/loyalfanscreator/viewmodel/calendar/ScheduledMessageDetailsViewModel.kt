package com.valvodor.loyalfanscreator.viewmodel.calendar

import android.os.Bundle
import io.reactivex.rxjava3.core.Observable
import com.valvodor.loyalfanscreator.arch.ui.BaseLFViewModel
import com.valvodor.loyalfanscreator.data.model.response.MessageEventObject
import com.valvodor.loyalfanscreator.data.model.response.toMessageDisplayableItem
import com.valvodor.loyalfanscreator.model.body.calendar.DeleteScheduledMessageBody
import com.valvodor.loyalfanscreator.model.body.calendar.SendNowScheduledMessageBody
import unnamed.AppLogger
import unnamed.AppNavigator
import unnamed.AppPrefsCameraHelper
import unnamed.CalendarProvider
import unnamed.CalendarRefreshEvent
import unnamed.ChartRepository
import unnamed.EventChannel
import unnamed.MessageDisplayableItem
import unnamed.ObservableValue
import unnamed.ScheduledMessageCallback
import unnamed.TypedWrapper
import unnamed.UserActionsRepository
import unnamed.VideoStoreApi2

class ScheduledMessageDetailsViewModel(
    val messageRepository: UserActionsRepository,
    val apiClient: VideoStoreApi2,
    val calendarApi: ChartRepository,
    val sessionProvider: CalendarProvider,
    val navigator: AppNavigator,
    val appPrefs: AppPrefsCameraHelper
) : BaseLFViewModel() {

    val _detailsState = ObservableValue<ScheduledMessageDetailsUIState>(0)
    val detailsStateLive = _detailsState
    val messageTitle = EventChannel<String>()
    val messageTitleLive = messageTitle
    val isPaused = EventChannel<Boolean?>()
    val isPausedLive = isPaused
    val senderPhotoAndName = EventChannel<Pair<String, String>>()
    val senderPhotoAndNameLive = senderPhotoAndName

    val senderSlug = EventChannel<String?>()
    val senderSlugLive = senderSlug

    var messageItem: MessageDisplayableItem? = null
    var messageEvent: MessageEventObject? = null

    override fun restoreState(bundle: Bundle?) {
        val session = sessionProvider.session
        // combineLatest emits only after both the user session and the provider session have
        // emitted once. After that it emits on every change from either source, combined by
        // TypedWrapper(this, 16).
        collectFlow(
            Observable.combineLatest(
                messageRepository.loadUserSession(),
                session,
                TypedWrapper(this, 16)
            ),
            ScheduledMessageCallback(this, 0)
        )
        // The appPrefs values are read once per restoreState call and pushed straight into the
        // channels.
        isPaused.value = appPrefs.getReleaseForms()
        // A null photo URL becomes an empty string. The pair holds the photo URL first and the
        // user name second.
        val profilePhotoUrl = appPrefs.getProfilePhotoUrl() ?: ""
        val loggedInUserName = appPrefs.getLoggedInUserName()
        senderPhotoAndName.value = Pair(profilePhotoUrl, loggedInUserName)
        // The logged-in user slug is published on senderSlug as-is, including null.
        senderSlug.value = appPrefs.getLoggedInUserSlug()
    }

    /**
     * The scheduled message the screen was opened for: kept, and, once the signed-in user is read,
     * shown as the one item of the details as that user's own message.
     */
    fun setupEvent(event: MessageEventObject, eventId: String) {
        messageEvent = event
        collectFlow(messageRepository.loadUserSession().take(1)) {
            messageItem = event.toMessageDisplayableItem(this, eventId)
            _detailsState.value = ScheduledMessageDetailsUIState(false, listOfNotNull(messageItem))
        }
    }

    /**
     * Deletes the scheduled message. The backend's answer is shown, the calendar screens are told
     * to load their events again, and the details screen closes.
     */
    fun deleteEvent(id: String) {
        setLoading(true)
        subscribeWithResult(
            apiClient.api.deleteScheduledMessage(DeleteScheduledMessageBody(id)),
            { response -> onEventDone(response.message) },
            ::onEventFailed
        )
    }

    /**
     * Sends the scheduled message now. The backend's answer is shown, the calendar screens are told
     * to load their events again, and the details screen closes.
     */
    fun sendNow(id: String) {
        setLoading(true)
        subscribeWithResult(
            apiClient.api.postScheduledMessageNow(SendNowScheduledMessageBody(id)),
            { response -> onEventDone(response.message) },
            ::onEventFailed
        )
    }

    private fun onEventDone(message: String) {
        setLoading(false)
        AppNavigator.showMessage(navigator, message)
        sessionProvider.session.onNext(CalendarRefreshEvent)
        navigator.goBack()
    }

    private fun onEventFailed(error: Throwable) {
        setLoading(false)
        AppLogger.instance.error(error)
    }
}

package com.valvodor.loyalfanscreator.viewmodel.main

import android.os.Bundle
import com.valvodor.loyalfanscreator.arch.ui.BaseLFViewModel
import com.valvodor.loyalfanscreator.model.body.notification.GetNotificationsBody
import com.google.gson.Gson
import unnamed.AllowAudioDownloadState
import unnamed.AppPrefsCameraHelper
import unnamed.BackpressureMode
import unnamed.ChartRepository
import unnamed.ErrorCallback
import unnamed.EventBusRegistry
import unnamed.EventChannel
import unnamed.LatestFlowable
import unnamed.MainMenuConsumer
import unnamed.MainMenuEventHandler
import unnamed.ObservableValue
import unnamed.ResponseMapper
import unnamed.SessionEvents
import unnamed.StreamUtils
import unnamed.TaskDispatcher
import unnamed.UserDao
import unnamed.UserStream
import unnamed.VideoStoreApi2

class MainMenuViewModel(
    val userRepo: AppPrefsCameraHelper,
    val profileRepo: VideoStoreApi2,
    val notificationRepo: ChartRepository,
    val sessionRepo: AllowAudioDownloadState,
    val eventBus: SessionEvents,
    val pushManager: EventBusRegistry,
    gson: Gson
) : BaseLFViewModel() {

    val profileLiveData = ObservableValue<Any>(0)
    val profileLiveDataView = profileLiveData

    val unreadLiveData = ObservableValue<Int>(0)
    val unreadLiveDataView = unreadLiveData

    val badgeLiveData = ObservableValue<Boolean>(0)
    val badgeLiveDataView = badgeLiveData

    val navEvents = EventChannel<Any>()
    val navEventsView = navEvents

    /**
     * Same handler type as the notification listener; the last argument tells the two instances
     * apart.
     */
    val privateMessageListener = MainMenuEventHandler(gson, this, 0)

    val notificationListener = MainMenuEventHandler(gson, this, 1)

     /**
      * Wires three streams to separate consumers: the stored user, the session subject and the
      * event bus.
      */
     override fun restoreState(savedStateHandle: Bundle?) {
        val user = (userRepo.database as UserDao).getUser()
        collectFlow(UserStream(user).mapWith(TaskDispatcher(userRepo, 21)), MainMenuConsumer(this, 0))
        // With LATEST mode a slow consumer gets the newest session value and misses intermediate
        // ones.
        val sessionFlowable = sessionRepo.subject.toFlowable(BackpressureMode.LATEST)
        collectFlow(LatestFlowable(sessionFlowable), MainMenuConsumer(this, 1))
        val events = eventBus.events
        // The same events stream is passed as both inputs to combine.
        collectFlow(StreamUtils.combine(events, events), MainMenuConsumer(this, 2))
    }

    /**
     * Listeners are registered before the first fetches, so pushes arriving while the profile and
     * notifications load are not missed.
     */
    override fun onFirstLoad() {
        pushManager.subscribe("private-message", privateMessageListener)
        pushManager.subscribe("notifications_notifications_counter_changed", notificationListener)
        loadUserProfile()
        loadNotifications()
    }

    override fun onStart() {
        pushManager.unsubscribe("private-message", privateMessageListener)
        pushManager.unsubscribe(
            "notifications_notifications_counter_changed",
            notificationListener
        )
    }

    /**
     * The profile response is mapped with the unread-count mapper; results go to consumer 4 and
     * errors to callback 18.
     */
    fun loadUserProfile() {
        subscribeWithResult(
            profileRepo.api.getProfile().map(ResponseMapper.unreadCountMapper),
            MainMenuConsumer(this, 4),
            ErrorCallback(18)
        )
    }

    /**
     * limit = 0 because no notification items are used here; only the count is mapped out of the
     * response.
     */
    fun loadNotifications() {
        subscribeWithResult(
            notificationRepo.api.getNotifications(
                GetNotificationsBody(limit = 0)
            ).map(ResponseMapper.notificationsCountMapper),
            MainMenuConsumer(this, 3),
            ErrorCallback(17)
        )
    }

}

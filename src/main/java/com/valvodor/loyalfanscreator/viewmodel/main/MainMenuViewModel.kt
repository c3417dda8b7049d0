package com.valvodor.loyalfanscreator.viewmodel.main

import com.valvodor.loyalfanscreator.arch.ui.BaseLFViewModel
import com.valvodor.loyalfanscreator.data.model.response.NotificationsResponse
import com.valvodor.loyalfanscreator.model.body.notification.GetNotificationsBody
import com.google.gson.Gson
import unnamed.ApiRepository
import unnamed.EventBusRegistry
import unnamed.EventChannel
import unnamed.MainMenuConsumer
import unnamed.MainMenuEventHandler
import unnamed.ObservableValue

/**
 * The main menu's (MainMenuFragment's) state: the badges of its tabs, kept current by the counts
 * the backend sends and by the pushes that change them.
 */
class MainMenuViewModel(
    val profileRepo: ApiRepository,
    val notificationRepo: ApiRepository,
    val pushManager: EventBusRegistry,
    gson: Gson
) : BaseLFViewModel() {

    /** Unseen notifications: the notifications tab's badge. */
    val notificationCount = ObservableValue<Int>(0)
    val notificationCountView = notificationCount

    /** Unread messages: the messages tab's badge. */
    val messageCount = ObservableValue<Int>(0)
    val messageCountView = messageCount

    /** True while a screen over the menu wants the whole height: the tab bar hides. */
    val contentForYouVisible = ObservableValue<Boolean>(0)
    val contentForYouVisibleView = contentForYouVisible

    /** The signed-in user's picture for the user tab (a Bitmap, or null for none). */
    val contentForYouSeen = ObservableValue<Any>(0)
    val contentForYouSeenView = contentForYouSeen

    val navEvents = EventChannel<Any>()
    val navEventsView = navEvents

    /**
     * Same handler type as the notification listener; the last argument tells the two instances
     * apart.
     */
    val privateMessageListener = MainMenuEventHandler(gson, this, 0)

    val notificationListener = MainMenuEventHandler(gson, this, 1)

    /**
     * Listeners are registered before the first fetches, so pushes arriving while the counts load
     * are not missed.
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
     * The unread messages counter; results go to consumer 4 and errors to consumer 18.
     */
    fun loadUserProfile() {
        subscribeWithResult(
            profileRepo.api.getUnreadMessagesCounter().map { MainMenuConsumer.count(it.response) },
            MainMenuConsumer(this, 4),
            MainMenuConsumer(this, 18)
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
            ).map(NotificationsResponse::notificationsCount),
            MainMenuConsumer(this, 3),
            MainMenuConsumer(this, 17)
        )
    }

}

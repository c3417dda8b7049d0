package com.valvodor.loyalfanscreator.viewmodel.notifications

import android.os.Bundle
import com.valvodor.loyalfanscreator.arch.ui.BaseLFViewModel
import com.valvodor.loyalfanscreator.data.model.LFNotificationGroup
import com.valvodor.loyalfanscreator.model.body.notification.GetNotificationsBody
import com.valvodor.loyalfanscreator.model.body.notification.MarkNotificationAsReadBody
import unnamed.AndroidResourceHelper
import unnamed.ApiRepository
import unnamed.AppRepository
import unnamed.ConfigStore
import unnamed.EventChannel
import unnamed.ObservableValue
import com.valvodor.loyalfanscreator.model.view.notification.DisplayableNotification
import unnamed.NotificationsRefreshHandler
import unnamed.ResponseMappers
import unnamed.ResultWrapper

class NotificationsViewModel(
    val notificationsRepository: ApiRepository,
    val configStore: AppRepository,
    val pushRepository: ApiRepository,
    val tokenRepository: ApiRepository,
    val cacheStore: AppRepository,
    val dispatcher: ConfigStore,
    val feedTracker: AndroidResourceHelper,
) : BaseLFViewModel() {

    var errorMessage: String? = null
    /**
     * "All" is a sentinel meaning no type filter. It is sent to the API as null.
     */
    var notificationFilter: String = "All"

    val mutableNotifications = ObservableValue<List<DisplayableNotification>>(0)
    val notifications = mutableNotifications

    val mutableRefreshEvent = EventChannel<Unit>()
    val refreshEvent = mutableRefreshEvent

    val mutableLoading = EventChannel<Boolean>()
    val loading = mutableLoading

    val mutableError = EventChannel<String?>()
    val errorEvent = mutableError

    /** Told when marking notifications read failed. */
    val mutableActionError = EventChannel<Unit>()
    val actionError = mutableActionError

    /** The token of the page after the shown ones; null when there is none (or it is being loaded). */
    var nextPageToken: String? = null

    /** Counts list loads, so that a page asked for before the latest load can be told apart. */
    private var loadGeneration = 0

    /**
     * Reloads using the last chosen filter.
     */
    override fun restoreState(bundle: Bundle?) {
        loadNotifications(notificationFilter)
    }

    /**
     * Re-fetches with the current filter but, unlike loadNotifications, keeps the shown list and
     * sets no loading state.
     */
    fun refreshNotifications() {
        val filterType = if (notificationFilter == "All") null else notificationFilter
        subscribeWithValue(
            notificationsRepository.api
                .getNotifications(GetNotificationsBody(null, group = filterType))
                .doOnSuccess { nextPageToken = it.nextPageToken }
                .map(ResponseMappers.notifications),
            NotificationsRefreshHandler(this, 3)
        )
    }

    fun loadNotifications(type: String?) {
        // A null type resets the filter to "All".
        notificationFilter = type ?: "All"
        loadGeneration++
        errorMessage = null
        // The old items are cleared before loading so they are not shown under the new filter.
        mutableNotifications.setValue(emptyList())
        state.setValue(NotificationContentState.Loading)
        setLoading(true)
        mutableLoading.setValue(true)

        val filterType = if (notificationFilter != "All") notificationFilter else null
        subscribeWithResult(
            notificationsRepository.api
                .getNotifications(GetNotificationsBody(null, group = filterType))
                .doOnSuccess { nextPageToken = it.nextPageToken }
                .map(ResponseMappers.notifications),
            NotificationsRefreshHandler(this, 0),
            NotificationsRefreshHandler(this, 2)
        )
    }

    /** What the list shows: loading, or the content of an ended load. */
    sealed class NotificationContentState {
        object Loading : NotificationContentState()
        object Content : NotificationContentState()
    }

    /** Loads the page after the shown ones, when there is one, and adds it to the list. */
    fun getMoreData() {
        val token = nextPageToken ?: return
        nextPageToken = null
        val generation = loadGeneration
        val filterType = if (notificationFilter == "All") null else notificationFilter
        subscribeWithValue(
            notificationsRepository.api
                .getNotifications(GetNotificationsBody(token, group = filterType))
                .doOnSuccess { if (generation == loadGeneration) nextPageToken = it.nextPageToken }
                .doOnError { if (generation == loadGeneration) nextPageToken = token }
                .map(ResponseMappers.notifications)
        ) { page -> if (generation == loadGeneration) mutableNotifications.setValue(mutableNotifications.value.orEmpty() + page) }
    }

    fun filterInteractions() = loadNotifications(LFNotificationGroup.INTERACTIONS)

    fun filterReactions() = loadNotifications(LFNotificationGroup.REACTIONS)

    fun filterSubscriptions() = loadNotifications(LFNotificationGroup.SUBSCRIBED)

    fun filterTips() = loadNotifications(LFNotificationGroup.TIPS)

    fun filterPurchases() = loadNotifications(LFNotificationGroup.PURCHASES)

    fun showAll() = loadNotifications(null)

    /** Marks every notification read, then shows the list again as the backend has it. */
    fun markAllAsRead() {
        subscribeWithResult(pushRepository.api.markAllAsRead(), { refreshNotifications() }, { mutableActionError.setValue(Unit) })
    }

    /** The post a tapped notification points at, once loaded, with the comment it is about: a ResultWrapper, opened once. */
    val post = ObservableValue<Any>()

    /** The audio store item (a PostModel) a tapped notification names, once loaded: a ResultWrapper, opened once. */
    val audio = ObservableValue<Any>()

    /**
     * Loads the post [postId] that a tapped notification points at, with the comment [commentId]
     * the notification is about, if any (the tap has marked the notification read). A failed load
     * is told like a failed read mark.
     */
    fun getPostById(postId: String, commentId: String?) {
        subscribeWithResult(tokenRepository.api.getPost(postId), { post.setValue(ResultWrapper(Pair(it, commentId))) }, { mutableActionError.setValue(Unit) })
    }

    /** The same for a notification whose object is the post itself. */
    fun getPostObjectById(postId: String, commentId: String?) = getPostById(postId, commentId)

    fun markOneAsRead(notificationId: String) {
        subscribeWithResult(
            pushRepository.api.markNotificationsAsRead(MarkNotificationAsReadBody(notificationId)),
            { refreshNotifications() },
            { mutableActionError.setValue(Unit) }
        )
    }
}

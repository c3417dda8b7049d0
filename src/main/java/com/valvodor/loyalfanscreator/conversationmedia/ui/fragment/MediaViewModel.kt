package com.valvodor.loyalfanscreator.conversationmedia.ui.fragment

import com.valvodor.loyalfanscreator.arch.ui.BaseListViewModel
import com.google.gson.Gson
import unnamed.AppNavigator
import unnamed.EventBusRegistry
import unnamed.ListState
import unnamed.MediaEventSubscriber
import unnamed.MediaQuery
import unnamed.MediasBody
import unnamed.MessageMediaMapper
import unnamed.observeOnMainThread

class MediaViewModel(val dataSource: AppNavigator,
                     val messageRepository: MessageMediaMapper,
                     private val eventBus: EventBusRegistry,
                     gson: Gson) : BaseListViewModel<ListState>() {

    /**
     * There is one subscriber per channel, so each unsubscribe in onHide passes the exact
     * instance that onStart subscribed for that channel.
     */
    private val messageListener = MediaEventSubscriber(gson, this, 0)
    private val deleteMediaListener = MediaEventSubscriber(gson, this, 1)
    private val notificationListener = MediaEventSubscriber(gson, this, 2)
    /**
     * Initial state: no items yet, [ListState.hasMore] is true, and neither the
     * query range nor the [ListState.cursor] is set.
     */
    override fun createInitialState(): ListState = ListState(items = emptyList(), hasMore = true, cursor = null, from = null, to = null)

    /**
     * Starts listening to message, message deletion and notification events.
     */
    override fun onStart() {
        eventBus.subscribe("private-message", messageListener)
        eventBus.subscribe("private-delete-message", deleteMediaListener)
        eventBus.subscribe("notifications", notificationListener)
    }

    /**
     * Stops listening to the events registered in [onStart], when the screen stops.
     */
    override fun onHide() {
        eventBus.unsubscribe("private-message", messageListener)
        eventBus.unsubscribe("private-delete-message", deleteMediaListener)
        eventBus.unsubscribe("notifications", notificationListener)
    }

    override fun loadMore() {
    }

    /** Lists the media of one conversation and type: the range is kept for later refreshes. */
    fun loadMedia(query: MediaQuery) {
        setState { copy(from = query.partnerSlug, to = query.mediaType, loading = true) }
        disposables.add(messageRepository.observeMedia(query.partnerSlug, query.mediaType)
            .observeOnMainThread()
            .subscribe(this::setResult) { setState { copy(loading = false) } })
    }

    /** A loaded page becomes the shown media; its token is the cursor for the next one. */
    fun setResult(result: MediasBody) {
        setState { copy(items = result.mediasBundle, cursor = result.nextPageToken, hasMore = result.nextPageToken != null, loading = false) }
    }

    /** Keeps a load started by the socket listeners, so it ends with this view model. */
    fun track(load: io.reactivex.rxjava3.disposables.Disposable) {
        disposables.add(load)
    }

    /** Drops the media of a message deleted in the conversation. */
    fun removeMessage(messageId: String) {
        setState { copy(items = items.filter { (it as? com.valvodor.loyalfanscreator.conversationmedialib.response.MessageResponse)?.mId != messageId }) }
    }

    override fun refresh() {
        // Read viewState once so that from, to and cursor all come from the same snapshot.
        val state = viewState
        val from = state.from
        val to = state.to
        // No need to refresh when the from and to are not yet ready, or when the cursor not yet taken.
        if (from == null || to == null || state.cursor == null) {
            return
        }
        // Loads media for the from..to range and passes each result to setResult on the main
        // thread.
        val load = messageRepository.observeMedia(from, to)
            .observeOnMainThread()
            .subscribe(this::setResult) { setState { copy(loading = false) } }
        // Each refresh that passes the check adds one more subscription to disposables; earlier
        // ones are not removed here.
        disposables.add(load)
    }
}

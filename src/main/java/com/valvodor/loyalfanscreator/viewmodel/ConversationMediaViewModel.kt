/*
 * Keeps a media list and two filters, a search query and a media type, and loads media with them.
 * loadMedia asks the repository for a media stream and hands each emission to
 * DispatchWrapper(this, 10), with errors going to ResponseMapper2.ERROR_LOG_THROWABLE. The
 * subscriber is added to the base disposables, so clearing the view model cancels it.
 */
package com.valvodor.loyalfanscreator.viewmodel

import com.valvodor.loyalfanscreator.viewmodel.base.BaseLFViewModel
import com.google.gson.Gson
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.flowable.FlowableInternalHelper
import io.reactivex.rxjava3.internal.subscribers.LambdaSubscriber
import unnamed.BundleMedia
import unnamed.ConversationEventHandler
import unnamed.EventBusRegistry
import unnamed.DispatchWrapper
import unnamed.MessageMediaMapper
import unnamed.ObservableValue
import unnamed.ResponseMapper2
import unnamed.observeOnMainThread

class ConversationMediaViewModel(
    val repository: MessageMediaMapper,
    eventBus: EventBusRegistry,
    gson: Gson
) : BaseLFViewModel() {

    val mediaList = ObservableValue<List<BundleMedia>>(0)

    init {
        ObservableValue<Int>(0)
    }

    // Filter/state controls
    val searchQuery = ObservableValue<String?>(0)
    val mediaType = ObservableValue<String?>(0)

    init {
        ConversationEventHandler(gson, this, 0)
        ConversationEventHandler(gson, this, 1)
        ConversationEventHandler(gson, this, 2)
    }

    fun loadMedia() {
        // Unset filters fall back to defaults: with neither set, observeMedia is called with an
        // empty query and the type "text".
        val query = searchQuery.value ?: ""
        val type = mediaType.value ?: "text"

        // onBackpressureLatest keeps only the newest media list while downstream is busy, so lists
        // in between can be skipped.
        val flow = repository.observeMedia(query, type).onBackpressureLatest().observeOnMainThread()
        val subscriber = LambdaSubscriber(
            DispatchWrapper(this, 10),
            ResponseMapper2.ERROR_LOG_THROWABLE,
            Functions.EMPTY_ACTION,
            FlowableInternalHelper.RequestMax.INSTANCE
        )
        flow.subscribe(subscriber)
        disposables.add(subscriber)
    }
}

package com.valvodor.loyalfanscreator.viewmodel

import com.valvodor.loyalfanscreator.viewmodel.base.BaseLFViewModel
import com.google.gson.Gson
import unnamed.BackpressureStrategy
import unnamed.CallbackSubscriber
import unnamed.ConversationEventHandler
import unnamed.EventBusRegistry
import unnamed.MediaResultConsumer
import unnamed.MessageMediaMapper
import unnamed.MessageMediaSource
import unnamed.NoopCompletion
import unnamed.Observable
import unnamed.ObservableValue
import unnamed.RxBase
import unnamed.ResponseMapper2

class ConversationMediaViewModel(
    val repository: MessageMediaMapper,
    resources: EventBusRegistry,
    gson: Gson
) : BaseLFViewModel() {

    val mediaList = ObservableValue<List<ReactionDetailItem>>(0)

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
        // A null query is sent as an empty string and a null type as "text", so the source never
        // gets null filters.
        val query = searchQuery.value ?: ""
        val type = mediaType.value ?: "text"

        // Items are delivered on the main thread. LATEST backpressure keeps only the newest
        // pending result when the consumer falls behind.
        val flow = RxBase.observeOnMainThread(
            Observable.create(MessageMediaSource(repository, query, type, null), BackpressureStrategy.LATEST)
        )
        val subscriber = CallbackSubscriber(
            MediaResultConsumer(this, 10),
            ResponseMapper2.DEFAULT_ERROR,
            NoopCompletion.INSTANCE
        )
        flow.subscribe(subscriber)
        // Adding the subscriber to disposables ties the load to this view model, so onCleared
        // cancels it.
        disposables.add(subscriber)
    }
}

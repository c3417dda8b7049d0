package com.valvodor.loyalfanscreator.viewmodel.main

import com.valvodor.loyalfanscreator.viewmodel.base.BaseLFViewModel
import com.google.gson.Gson
import unnamed.AllowAudioDownloadState
import unnamed.ActionDispatcher
import unnamed.ApiRepository
import unnamed.ChatSession
import unnamed.ConfigStore2
import unnamed.EventBusRegistry
import unnamed.EventChannel
import unnamed.MainEventHandler
import unnamed.MessageRepository
import unnamed.MultiTaskWorker
import unnamed.ObservableValue
import unnamed.ResourceHub
import unnamed.RoleHolder
import unnamed.SocketManager
import unnamed.TaggedDispatcher
import unnamed.TokenProvider

class MainViewModel(
    val authRepo: MultiTaskWorker,
    val accountRepo: ResourceHub,
    val tokenStore: ApiRepository,
    val userCache: RoleHolder,
    val configRepo: ActionDispatcher,
    val deviceInfo: TaggedDispatcher,
    val billingRepo: TokenProvider,
    val featureFlags: MessageRepository,
    val analytics: ChatSession,
    val navigator: ConfigStore2,
    val settingsCache: RoleHolder,
    val sessionUser: AllowAudioDownloadState,
    val pushRepo: EventBusRegistry,
    val mediaRepo: SocketManager,
    gson: Gson
) : BaseLFViewModel() {

    /**
     * Starts false for every new instance.
     */
    var sessionChecked = false
    /**
     * Each *View field refers to the same object as its backing field, not to a read-only copy.
     */
    val loadingLiveData = ObservableValue<Boolean>(0)
    val loadingLiveDataView = loadingLiveData
    val errorEvents = EventChannel<Any>()
    val errorEventsView = errorEvents
    val successEvents = EventChannel<Any>()
    val successEventsView = successEvents

    /**
     * Both handlers share gson and this view model; the last argument tells them apart.
     */
    val userListener = MainEventHandler(gson, this, 0)

    val sessionListener = MainEventHandler(gson, this, 1)
}

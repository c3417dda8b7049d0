package com.valvodor.loyalfanscreator.viewmodel.main

import com.valvodor.loyalfanscreator.viewmodel.base.BaseLFViewModel
import com.google.gson.Gson
import unnamed.ApiRepository
import unnamed.EventBusRegistry
import unnamed.EventChannel
import unnamed.JsonPreferences
import unnamed.MainEventHandler
import unnamed.MainRepository
import unnamed.MessageRepository
import unnamed.NotificationHelper
import unnamed.NotificationPrefs
import unnamed.ObservableValue
import unnamed.PublicRepository
import unnamed.SettingsApi
import unnamed.SocketManager
import unnamed.SyncRepository

/**
 * The launcher's (MainMenuActivity's) state: whether a session is stored, the startup loads it
 * runs, and the realtime events it listens to while the main menu is shown.
 */
class MainViewModel(
    val userRepository: MainRepository,
    val profileRepository: ApiRepository,
    val syncRepository: SyncRepository,
    val settingsRepository: SettingsApi,
    val startupRepository: PublicRepository,
    val messageRepository: MessageRepository,
    val preferenceStore: JsonPreferences,
    val notificationPrefs: NotificationPrefs,
    val notificationHelper: NotificationHelper,
    val realtimeService: SocketManager,
    val eventChannel: EventBusRegistry,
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

    /** Whether an access token is stored; set once the activity has looked. */
    val loggedIn = ObservableValue<Boolean>(0)

    /** A screen asks for the system bars to be hidden (true) or shown again. */
    val updateModelFullScreen = ObservableValue<Boolean>(0)

    /** False when a request found no network. */
    val updateModelInternet = ObservableValue<Boolean>(0)

    /** True when the user has turned the app's notifications off. */
    val updateModelNetworkListener = ObservableValue<Boolean>(0)

    /**
     * Both handlers share gson and this view model; the last argument tells them apart.
     */
    val videoCallStopListener = MainEventHandler(gson, this, 0)

    val privateMessageListener = MainEventHandler(gson, this, 1)
}

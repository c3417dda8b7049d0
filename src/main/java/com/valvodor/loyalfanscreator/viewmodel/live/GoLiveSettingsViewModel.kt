/*
 * Holds the go-live settings sheet's state in settingsLiveData, which onPriceLoaded first fills
 * from the prices response, the stored preferences and the room settings. Until that happens,
 * every update that reads the current state returns early and leaves the state unset. The mirror
 * and auto-accept switches are written to the preferences, then copied into the state. The mute
 * switches rebuild a GoLiveRoomSettings from the state and go through applyRoomSettings, which
 * sends it over sendRequestUseCase and copies its three mute flags into the state. Topic changes
 * are sent as their own request and reported on saveEvents.
 */
package com.valvodor.loyalfanscreator.viewmodel.live

import com.valvodor.loyalfanscreator.socketcomlib.events.GoLiveChangeChatTopicEvent
import com.valvodor.loyalfanscreator.socketcomlib.events.GoLiveRoomSettings
import com.valvodor.loyalfanscreator.usersettingslib.response.StreamSettingsResponse
import com.valvodor.loyalfanscreator.viewmodel.base.BaseLFViewModel
import unnamed.AudioStoreRepository2
import unnamed.ChartRepository
import unnamed.ChatTopicRequest
import unnamed.EventChannel
import unnamed.FlowWrapper
import unnamed.GoLiveSettingsState
import unnamed.MultiRoleHelper
import unnamed.ObservableValue
import androidx.lifecycle.SavedStateHandle
import unnamed.TaskDispatcher

class GoLiveSettingsViewModel(
    savedStateHandle: SavedStateHandle,
    val chatPrivacyRepo: ChartRepository,
    val roomRepo: AudioStoreRepository2,
    val chatSettingsMapper: TaskDispatcher,
    val sendRequestUseCase: FlowWrapper,
    val settingsMapper: MultiRoleHelper
) : BaseLFViewModel() {

    /**
     * Defaults to true when the saved state has no value under this key.
     */
    val ngsEnabled: Boolean = savedStateHandle.get<Boolean>("extra.is.ngs.enabled") ?: true
    val settingsLiveData = ObservableValue<GoLiveSettingsState>(0)
    val settingsLiveDataView = settingsLiveData
    val saveEvents = EventChannel<Any>()
    val saveEventsView = saveEvents

    fun applyRoomSettings(settings: GoLiveRoomSettings) {
        val request = ChatTopicRequest(
            GoLiveRoomSettings::class.java,
            settings,
            "room-chat-privacy"
        )
        // The request is handed off before the state check below, so it is sent even when no state
        // exists yet; the state then changes right away, without this method reading any reply.
        subscribeDefault(sendRequestUseCase.wrapAsFlow(request))
        val currentSettings = getCurrentChatSettings() ?: return
        // Only the three mute flags come from settings; the topic, the price and the local
        // switches keep their current values.
        val updatedSettings = currentSettings.copy(
            muteNonPayers = settings.muteNonPayers,
            muteNonTippers = settings.muteNonTippers,
            muteByAudience = settings.muteByAudience
        )
        settingsLiveData.value = updatedSettings
    }

    fun getCurrentChatSettings(): GoLiveSettingsState? = settingsLiveData.value

    /**
     * The sheet's state once the account's prices are in: the two local switches from the
     * preferences, the private show's price, and the room settings the prices were asked for.
     */
    fun onPriceLoaded(response: StreamSettingsResponse, settings: GoLiveRoomSettings) {
        val preferences = chatSettingsMapper.preferences
        settingsLiveData.value = GoLiveSettingsState(
            preferences.getBoolean(".goLiveMirrorVideo.key", false),
            preferences.getBoolean(".goLiveAutoAcceptPrivate.key", false),
            response.prices.private,
            settings.muteNonPayers,
            settings.muteNonTippers,
            settings.muteByAudience,
            settings.currentChatTopic
        )
    }

    /** The mirror switch is kept in the preferences the go-live camera reads when it starts. */
    fun updateIsMirrored(isMirror: Boolean) {
        chatSettingsMapper.preferences.edit().putBoolean(".goLiveMirrorVideo.key", isMirror).apply()
        // The preference is written first, so with no state yet the switch is still saved and only
        // the state update is skipped by the return.
        settingsLiveData.value = getCurrentChatSettings()?.copy(isMirror = isMirror) ?: return
    }

    fun updateAutoAcceptPrivate(autoAccept: Boolean) {
        chatSettingsMapper.preferences.edit().putBoolean(".goLiveAutoAcceptPrivate.key", autoAccept).apply()
        settingsLiveData.value = getCurrentChatSettings()?.copy(autoAcceptPrivate = autoAccept) ?: return
    }

    /** Each mute switch sends the room's settings with that one flag changed. */
    fun updateMuteNonHolders(mute: Boolean) {
        val current = getCurrentChatSettings() ?: return
        // The new value goes in the second argument; the other two flags and the topic come
        // unchanged from the current state.
        applyRoomSettings(GoLiveRoomSettings(current.muteByAudience, mute, current.muteNonTippers, current.currentTopic))
    }

    fun updateMuteNonTippers(mute: Boolean) {
        val current = getCurrentChatSettings() ?: return
        applyRoomSettings(GoLiveRoomSettings(current.muteByAudience, current.muteNonPayers, mute, current.currentTopic))
    }

    fun updateMuteByHolders(mute: Boolean) {
        val current = getCurrentChatSettings() ?: return
        // Here the new value takes the first argument, the slot the other two mute methods fill
        // from current.muteByAudience.
        applyRoomSettings(GoLiveRoomSettings(mute, current.muteNonPayers, current.muteNonTippers, current.currentTopic))
    }

    /** The chat topic goes to the room, and the sheet hears that it was saved. */
    fun updateChatTopic(topic: String) {
        val request = ChatTopicRequest(
            GoLiveChangeChatTopicEvent::class.java,
            GoLiveChangeChatTopicEvent(topic),
            "room-change-topic"
        )
        subscribeDefault(sendRequestUseCase.wrapAsFlow(request))
        // True is posted as soon as the request is handed off, not after a reply, and the state's
        // topic is not changed here.
        saveEvents.postValue(true)
    }


}

package com.valvodor.loyalfanscreator.viewmodel.live

import com.valvodor.loyalfanscreator.socketcomlib.events.GoLiveRoomSettings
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
     * Defaults to true when the saved state holds no value for this key.
     */
    val ngsEnabled: Boolean = savedStateHandle.get<Boolean>("extra.is.ngs.enabled") ?: true
    val settingsLiveData = ObservableValue<GoLiveSettingsState>(0)
    val settingsLiveDataView = settingsLiveData
    val saveEvents = EventChannel<Any>()
    val saveEventsView = saveEvents

    /**
     * The request is sent before the local state is checked, so the server gets the new mute flags
     * even when no local settings are held yet.
     */
    fun applyRoomSettings(settings: GoLiveRoomSettings) {
        val request = ChatTopicRequest(
            GoLiveRoomSettings::class.java,
            settings,
            "room-chat-privacy"
        )
        subscribeDefault(sendRequestUseCase.wrapAsFlow(request))
        // With no current settings there is nothing to patch, so the local value stays unset.
        val currentSettings = getCurrentChatSettings() ?: return
        // Only the three mute flags change; every other field keeps its current value.
        val updatedSettings = currentSettings.copy(
            muteNonPayers = settings.muteNonPayers,
            muteNonTippers = settings.muteNonTippers,
            muteByAudience = settings.muteByAudience
        )
        settingsLiveData.value = updatedSettings
    }

    fun getCurrentChatSettings(): GoLiveSettingsState? = settingsLiveData.value


}

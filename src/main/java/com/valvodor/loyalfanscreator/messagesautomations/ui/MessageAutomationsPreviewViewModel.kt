package com.valvodor.loyalfanscreator.messagesautomations.ui

import androidx.lifecycle.SavedStateHandle
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import unnamed.AppNavigator
import unnamed.AppPrefsCameraHelper
import unnamed.EventChannel
import unnamed.MessageAutomationsPreviewItem

class MessageAutomationsPreviewViewModel(
    private val repository: AppNavigator,
    private val stateHandle: SavedStateHandle,
    private val previewFormatter: AppPrefsCameraHelper
) : BaseViewModel<MessageAutomationsPreviewItem>() {

    /** "Create now" (ClickDispatcher5 kind 14): the previewed message is to be saved as an active automation. */
    val enableDisableAutomationEvent = EventChannel<Any?>()

    override fun reload() {
        super.reload()
        // Runs the base reload first, then subscribes to the view state again.
        observeViewState {
            message = stateHandle.get("automatedMessage.key")
            expirationDate = stateHandle.get("expirationDate.key")
        }
    }

    override fun createInitialState(): MessageAutomationsPreviewItem {
        // Starts with no message and no expiration date; reload reads both from the arguments.
        return MessageAutomationsPreviewItem()
    }
}

package com.valvodor.loyalfanscreator.messagesautomations.ui

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import unnamed.AppNavigator
import unnamed.AppPrefsCameraHelper
import unnamed.MessageAutomationsPreviewItem
import unnamed.SwitchFunction
import unnamed.a68

class MessageAutomationsPreviewViewModel(
    private val repository: AppNavigator,
    private val stateHandle: a68,
    private val previewFormatter: AppPrefsCameraHelper
) : BaseViewModel<MessageAutomationsPreviewItem>() {

    override fun reload() {
        super.reload()
        // Runs the base reload first, then subscribes to the view state again.
        observeViewState(SwitchFunction(this, 8))
    }

    override fun createInitialState(): MessageAutomationsPreviewItem {
        // Starts with no item, no image URL and nothing selected.
        return MessageAutomationsPreviewItem(null, imageUrl = null, selected = false)
    }
}

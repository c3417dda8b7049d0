/*
 * A BaseViewModel over ConversationMediaViewState whose only member besides the initial state is
 * the AppNavigator exposed as dataSource.
 */
package com.valvodor.loyalfanscreator.conversationmedia.ui.fragment

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import unnamed.AppNavigator
import unnamed.ConversationMediaViewState

class ConversationMediaViewModel(
        val dataSource: AppNavigator
) : BaseViewModel<ConversationMediaViewState>() {

    /**
     * Starts from a ConversationMediaViewState built from its default arguments.
     */
    override fun createInitialState(): ConversationMediaViewState = ConversationMediaViewState()
}

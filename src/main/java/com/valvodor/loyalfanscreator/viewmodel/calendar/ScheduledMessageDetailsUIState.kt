package com.valvodor.loyalfanscreator.viewmodel.calendar

import unnamed.MessageDisplayableItem

/** The scheduled mass message's details: its messages, and whether a page is still loading. */
data class ScheduledMessageDetailsUIState(
    val isLoading: Boolean = false,
    val messages: List<MessageDisplayableItem> = emptyList(),
)

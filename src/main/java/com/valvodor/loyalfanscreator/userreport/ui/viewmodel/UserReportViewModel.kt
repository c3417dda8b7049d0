package com.valvodor.loyalfanscreator.userreport.ui.viewmodel

import com.valvodor.loyalfanscreator.arch.ui.BaseComposeViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import unnamed.FormEvent
import unnamed.GroupRepository
import unnamed.MessageRepository
import unnamed.UserReportService
import unnamed.UserReportUiState
import unnamed.UserSettingsSaver

/**
 * Report form view model. State is exposed read-only, and selected items are tracked separately
 * from it.
 */
class UserReportViewModel(private val groupRepository : GroupRepository, private val userSettingsSaver : UserSettingsSaver, private val userReportService : UserReportService, private val messageRepository : MessageRepository) : BaseComposeViewModel<FormEvent, UserReportUiState>() {
    private val mutableState = MutableStateFlow(UserReportUiState())
    val state = mutableState.asStateFlow()

    /**
     * Keeps selection order and ignores an item that is already selected.
     */
    private val selectedItems = LinkedHashSet<Any>()

}

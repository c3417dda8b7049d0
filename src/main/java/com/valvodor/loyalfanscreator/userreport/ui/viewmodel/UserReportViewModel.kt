/*
 * Fetches report reasons once on creation, then turns form events into copies of one
 * UserReportUiState in a StateFlow; a submit reads the chosen leaf reason and the description from
 * it and posts them on an IO coroutine.
 */
package com.valvodor.loyalfanscreator.userreport.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.valvodor.loyalfanscreator.arch.ui.BaseComposeViewModel
import com.valvodor.loyalfanscreator.userlib.model.body.SubmitReportBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import unnamed.AppLogger
import unnamed.FormEvent
import unnamed.GroupRepository
import unnamed.MessageRepository
import unnamed.ReportReason
import unnamed.ReportReasonExplanationEvent
import unnamed.SelectReportEvent
import unnamed.SelectWhyReportEvent
import unnamed.SubmitFormEvent
import unnamed.UserReportService
import unnamed.UserReportUiState
import unnamed.UserSettingsSaver

class UserReportViewModel(private val groupRepository : GroupRepository, private val userSettingsSaver : UserSettingsSaver, private val userReportService : UserReportService, private val messageRepository : MessageRepository) : BaseComposeViewModel<FormEvent, UserReportUiState>() {
    private val mutableState = MutableStateFlow(UserReportUiState())
    val state = mutableState.asStateFlow()

    private val selectedItems = LinkedHashSet<Any>()

    /** The reasons to pick from load when the form opens. */
    init {
        // Set before launching so loading shows until the fetch ends, whether it succeeds or
        // fails.
        mutableState.update { it.copy(loading = true) }
        viewModelScope.launch(Dispatchers.IO) {
            // A failed fetch is logged and yields an empty list; loading is cleared either way.
            val reasons = runCatching { userReportService.api.reportReasons().await().reasons }
                .onFailure { AppLogger.instance.log("Loading report reasons failed: $it") }.getOrDefault(emptyList())
            mutableState.update { it.copy(reasonsList = reasons, loading = false) }
        }
    }

    /**
     * A picked reason with children opens them as the next level; a reason without is the one the
     * report gives. A submit sends it, with the description, as a message report when it names a message.
     */
    fun onEvent(event: FormEvent) {
        when (event) {
            is SelectReportEvent -> mutableState.update {
                // A null children list counts as empty, making the reason a leaf.
                val children = event.item.children.orEmpty()
                // E.g. a reason with two children opens REPORT_DETAIL_FIRST_LEVEL and clears
                // selectedWhyReason, so submit waits for a child; a leaf keeps the screen and is
                // itself submitted.
                it.copy(
                    state = if (children.isEmpty()) it.state else ReportReason.REPORT_DETAIL_FIRST_LEVEL,
                    selectedReason = event.item,
                    selectedWhyReason = if (children.isEmpty()) event.item else null
                )
            }
            is SelectWhyReportEvent -> mutableState.update { it.copy(selectedWhyReason = event.item) }
            is ReportReasonExplanationEvent -> mutableState.update { it.copy(reasonDescription = event.newExplanation) }
            is SubmitFormEvent -> {
                // Without a leaf reason the submit is dropped before loading is set.
                val reason = state.value.selectedWhyReason ?: return
                mutableState.update { it.copy(loading = true) }
                viewModelScope.launch(Dispatchers.IO) {
                    try {
                        // An empty description goes out as null; the description is read when the
                        // coroutine runs, but the reason was read when the event arrived.
                        val body = SubmitReportBody(event.reportId, reason.id, event.messageId, state.value.reasonDescription.ifEmpty { null })
                        val api = userReportService.api
                        // A non-null messageId selects the message report endpoint.
                        val response = (if (event.messageId != null) api.submitMessageReport(body) else api.submitReport(body)).await()
                        // With success false only loading clears, so the form stays open for
                        // another submit.
                        mutableState.update { it.copy(state = if (response.success) ReportReason.SUBMIT else it.state, loading = false) }
                    } catch (e: Exception) {
                        // Any exception is logged and loading cleared, leaving the screen
                        // unchanged.
                        AppLogger.instance.log("Submit report user form failed: $e")
                        mutableState.update { it.copy(loading = false) }
                    }
                }
            }
        }
    }
}

/*
 * Acts as a function object whose caseId picks what an invocation does. Case 0 applies a
 * UserReportAction to UserReportViewModel's state, and every other case forwards a FilterInterface
 * event to VideoStoreViewModel.onEvent. The report dialog moves through REASON, WHY, then
 * DESCRIPTION or CONFIRMATION. Each state change is a compare-and-set retry loop, so the
 * main-thread actions and the IO coroutines for upload and submit do not overwrite each other's
 * changes.
 */
package unnamed

import android.net.Uri
import com.valvodor.loyalfanscreator.userreport.ui.viewmodel.UserReportViewModel
import com.valvodor.loyalfanscreator.videostore.viewmodel.VideoStoreViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class UserActionHandler2(
    arity: Int,
    delegate: Any,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField
    val caseId: Int
) : BoundFunctionReference(arity, flags, owner, delegate, name, signature),
    Function1<Any?, Any> {
    /**
     * The argument must match the case, a UserReportAction for 0 and a FilterInterface otherwise,
     * or the cast throws ClassCastException. Both branches return Unit.
     */
    override fun invoke(p1: Any?): Any {
        when (caseId) {
            0 -> {
                val action = p1 as UserReportAction
                val viewModel = this.receiver as UserReportViewModel
                val repository = viewModel.repository
                val viewModelJobs = viewModel.viewModelJobs
                val stateFlow = viewModel.state
                // Argument-free actions are matched with ==, and actions that carry data with is.
                // An action matching none of them throws NoWhenBranchMatchedException.
                when {
                    action == UserReportAction.BackClickListener -> {
                        // The loop reads the value, builds a copy and writes it only if the flow
                        // still holds a value equal to the one read. Otherwise it retries with the
                        // newer value, so a concurrent change is not lost.
                        while (true) {
                            val oldState = stateFlow.value
                            // Back from CONFIRMATION or DESCRIPTION returns to WHY and keeps the
                            // choices. From any other step, e.g. WHY, it returns to REASON and
                            // clears the reason, the why-reason, the description and the file
                            // list.
                            val newState = when (oldState.dialogState) {
                                UserReportDialogState.CONFIRMATION,
                                UserReportDialogState.DESCRIPTION -> {
                                    oldState.copy(dialogState = UserReportDialogState.WHY)
                                }

                                else -> {
                                    oldState.copy(
                                        dialogState = UserReportDialogState.REASON,
                                        selectedReason = null,
                                        selectedWhyReason = null,
                                        reasonDescription = "",
                                        filesSelected = emptyList()
                                    )
                                }
                            }
                            if (stateFlow.compareAndSet(oldState, newState)) break
                        }
                    }

                    action is UserReportAction.SelectReportEvent -> {
                        while (true) {
                            val oldState = stateFlow.value
                            // Choosing a reason stores it and advances to the WHY step in one
                            // write.
                            val newState = oldState.copy(
                                dialogState = UserReportDialogState.WHY,
                                selectedReason = action.item
                            )
                            if (stateFlow.compareAndSet(oldState, newState)) break
                        }
                    }

                    action is UserReportAction.SelectWhyReportEvent -> {
                        while (true) {
                            val oldState = stateFlow.value
                            // Only the why-reason changes; the step advances on a SubmitFormEvent.
                            val newState = oldState.copy(selectedWhyReason = action.item)
                            if (stateFlow.compareAndSet(oldState, newState)) break
                        }
                    }

                    action is UserReportAction.SubmitFormEvent2 -> {
                        while (true) {
                            val oldState = stateFlow.value
                            // Loading is set before the coroutine starts, so the UI shows progress
                            // at once.
                            val newState = oldState.copy(loading = true)
                            if (stateFlow.compareAndSet(oldState, newState)) break
                        }
                        ViewModelScopes.getViewModelScope(viewModel).launch(Dispatchers.IO) {
                            // Each emission clears loading. The step moves to CONFIRMATION only if
                            // it is still DESCRIPTION, so if the user went back meanwhile, that
                            // step is kept. This job is not added to viewModelJobs.
                            repository.submitReport(action.reportedUserId, action.reportedFanId)
                                .collectLatest {
                                    while (true) {
                                        val oldState = stateFlow.value
                                        val newState = when {
                                            oldState.dialogState == UserReportDialogState.DESCRIPTION -> {
                                                oldState.copy(
                                                    dialogState = UserReportDialogState.CONFIRMATION,
                                                    loading = false
                                                )
                                            }

                                            else -> {
                                                oldState.copy(loading = false)
                                            }
                                        }
                                        if (stateFlow.compareAndSet(oldState, newState)) break
                                    }
                                }
                        }
                    }

                    action is UserReportAction.SubmitFormEvent -> {
                        // A reason that needs an explanation opens DESCRIPTION for the text, and
                        // any other reason goes straight to CONFIRMATION.
                        if (action.explanationRequired) {
                            while (true) {
                                val oldState = stateFlow.value
                                val newState = oldState.copy(dialogState = UserReportDialogState.DESCRIPTION)
                                if (stateFlow.compareAndSet(oldState, newState)) break
                            }
                        } else {
                            while (true) {
                                val oldState = stateFlow.value
                                val newState = oldState.copy(dialogState = UserReportDialogState.CONFIRMATION)
                                if (stateFlow.compareAndSet(oldState, newState)) break
                            }
                        }
                    }

                    action is UserReportAction.AddSelectedFileEvent -> {
                        // Uploads run on IO, and each emitted result is appended to the current
                        // list, not to the list seen at launch.
                        val job = ViewModelScopes.getViewModelScope(viewModel).launch(Dispatchers.IO) {
                            repository.uploadFiles(action.files).collectLatest { result ->
                                while (true) {
                                    val oldState = stateFlow.value
                                    val newState = oldState.copy(
                                        filesSelected = oldState.filesSelected + result
                                    )
                                    if (stateFlow.compareAndSet(oldState, newState)) break
                                }
                            }
                        }
                        // The job is tracked in viewModelJobs so RemoveAllFiles can cancel it, and
                        // it removes itself when it completes or is cancelled.
                        job.invokeOnCompletion {
                            viewModelJobs.remove(job)
                        }
                        viewModelJobs.add(job)
                    }

                    action == UserReportAction.RemoveAllFiles -> {
                        // Each selected file is deleted through its fileCover URI before the list
                        // is emptied. Pending uploads are then cancelled and the job list is
                        // cleared.
                        stateFlow.value.filesSelected.forEach {
                            repository.deleteFile(Uri.parse(it.fileCover))
                        }
                        while (true) {
                            val oldState = stateFlow.value
                            val newState = oldState.copy(filesSelected = emptyList())
                            if (stateFlow.compareAndSet(oldState, newState)) break
                        }
                        viewModelJobs.forEach { it.cancel() }
                        viewModelJobs.clear()
                    }

                    action is UserReportAction.RemoveSelectedFileEvent -> {
                        // Files are matched by fileId. If none matches, nothing is deleted and the
                        // filter leaves the list unchanged.
                        val bright = stateFlow.value.filesSelected.find { it.fileId == action.selectedFileId }
                        if (bright != null) {
                            repository.deleteFile(Uri.parse(bright.fileCover))
                        }
                        while (true) {
                            val oldState = stateFlow.value
                            val newState = oldState.copy(filesSelected = oldState.filesSelected.filter {
                                it.fileId != action.selectedFileId
                            })
                            if (stateFlow.compareAndSet(oldState, newState)) break
                        }
                    }

                    action is UserReportAction.ReportReasonExplanationEvent -> {
                        while (true) {
                            val oldState = stateFlow.value
                            // The explanation is stored exactly as given, with no trimming.
                            val newState = oldState.copy(reasonDescription = action.newExplanation)
                            if (stateFlow.compareAndSet(oldState, newState)) break
                        }
                    }

                    action == UserReportAction.ClearAll -> {
                        while (true) {
                            val oldState = stateFlow.value
                            // The state is reset to a new default UserReportUiState whatever it
                            // held. Unlike RemoveAllFiles, this neither deletes files nor cancels
                            // uploads.
                            val newState = UserReportUiState()
                            if (stateFlow.compareAndSet(oldState, newState)) break
                        }
                    }

                    else -> {
                        throw NoWhenBranchMatchedException()
                    }
                }
                return Unit
            }

            else -> {
                // For any caseId other than 0, the event is passed on unchanged to the video store
                // view model.
                val event = p1 as FilterInterface
                val viewModel = this.receiver as VideoStoreViewModel
                viewModel.onEvent(event)
                return Unit
            }
        }
    }
}

/*
 * Routes asynchronous results for the add-release-form screen to the matching handling on
 * AddReleaseFormViewModel. The branch is chosen by the caseIndex fixed at construction, not by the
 * result's runtime type. Each branch casts the untyped result to the type it expects, then either
 * shows a message through resourceProvider or passes a state change to observeViewState. Branch 0
 * starts an upload whose values and errors come back through UploadCallback. Upload events, upload
 * errors, picked files and the finished release form each have their own branches, and the last
 * branch publishes the saved form to the session and navigates back.
 */
package unnamed

import com.valvodor.loyalfanscreator.releaseforms.ui.fragment.AddReleaseFormViewModel
import com.valvodor.loyalfanscreator.releaseformslib.model.ReleaseFormModel

// Result handler for AddReleaseFormViewModel; caseIndex selects which result is handled.
class AddReleaseFormCallback(
    val viewModel: AddReleaseFormViewModel,
    val caseIndex: Int
) : Function1<Any?, Unit> {
    /**
     * Every branch casts result without a check, so pairing a caseIndex with the wrong result type
     * throws ClassCastException. Negative indexes and any index above 11 fall to the else branch.
     */
    override fun invoke(result: Any?) {
        val vm = viewModel
        when (caseIndex) {
            0 -> {
                val stateUpdate = result as AddReleaseFormViewState
                // Only the first form still in NONE is taken, so one call starts at most one
                // upload; with forms [A: LOADING, B: NONE, C: NONE], only B is picked.
                val firstEmpty = stateUpdate.selectedReleaseForms.firstOrNull { it.status == UploadStatus.NONE }
                if (firstEmpty != null) {
                    // Setting the form to LOADING removes it from the NONE match above for any
                    // later pass.
                    vm.observeViewState {
                        it.copy(
                            selectedReleaseForms = it.selectedReleaseForms.replaceFormById(
                                firstEmpty.id,
                                firstEmpty.copy(status = UploadStatus.LOADING)
                            )
                        )
                    }
                    // Upload values go to UploadCallback case 0 and errors to case 1, both bound
                    // to the same form.
                    vm.collectFlowWithCallbacks(
                        flow = vm.preferences.uploadImage(UploadFileRequest(firstEmpty.fileSelectedUri, firstEmpty.fileSelectedType)),
                        onValue = UploadCallback(vm, firstEmpty, 0),
                        onThrowable = UploadCallback(vm, firstEmpty, 1)
                    )
                }
            }

            // Cases 1, 3 and 5 differ only in the index given to UploadEventStateUpdate: 1, 2 and
            // 0 respectively.
            1 -> {
                val event = result as UploadEvent
                vm.observeViewState(UploadEventStateUpdate(event, vm, 1))
            }

            2 -> {
                val throwable = result as Throwable
                // An IllegalStateException is shown as a rejected file, and any other throwable as
                // a failed upload; cases 4 and 6 repeat this rule.
                if (throwable is IllegalStateException) {
                    vm.resourceProvider.showMessage(vm.releaseFormFormatter.getFileNotAcceptedText())
                } else {
                    vm.resourceProvider.showMessage(vm.releaseFormFormatter.getUploadingFailedText())
                }
            }

            3 -> {
                val event = result as UploadEvent
                vm.observeViewState(UploadEventStateUpdate(event, vm, 2))
            }

            4 -> {
                val throwable = result as Throwable
                if (throwable is IllegalStateException) {
                    vm.resourceProvider.showMessage(vm.releaseFormFormatter.getFileNotAcceptedText())
                } else {
                    vm.resourceProvider.showMessage(vm.releaseFormFormatter.getUploadingFailedText())
                }
            }

            5 -> {
                val event = result as UploadEvent
                vm.observeViewState(UploadEventStateUpdate(event, vm, 0))
            }

            6 -> {
                val throwable = result as Throwable
                if (throwable is IllegalStateException) {
                    vm.resourceProvider.showMessage(vm.releaseFormFormatter.getFileNotAcceptedText())
                } else {
                    vm.resourceProvider.showMessage(vm.releaseFormFormatter.getUploadingFailedText())
                }
            }

            7 -> {
                val signedFile = result as SelectedImageDocumentModel
                // A file typed "empty_type" gets the not-accepted message and no state change.
                if (signedFile.fileSelectedType == "empty_type") {
                    vm.resourceProvider.showMessage(vm.releaseFormFormatter.getFileNotAcceptedText())
                } else {
                    // Cases 7, 8 and 11 differ only in the index given to
                    // SelectedImageStateUpdate: 0, 2 and 1 respectively.
                    vm.observeViewState(SelectedImageStateUpdate(signedFile, vm, 0))
                }
            }

            8 -> {
                val signedFile = result as SelectedImageDocumentModel
                if (signedFile.fileSelectedType == "empty_type") {
                    vm.resourceProvider.showMessage(vm.releaseFormFormatter.getFileNotAcceptedText())
                } else {
                    vm.observeViewState(SelectedImageStateUpdate(signedFile, vm, 2))
                }
            }

            9 -> {
                val signedFiles = result as List<SelectedSignedFormModel>
                if (signedFiles.isNotEmpty()) {
                    // One message is shown however many files are rejected.
                    val hasError = signedFiles.any { it.fileSelectedType == "empty_type" }
                    if (hasError) {
                        vm.resourceProvider.showMessage(
                            vm.releaseFormFormatter.getFileNotAcceptedText()
                        )
                    }
                }

                // Accepted files still go on when some were rejected. For example, three picked
                // files with one "empty_type" give one message and a list of two. An empty list
                // still reaches ViewStateUpdate.
                val successFiles = signedFiles.filter { it.fileSelectedType != "empty_type" }

                vm.observeViewState(ViewStateUpdate(4, successFiles, vm))
            }

            10 -> {
                val form = result as SelectedSignedFormModel
                vm.observeViewState { currentState ->
                    val existingFile = currentState.selectedReleaseForms.find { it.id == form.id }
                    if (existingFile != null) {
                        val updatedFile = existingFile.copy(
                            status = form.status
                        )
                        currentState.copy(
                            selectedReleaseForms = currentState.selectedReleaseForms.replaceFormById(
                                form.id,
                                updatedFile
                            )
                        )
                    } else {
                        // A null fileSelected becomes an empty string in the appended entry.
                        currentState.copy(
                            selectedReleaseForms = currentState.selectedReleaseForms + SelectedReleaseFormModel(
                                id = form.id,
                                fileSelected = form.fileSelected ?: "",
                                fileSelectedType = form.fileSelectedType,
                                fileSelectedUri = form.fileSelectedUri,
                                fileRemoteUrl = form.fileRemoteUrl,
                                status = form.status
                            )
                        )
                    }
                }
            }

            11 -> {
                val signedFile = result as SelectedImageDocumentModel
                if (signedFile.fileSelectedType == "empty_type") {
                    vm.resourceProvider.showMessage(vm.releaseFormFormatter.getFileNotAcceptedText())
                } else {
                    vm.observeViewState(SelectedImageStateUpdate(signedFile, vm, 1))
                }
            }

            else -> {
                val releaseForm = result as ReleaseFormModel
                // Processing is cleared before the form is published and the screen is left.
                vm.observeViewState { currentState ->
                    currentState.copy(
                        processing = false
                    )
                }
                // The saved form is emitted on session.releaseForm first, and only then does
                // goBack leave the screen.
                vm.session.releaseForm.onNext(releaseForm)
                vm.resourceProvider.goBack()
            }
        }
    }
}

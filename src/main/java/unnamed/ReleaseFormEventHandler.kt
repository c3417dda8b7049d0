/*
 * Handles one release-form event for one of the form's three images, chosen by mode: 0 is the
 * document back, 1 is the selfie, and any other value is the document front. Retry and processing
 * events upload that image again, taking it from the view model's current view state. They clear
 * uploadFinished and uploadSuccess first, then send the upload flow's data and failure to
 * AddReleaseFormCallback with a code pair for that image. File-selected and upload-success events
 * update the image inside the state passed to invoke, changing its fields in place. When the
 * target image is null, the event has no effect.
 */
package unnamed

import com.valvodor.loyalfanscreator.releaseforms.ui.fragment.AddReleaseFormViewModel

/**
 * regular is the event being handled, and model is the view model that owns the images, the upload
 * call and the message resources; each instance handles exactly one event.
 */
@Suppress("ktlint:standard:function-naming")
class ReleaseFormEventHandler(
    private val regular: ReleaseFormEvent,
    private val model: AddReleaseFormViewModel,
    private val mode: Int
) : Function1<AddReleaseFormViewState, Unit> {


    /**
     * state is used only by the file-selected and upload-success branches. The retry and
     * processing branches read model.viewState instead, so they see the view model's current
     * images rather than the passed state.
     */
    override fun invoke(state: AddReleaseFormViewState) {
        // Taken once up front because every upload branch calls its uploadImage.
        val preferences = model.preferences
        // mode selects which image of the form the upload event belongs to
        when (mode) {
            // Mode 0 works on the document back image, with callback code 5 for data and 6 for
            // failure.
            0 -> when (regular) {
                is RetryEvent -> {
                    val docBackImage = model.viewState.docBackImage
                    if(docBackImage!=null){
                        // Clears both flags before starting, so the state no longer reports the
                        // earlier upload's outcome while this one runs.
                        model.observeViewState {
                            copy(
                                uploadFinished = false,
                                uploadSuccess = false
                            )
                        }
                        // The view model collects the upload flow. Data goes to
                        // AddReleaseFormCallback code 5 and failures to code 6, so these codes
                        // stay tied to the back image.
                        model.collectFlowWithCallbacks(
                            flow = preferences.uploadImage(
                                param = FileSelectedParam(
                                    uri = docBackImage.uri,
                                    file = docBackImage.file
                                )
                            ),
                            onData = AddReleaseFormCallback(model,5),
                            onFailure = AddReleaseFormCallback(model,6)
                        )
                    }
                }

                is ProcessingEvent -> {
                    // The processing branch differs from retry only by first showing the
                    // formatter's default message; it then starts the same upload.
                    AppNavigator.showMessage(
                        resourceProvider = model.resourceProvider,
                        message = model.releaseFormFormatter.defaultMessage()
                    )

                    // The image is read after the message is shown, so the message appears even
                    // when there is no image to upload.
                    val docBackImage = model.viewState.docBackImage
                    if(docBackImage!=null){
                        model.observeViewState {
                            copy(
                                uploadFinished = false,
                                uploadSuccess = false
                            )
                        }

                        model.collectFlowWithCallbacks(
                            flow = preferences.uploadImage(
                                param = FileSelectedParam(
                                    uri = docBackImage.uri,
                                    file = docBackImage.file
                                )
                            ),
                            onData = AddReleaseFormCallback(model,5),
                            onFailure = AddReleaseFormCallback(model,6)
                        )
                    }
                }

                is FileSelectedEvent -> {
                    // Progress is written straight onto the image object in the given state, not
                    // through a state copy.
                    val docBackImage = state.docBackImage
                    if(docBackImage!=null){
                        docBackImage.uploadProgress = regular.progress
                    }

                }

                is UploadFormSuccess -> {
                    val docBackImage = state.docBackImage
                    if(docBackImage!=null){
                        // Success marks the image complete: progress 100, status DONE, and
                        // uploadValue built from resource and extension. For example, resource abc
                        // and extension jpg give abc.jpg, while uploadedFileType keeps the bare
                        // extension.
                        docBackImage.uploadProgress = 100
                        docBackImage.setStatus(UploadStatus.DONE)
                        docBackImage.uploadValue =
                            "${regular.resource}.${regular.extension}"
                        docBackImage.uploaded = true
                        docBackImage.uploadedFileType = regular.extension
                    }

                }

                else -> {
                    // Any other event type is reported through ErrorReporter.noWhenBranchMatched
                    // instead of being ignored silently.
                    ErrorReporter.noWhenBranchMatched()
                }
            }

            // Mode 1 works on the selfie image, with the same steps and callback code 1 for data
            // and 2 for failure.
            1 -> when (regular) {
                is RetryEvent -> {
                    val selfieImage = model.viewState.selfieImage
                    if(selfieImage!=null){
                        model.observeViewState {
                            copy(
                                uploadFinished = false,
                                uploadSuccess = false
                            )
                        }
                        // Selfie upload results go to codes 1 and 2.
                        model.collectFlowWithCallbacks(
                            flow = preferences.uploadImage(
                                param = FileSelectedParam(
                                    uri = selfieImage.uri,
                                    file = selfieImage.file
                                )
                            ),
                            onData = AddReleaseFormCallback(model,1),
                            onFailure = AddReleaseFormCallback(model,2)
                        )
                    }
                }

                is ProcessingEvent -> {
                    AppNavigator.showMessage(
                        resourceProvider = model.resourceProvider,
                        message = model.releaseFormFormatter.defaultMessage()
                    )

                    val selfieImage = model.viewState.selfieImage
                    if(selfieImage!=null){
                        model.observeViewState {
                            copy(
                                uploadFinished = false,
                                uploadSuccess = false
                            )
                        }

                        model.collectFlowWithCallbacks(
                            flow = preferences.uploadImage(
                                param = FileSelectedParam(
                                    uri = selfieImage.uri,
                                    file = selfieImage.file
                                )
                            ),
                            onData = AddReleaseFormCallback(model,1),
                            onFailure = AddReleaseFormCallback(model,2)
                        )
                    }
                }

                is FileSelectedEvent -> {
                    val selfieImage = state.selfieImage
                    if(selfieImage!=null){
                        selfieImage.uploadProgress = regular.progress
                    }

                }

                is UploadFormSuccess -> {
                    val selfieImage = state.selfieImage
                    if(selfieImage!=null){
                        selfieImage.uploadProgress = 100
                        selfieImage.setStatus(UploadStatus.DONE)
                        selfieImage.uploadValue =
                            "${regular.resource}.${regular.extension}"
                        selfieImage.uploaded = true
                        selfieImage.uploadedFileType = regular.extension
                    }

                }

                else -> {
                    ErrorReporter.noWhenBranchMatched()
                }
            }

            else -> when (regular) {
                is RetryEvent -> {
                    // Any mode other than 0 or 1, for example 2 or -1, lands here and works on the
                    // document front image, with callback codes 3 and 4.
                    val docFrontImage = model.viewState.docFrontImage
                    if(docFrontImage!=null){
                        model.observeViewState {
                            copy(
                                uploadFinished = false,
                                uploadSuccess = false
                            )
                        }
                        model.collectFlowWithCallbacks(
                            flow = preferences.uploadImage(
                                param = FileSelectedParam(
                                    uri = docFrontImage.uri,
                                    file = docFrontImage.file
                                )
                            ),
                            onData = AddReleaseFormCallback(model,3),
                            onFailure = AddReleaseFormCallback(model,4)
                        )
                    }
                }

                is ProcessingEvent -> {
                    AppNavigator.showMessage(
                        resourceProvider = model.resourceProvider,
                        message = model.releaseFormFormatter.defaultMessage()
                    )

                    val docFrontImage = model.viewState.docFrontImage
                    if(docFrontImage!=null){
                        model.observeViewState {
                            copy(
                                uploadFinished = false,
                                uploadSuccess = false
                            )
                        }

                        model.collectFlowWithCallbacks(
                            flow = preferences.uploadImage(
                                param = FileSelectedParam(
                                    uri = docFrontImage.uri,
                                    file = docFrontImage.file
                                )
                            ),
                            onData = AddReleaseFormCallback(model,3),
                            onFailure = AddReleaseFormCallback(model,4)
                        )
                    }
                }

                is FileSelectedEvent -> {
                    // Same in-place progress update, here on the front image of the given state.
                    val docFrontImage = state.docFrontImage
                    if(docFrontImage!=null){
                        docFrontImage.uploadProgress = regular.progress
                    }

                }

                is UploadFormSuccess -> {
                    val docFrontImage = state.docFrontImage
                    // A null front image skips the success marking, and nothing else in the state
                    // changes.
                    if(docFrontImage!=null){
                        docFrontImage.uploadProgress = 100
                        docFrontImage.setStatus(UploadStatus.DONE)
                        docFrontImage.uploadValue =
                            "${regular.resource}.${regular.extension}"
                        docFrontImage.uploaded = true
                        docFrontImage.uploadedFileType = regular.extension
                    }

                }

                else -> {
                    ErrorReporter.noWhenBranchMatched()
                }
            }
        }
    }
}

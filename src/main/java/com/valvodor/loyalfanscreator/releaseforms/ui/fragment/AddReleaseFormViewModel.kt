package com.valvodor.loyalfanscreator.releaseforms.ui.fragment

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import unnamed.CreatorsRepositoryHolder
import unnamed.ErrorSink
import unnamed.MultiTaskWorker
import unnamed.ReleaseFormStrings
import unnamed.ReleaseFormUploader
import unnamed.ReleaseFormViewState
import unnamed.Repository
import unnamed.SettingsStore
import unnamed.TaggedDispatcher
import unnamed.TaskDispatcher

class AddReleaseFormViewModel(
    val releaseFormFormatter: ReleaseFormStrings,
    val releaseFormApi: TaggedDispatcher,
    val resourceProvider: ErrorSink,
    val preferences: ReleaseFormUploader,
    val localStore: TaskDispatcher,
    val tagRepository: MultiTaskWorker,
    val mediaRepository: Repository,
    val fileUploader: CreatorsRepositoryHolder,
    val session: SettingsStore
) :
    BaseViewModel<ReleaseFormViewState>() {

    /**
     * Every validity flag starts true and saving starts enabled, so no field shows as invalid
     * until a later state sets a flag false.
     */
    override fun createInitialState(): ReleaseFormViewState {
        return ReleaseFormViewState(
            selectedDocumentType = null,
            passportContainerVisibility = false,
            nationalIdContainerVisibility = false,
            driverLicenseContainerVisibility = false,
            selectedReleaseForms = arrayListOf(),
            docFrontImage = null,
            faceAndDocImage = null,
            docBackImage = null,
            referenceName = "",
            isSignedReleaseFormValid = true,
            docFrontValid = true,
            faceAndDocValid = true,
            isSaveButtonEnabled = true,
            isSaveButtonLoading = false,
        )
    }

}

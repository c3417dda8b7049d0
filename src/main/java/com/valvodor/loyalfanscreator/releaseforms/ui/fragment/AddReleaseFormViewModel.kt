package com.valvodor.loyalfanscreator.releaseforms.ui.fragment

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import unnamed.AddReleaseFormViewState
import unnamed.AppNavigator
import unnamed.CreatorsRepositoryHolder
import unnamed.MultiTaskWorker
import unnamed.ReleaseFormSettings
import unnamed.ReleaseFormStrings
import unnamed.Repository
import unnamed.TaggedDispatcher
import unnamed.TaskDispatcher

class AddReleaseFormViewModel(
    val releaseFormFormatter: ReleaseFormStrings,
    val releaseFormApi: TaggedDispatcher,
    val resourceProvider: AppNavigator,
    val preferences: CreatorsRepositoryHolder,
    val localStore: TaskDispatcher,
    val tagRepository: MultiTaskWorker,
    val mediaRepository: Repository,
    val fileUploader: CreatorsRepositoryHolder,
    val session: ReleaseFormSettings
) :
    BaseViewModel<AddReleaseFormViewState>() {

    /**
     * Every validity flag starts true and saving starts enabled, so no field shows as invalid
     * until a later state sets a flag false.
     */
    override fun createInitialState(): AddReleaseFormViewState {
        return AddReleaseFormViewState(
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

/*
 * Backs the add release form screen: the user picks a document type, fills that type's image slots
 * and a name, and attaches one or more signed forms. Each picker call stores a slot key in the
 * screen's formType and starts a launcher on the screen found by its tag. The result comes back to
 * onDocumentSelected or onSignedFormSelected, which wrap the Uri in a SelectedImageDocumentModel
 * and upload it at once. Upload results are written into the document object itself, so an empty
 * setState pushes them out. onAction validates the form, creates it from the stored upload names
 * and publishes it on session.releaseForm for the list screens.
 */
package com.valvodor.loyalfanscreator.releaseforms.ui.fragment

import android.net.Uri
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.releaseformslib.model.ReleaseFormModel
import com.valvodor.loyalfanscreator.releaseformslib.model.UploadedReleaseForm
import com.valvodor.loyalfanscreator.releaseformslib.model.body.CreateReleaseFormBody
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import unnamed.AddReleaseFormViewState
import unnamed.AppNavigator
import unnamed.ChooseOptionDialogFragment
import unnamed.ChooseOptionModel
import unnamed.CreatorsRepositoryHolder
import unnamed.MultiTaskWorker
import unnamed.ReleaseFormSettings
import unnamed.ReleaseFormStrings
import unnamed.ReleaseFormFragment
import unnamed.Repository
import unnamed.SelectedImageDocumentModel
import unnamed.TaggedDispatcher
import unnamed.TaskDispatcher
import unnamed.UploadStatus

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

    override fun createInitialState(): AddReleaseFormViewState {
        // All validity flags start true, so no field shows an error until the first save attempt.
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

    /** The photo a camera capture writes to (ReleaseFormFragment.openCamera), read when the capture returns. */
    var capturedImageUri: Uri? = null

    /**
     * Local id for each picked file, starting at 1 and incremented by selectedFile.
     */
    var nextFileId = 1

    /** The screen, shown by its tag: its pickers and sheets are launched from it. */
    fun screen(): ReleaseFormFragment? =
        resourceProvider.activity?.supportFragmentManager?.findFragmentByTag("AddReleaseFormDialogFragment") as? ReleaseFormFragment

    /** The document type sheet: passport, national ID or driver's license. */
    fun onReleaseFormTypeClicked() {
        // Every launcher method here returns quietly when no screen is found under its tag.
        val screen = screen() ?: return
        // The optionType strings are what onDocumentTypeSelected compares to choose which image
        // container is visible.
        val options = arrayListOf(
            ChooseOptionModel(screen.getString(R.string.release_form_passport), null, "passport"),
            ChooseOptionModel(screen.getString(R.string.release_form_national_id), null, "national_id"),
            ChooseOptionModel(screen.getString(R.string.release_form_driver_license), null, "driver_license")
        )
        val sheet = ChooseOptionDialogFragment()
        sheet.arguments = android.os.Bundle().apply {
            putParcelableArrayList("optionsList.key", options)
            putString("dialogTitle.key", screen.getString(R.string.release_form_document_type))
        }
        sheet.show(screen.childFragmentManager, "ChooseOptionDialogFragment")
    }

    /** A document type from the sheet shows that type's image slots; images of another type are dropped. */
    fun onDocumentTypeSelected(option: ChooseOptionModel) {
        // Inside copy, selectedDocumentType is still the old state's value: picking the same type
        // again keeps the images, and any other type clears all three slots and resets both image
        // errors.
        setState {
            copy(
                selectedDocumentType = option.optionName,
                passportContainerVisibility = option.optionType == "passport",
                nationalIdContainerVisibility = option.optionType == "national_id",
                driverLicenseContainerVisibility = option.optionType == "driver_license",
                docFrontImage = if (selectedDocumentType == option.optionName) docFrontImage else null,
                faceAndDocImage = if (selectedDocumentType == option.optionName) faceAndDocImage else null,
                docBackImage = if (selectedDocumentType == option.optionName) docBackImage else null,
                docFrontValid = true,
                faceAndDocValid = true
            )
        }
    }

    fun onDescriptionChanged(text: String) {
        // Skips setState when the text is unchanged, so an unchanged value emits no new state.
        if (viewState.referenceName != text) setState { copy(referenceName = text) }
    }

    /**
     * Slot keys end in _front, _face or _back, and onDocumentSelected picks the slot by that
     * suffix; for example national_id_back matches neither of the first two and lands in
     * docBackImage.
     */
    fun openPassportDocumentPicker() = openDocumentPicker("passport_front")
    fun openPassportFaceDocPicker() = openDocumentPicker("passport_face")
    fun openNationalIdFrontPicker() = openDocumentPicker("national_id_front")
    fun openNationalIdFaceDocPicker() = openDocumentPicker("national_id_face")
    fun openNationalIdBackPicker() = openDocumentPicker("national_id_back")
    fun openDriverLicenseFrontPicker() = openDocumentPicker("driver_license_front")
    fun openDriverLicenseFaceDocPicker() = openDocumentPicker("driver_license_face")
    fun openDriverLicenseBackPicker() = openDocumentPicker("driver_license_back")

    /** An image slot's picker: the document picker for images, its answer comes back to [onDocumentSelected]. */
    fun openDocumentPicker(type: String) {
        val screen = screen() ?: return
        // formType is left on the screen so that the picker's result can be routed back to this
        // slot.
        screen.formType = type
        screen.bodyLauncher.launch(arrayOf("image/*"))
    }

    /** The signed forms' prompt and its "select files": the document picker for signed forms. */
    fun onUploadSignedFormsClicked() = openFilePicker()

    fun onAddSignedFormClicked() = openFilePicker()

    fun openFilePicker() {
        val screen = screen() ?: return
        screen.formType = "signed_release_forms"
        // Signed forms accept images and PDFs, while the gallery launcher below offers images
        // only.
        screen.tagLauncher.launch(arrayOf("image/*", "application/pdf"))
    }

    fun openGalleryInterface() {
        val screen = screen() ?: return
        screen.formType = "signed_release_forms"
        screen.titleLauncher.launch("image/*")
    }

    fun openCameraInterface() {
        val screen = screen() ?: return
        screen.formType = "signed_release_forms"
        screen.openCamera()
    }

    /** The media permissions' answers: the picker of the slot asked for. */
    fun onGalleryImageRequested(type: String) = onMediaRequested(type)
    fun onPhotoMediaRequested(type: String) = onMediaRequested(type)
    fun onVideoMediaRequested(type: String) = onMediaRequested(type)
    fun onAudioMediaRequested(type: String) = onMediaRequested(type)

    fun onMediaRequested(type: String) {
        // signed_release_forms is the only key routed to the file picker; every other key is
        // treated as an image slot.
        if (type == "signed_release_forms") openFilePicker() else openDocumentPicker(type)
    }

    fun processCapturedForm(isSaved: Boolean) {
        // A capture that was not saved is ignored, and the capture Uri is not cleared afterwards.
        val uri = capturedImageUri
        if (isSaved && uri != null) onSignedFormSelected(uri)
    }

    fun processCapturedDocument(type: String, isSaved: Boolean) {
        val uri = capturedImageUri
        if (isSaved && uri != null) onDocumentSelected(type, uri)
    }

    /** A picked image goes into its slot (front, face and document, back) and is uploaded. */
    fun onDocumentSelected(type: String, uri: Uri) {
        val document = selectedFile(uri)
        setState {
            when {
                // Picking an image clears that slot's error; the back image has no validity flag
                // because onAction does not require it.
                type.endsWith("_front") -> copy(docFrontImage = document, docFrontValid = true)
                type.endsWith("_face") -> copy(faceAndDocImage = document, faceAndDocValid = true)
                else -> copy(docBackImage = document)
            }
        }
        upload(document)
    }

    /** A picked signed form joins the list and is uploaded. */
    fun onSignedFormSelected(uri: Uri) {
        val form = selectedFile(uri)
        // The list is rebuilt rather than mutated, so the new state holds a different list
        // instance.
        setState { copy(selectedReleaseForms = (selectedReleaseForms + form).toMutableList(), isSignedReleaseFormValid = true) }
        upload(form)
    }

    /** A document's remove button clears its slot or takes it off the signed forms. */
    fun removeDocument(document: SelectedImageDocumentModel) {
        setState {
            copy(
                docFrontImage = if (docFrontImage === document) null else docFrontImage,
                faceAndDocImage = if (faceAndDocImage === document) null else faceAndDocImage,
                docBackImage = if (docBackImage === document) null else docBackImage,
                selectedReleaseForms = selectedReleaseForms.filter { it !== document }.toMutableList()
            )
        }
    }

    fun remove() {
        // Clears only the signed forms; the image slots and the name stay.
        setState { copy(selectedReleaseForms = arrayListOf()) }
    }

    /** Uploads the signed forms that are not uploaded yet. */
    fun uploadReleaseForms(silent: Boolean) {
        // Only documents in NONE are sent, which covers files never uploaded and files whose
        // upload failed, since the error branch of upload resets the status to NONE.
        viewState.selectedReleaseForms.filterIsInstance<SelectedImageDocumentModel>()
            .filter { it.status == UploadStatus.NONE }
            .forEach { upload(it) }
    }

    fun getSubmitStateAndUploadIfNeeded() = uploadReleaseForms(silent = true)

    fun initializeShareContent() = uploadReleaseForms(silent = true)

    fun selectedFile(uri: Uri): SelectedImageDocumentModel {
        val context = resourceProvider.activity
        val resolver = context?.contentResolver
        // A Uri with no scheme or the file scheme is read as a local path; any other Uri goes
        // through the ContentResolver.
        val file = if (uri.scheme == null || uri.scheme == "file") File(uri.path ?: uri.toString()) else null
        // Size falls back from the file length to the asset descriptor length, and to 0 when
        // neither is available.
        val size = file?.length() ?: resolver?.openAssetFileDescriptor(uri, "r")?.use { it.length } ?: 0L
        // The name falls back to the screen's file utils, then to the last path segment or an
        // empty string; the MIME type defaults to image/jpeg when the resolver gives none.
        val name = file?.name ?: screen()?.fileUtils?.getFileName(uri) ?: uri.lastPathSegment.orEmpty()
        val type = resolver?.getType(uri) ?: "image/jpeg"
        return SelectedImageDocumentModel(nextFileId++, type, uri, size, name)
    }

    /** Sends one picked file to the backend; its stored name is what the form refers to. */
    fun upload(document: SelectedImageDocumentModel) {
        // Without an activity no upload happens and the status stays as it was.
        val resolver = resourceProvider.activity?.contentResolver ?: return
        document.status = UploadStatus.UPLOADING
        val uri = document.fileSelectedUri
        // The whole file is read into memory; a content Uri whose stream cannot be opened sends an
        // empty body.
        val bytes = if (uri.scheme == null || uri.scheme == "file") File(uri.path ?: uri.toString()).readBytes()
        else resolver.openInputStream(uri)?.use { it.readBytes() } ?: ByteArray(0)
        // Sent as the multipart field file; a MIME string that fails to parse leaves the part
        // without a media type.
        val part = MultipartBody.Part.createFormData("file", document.originalFileName,
            bytes.toRequestBody(document.fileSelectedType.toMediaTypeOrNull()))
        subscribeWithCallbacks(fileUploader.uploadImage(part), { stored ->
            document.uploadProgress = 100
            document.status = UploadStatus.DONE
            // uploadValue holds the stored file name that the create body later refers to. Its
            // extension becomes uploadedFileType, so abc.pdf gives pdf and a name without a dot
            // gives an empty string.
            document.uploadValue = stored.fileName
            document.uploaded = true
            document.uploadedFileType = stored.fileName.substringAfterLast('.', "")
            // The document was changed in place, so an unchanged copy is set to push a new state
            // to the view.
            setState { copy() }
        }, {
            // Resetting to NONE lets uploadReleaseForms send this document again.
            document.status = UploadStatus.NONE
            AppNavigator.showMessage(resourceProvider, releaseFormFormatter.getUploadingFailedText())
            setState { copy() }
        })
    }

    /**
     * The save button: every field the form needs is marked where it is missing; a complete form is
     * created on the backend, handed to the lists on [ReleaseFormSettings.releaseForm], and the screen
     * closes.
     */
    fun onAction(actionId: String, actionText: String) {
        val state = viewState
        val screen = screen()
        // The document type comes from whichever container is visible, checked in this order;
        // onDocumentTypeSelected makes at most one of them visible.
        val docType = when {
            state.passportContainerVisibility -> "passport"
            state.nationalIdContainerVisibility -> "national_id"
            state.driverLicenseContainerVisibility -> "driver_license"
            else -> null
        }
        // Trimmed, so a name of only spaces counts as empty.
        val name = state.referenceName.orEmpty().trim()
        val forms = state.selectedReleaseForms.filterIsInstance<SelectedImageDocumentModel>()
        val docFront = state.docFrontImage?.uploadValue
        val faceAndDoc = state.faceAndDocImage?.uploadValue
        // The field flags are set before the early return, so every missing part is marked at
        // once, not only the first.
        setState {
            copy(
                docFrontValid = docFront != null,
                faceAndDocValid = faceAndDoc != null,
                isSignedReleaseFormValid = forms.isNotEmpty()
            )
        }
        // Type and name errors are shown through the screen, which may be null, rather than
        // through state.
        if (docType == null) screen?.updateTitleError(null)
        if (name.isEmpty()) screen?.updateBodyError(name)
        if (docType == null || name.isEmpty() || docFront == null || faceAndDoc == null || forms.isEmpty()) return
        // A signed form whose upload has not finished or has failed has no uploadValue yet, so
        // saving stops with the failure message.
        if (forms.any { it.uploadValue == null }) {
            AppNavigator.showMessage(resourceProvider, releaseFormFormatter.getUploadingFailedText())
            return
        }
        // While the create request runs, the button is disabled and shows loading; both callbacks
        // restore it.
        setState { copy(isSaveButtonLoading = true, isSaveButtonEnabled = false) }
        val body = CreateReleaseFormBody(name, docType, docFront, faceAndDoc, state.docBackImage?.uploadValue,
            forms.map { UploadedReleaseForm(value = it.uploadValue!!) })
        subscribeWithCallbacks(preferences.createReleaseForm(body), { form: ReleaseFormModel ->
            setState { copy(isSaveButtonLoading = false, isSaveButtonEnabled = true) }
            // Publishing on session.releaseForm reaches the list screens, which collect that
            // stream in their reload.
            session.releaseForm.onNext(form)
            resourceProvider.goBack()
        }, { error ->
            setState { copy(isSaveButtonLoading = false, isSaveButtonEnabled = true) }
            AppNavigator.showMessage(resourceProvider, error.message ?: releaseFormFormatter.getUploadingFailedText())
        })
    }
}

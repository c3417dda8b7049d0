/*
 * Drives the screen for adding a release form by binding view-model state to a layout with a
 * document-type field, a signed-forms list and upload slots for passport, national ID and driver
 * license. Click listeners pass user actions to formViewModel, and each new state comes back
 * through bindState. bindState shows a thumbnail or a placeholder for each slot, marks fields
 * valid or invalid and sets up the action button. Activity-result launchers held as fields carry
 * permission answers, camera captures and picked files back to the view model, most of them
 * together with the current formType. The attach hooks wrap the host context and fetch fileUtils
 * once, and openCamera depends on both.
 */
package unnamed

import android.content.ContextWrapper
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.Preconditions
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.releaseforms.ui.fragment.AddReleaseFormViewModel

/**
 * Passes the inflate reference to BindingFragment, which is typed by the layout binding and the
 * state class that bindState receives; the component property further down serves ComponentOwner
 * and GeneratedComponentHolder.
 */
class ReleaseFormFragment :
    BindingFragment<AddReleaseFormDialogBinding, AddReleaseFormViewState>(
        AddReleaseFormDialogBinding::inflate
    ), ComponentOwner, GeneratedComponentHolder {

    /**
     * Only a grant reruns openCamera, which then finds the permission held and goes on to the
     * capture; a denial does nothing.
     */
    val cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) openCamera()
    }

    /**
     * Takes a picture into the URI that openCamera stored in formViewModel.capturedImageUri; the
     * callback gets only a saved flag, which is passed on whether it is true or false.
     */
    val signedFormPickerLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { isSaved ->
        formViewModel.processCapturedForm(isSaved)
    }

    /**
     * formType is read when the result arrives, not when the capture started, so a change in
     * between sends the picture under the new type.
     */
    val documentPickerLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { isSaved ->
        formViewModel.processCapturedDocument(formType, isSaved)
    }

    /**
     * Chooses where results go: openCamera compares it with "signed_release_forms", and the other
     * launchers pass it to the view model. It starts empty and nothing in this class assigns it,
     * so while it stays empty openCamera takes the document branch.
     */
    var formType: String = ""

    /**
     * The grant flag is not read: the gallery request reaches the view model whatever the user
     * answered, and the same holds for the photo, video, audio, file, upload, remove, submit and
     * share launchers below.
     */
    val galleryPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        formViewModel.onGalleryImageRequested(formType)
    }

    /**
     * Each media kind has its own launcher so that the answer lands on the matching view-model
     * handler, and each of them passes formType.
     */
    val photoLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        formViewModel.onPhotoMediaRequested(formType)
    }

    val videoLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        formViewModel.onVideoMediaRequested(formType)
    }

    val audioLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        formViewModel.onAudioMediaRequested(formType)
    }

    val filePickerLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        formViewModel.onMediaRequested(formType)
    }

    lateinit var fileUtils: MediaFileHelper

    lateinit var selectedSignedFormsAdapter: FileAdapter

    /**
     * GetContent yields null when the user backs out, so only an actual pick is handed on as a
     * signed form.
     */
    val titleLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { selectedUri ->
        selectedUri?.let {
            formViewModel.onSignedFormSelected(it)
        }
    }

    /**
     * OpenDocument also yields null on cancel; a chosen document goes to the view model under the
     * current formType.
     */
    val bodyLauncher = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        uri?.let { formViewModel.onDocumentSelected(formType, uri) }
    }

    /**
     * Hands its pick to the same handler as titleLauncher, but through the system document picker
     * instead of GetContent.
     */
    val tagLauncher = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        uri?.let { formViewModel.onSignedFormSelected(uri) }
    }

    /**
     * Ends in the same call as bodyLauncher, so the two launchers are interchangeable as far as
     * this class shows.
     */
    val locationLauncher = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        uri?.let { formViewModel.onDocumentSelected(formType, uri) }
    }

    /**
     * Starts a non-silent upload of the release forms once the permission dialog closes.
     */
    val uploadLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        formViewModel.uploadReleaseForms(silent = false)
    }

    val removeLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        formViewModel.remove()
    }

    val submitLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        formViewModel.getSubmitStateAndUploadIfNeeded()
    }

    val shareLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        formViewModel.initializeShareContent()
    }

    /**
     * Lets Hilt construct view models that are set up for injection and falls back to the
     * superclass factory for the others; createViewModel reads this property.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Sets up the inflated layout without reading any state: the counter, the focus, the name
     * watcher, every click listener and the list adapter; everything that depends on state is left
     * to bindState.
     */
    override fun onBindingCreated(
        binding: AddReleaseFormDialogBinding,
        savedInstanceState: Bundle?
    ) = with(binding) {
        // Starts the counter as if the field were empty, so it shows the whole allowance before
        // any typing.
        updateCharCount(text = "")
        postDescription.requestFocus()
        // The name's counter and its required-field error follow the text.
        postDescription.doAfterTextChanged { LambdaAdapter(this@ReleaseFormFragment, 5).invoke(it?.toString().orEmpty()) }
        // These four entry points only report the click; the view model decides what opens next.
        releaseFormTypeText.setOnClickListener { formViewModel.onReleaseFormTypeClicked() }
        uploadContainer.setOnClickListener { formViewModel.onUploadSignedFormsClicked() }
        uploadFromCameraButton.setOnClickListener { formViewModel.openCameraInterface() }
        uploadFromGalleryButton.setOnClickListener { formViewModel.openGalleryInterface() }

        // Created here because it needs layoutInflater, which needs the attached fragment;
        // bindState submits lists to this lateinit, so a bindState before this line would throw.
        selectedSignedFormsAdapter = FileAdapter(layoutInflater, this@ReleaseFormFragment)
        selectedReleaseFormsList.layoutManager = LinearLayoutManager(requireContext())
        selectedReleaseFormsList.adapter = selectedSignedFormsAdapter

        selectFilesTextView.setOnClickListener { formViewModel.openFilePicker() }
        // Maps each slot to its picker: section and section1 belong to the passport, sections 3 to
        // 5 to the national ID, and sections 6, 7 and 2 to the driver license front, face and
        // back.
        docUploadSection.setOnClickListener { formViewModel.openPassportDocumentPicker() }
        docUploadSection1.setOnClickListener { formViewModel.openPassportFaceDocPicker() }
        docUploadSection3.setOnClickListener { formViewModel.openNationalIdFrontPicker() }
        docUploadSection4.setOnClickListener { formViewModel.openNationalIdFaceDocPicker() }
        docUploadSection5.setOnClickListener { formViewModel.openNationalIdBackPicker() }
        docUploadSection6.setOnClickListener { formViewModel.openDriverLicenseFrontPicker() }
        docUploadSection7.setOnClickListener { formViewModel.openDriverLicenseFaceDocPicker() }
        docUploadSection2.setOnClickListener { formViewModel.openDriverLicenseBackPicker() }
        addSignedFormButton.setOnClickListener { formViewModel.onAddSignedFormClicked() }
    }

    /**
     * Redraws the form from one state. Every slot branch sets the same views in both directions,
     * so a later state can undo what an earlier one showed.
     */
    override fun bindState(
        binding: AddReleaseFormDialogBinding,
        state: AddReleaseFormViewState
    ) = with(binding) {
        // A null type leaves the field untouched, so updateTitleError is reached only with a
        // non-null value from here and takes its non-error branch.
        val selectedDocumentType = state.selectedDocumentType
        if (selectedDocumentType != null) {
            releaseFormTypeText.setText(selectedDocumentType)
            releaseFormTypeText.setTextColor(ContextCompat.getColor(requireContext(), R.color.app_text_color))
            updateTitleError(selectedDocumentType)
        }

        // Each of the three containers follows its own flag, so the state decides how many of them
        // show at once.
        passport.setVisible(state.passportContainerVisibility)
        nationalId.setVisible(state.nationalIdContainerVisibility)
        driverLicense.setVisible(state.driverLicenseContainerVisibility)

        // Runs on every state, but addChangeListener removes the watcher it set before, so only
        // one description watcher from here stays attached; the untagged watcher added in
        // onBindingCreated stays next to it.
        postDescription.addChangeListener { formViewModel.onDescriptionChanged(it) }
        selectedSignedFormsAdapter.submitList(state.selectedReleaseForms)
        // Exactly one of the upload area and the list shows: an empty list shows the upload area,
        // one or more forms show the list.
        uploadContainer.setVisible(state.selectedReleaseForms.isEmpty())
        selectedSignedFormsContainer.setVisible(state.selectedReleaseForms.isNotEmpty())

        // A slot shows its thumbnail only when its container is visible and the image is set; it
        // then stops taking clicks and hides its placeholder views. Otherwise it goes back to a
        // clickable placeholder.
        val docFrontImage = state.docFrontImage
        if (state.passportContainerVisibility && docFrontImage != null) {
            docUploadSectionThumbnail.bindDocument(docFrontImage, this@ReleaseFormFragment)
            docUploadSection.isClickable = false
            docUploadSectionThumbnail.isVisible = true
            passportFrontPlaceholderLayout.isVisible = false
            imageContainer.isVisible = false
        } else {
            docUploadSectionThumbnail.isVisible = false
            docUploadSection.isClickable = true
            passportFrontPlaceholderLayout.isVisible = true
            imageContainer.isVisible = true
        }

        val faceAndDocImage = state.faceAndDocImage
        if (state.passportContainerVisibility && faceAndDocImage != null) {
            docUploadSectionThumbnail1.bindDocument(faceAndDocImage, this@ReleaseFormFragment)
            docUploadSection1.isClickable = false
            docUploadSectionThumbnail1.isVisible = true
            photosOfPersonLayout.isVisible = false
            passwordVisible.isVisible = false
        } else {
            docUploadSectionThumbnail1.isVisible = false
            docUploadSection1.isClickable = true
            photosOfPersonLayout.isVisible = true
            passwordVisible.isVisible = true
        }

        // The national ID and driver license slots read the same docFrontImage, faceAndDocImage
        // and docBackImage as the passport slots; the container flags decide which set of slots
        // displays them.
        val docFrontImageNational = state.docFrontImage
        if (state.nationalIdContainerVisibility && docFrontImageNational != null) {
            docUploadSectionThumbnail2.bindDocument(docFrontImageNational, this@ReleaseFormFragment)
            docUploadSection3.isClickable = false
            docUploadSectionThumbnail2.isVisible = true
            passportFrontPlaceholderLayout1.isVisible = false
            imageContainerVisible.isVisible = false
        } else {
            docUploadSectionThumbnail2.isVisible = false
            docUploadSection3.isClickable = true
            passportFrontPlaceholderLayout1.isVisible = true
            imageContainerVisible.isVisible = true
        }

        val faceAndDocImageNational = state.faceAndDocImage
        if (state.nationalIdContainerVisibility && faceAndDocImageNational != null) {
            docUploadSectionThumbnail3.bindDocument(faceAndDocImageNational, this@ReleaseFormFragment)
            docUploadSection4.isClickable = false
            docUploadSectionThumbnail3.isVisible = true
            photosOfPersonLayout1.isVisible = false
            passwordVisible1.isVisible = false
        } else {
            docUploadSectionThumbnail3.isVisible = false
            docUploadSection4.isClickable = true
            photosOfPersonLayout1.isVisible = true
            passwordVisible1.isVisible = true
        }

        // Only the national ID and driver license have a back slot; the passport has front and
        // face only.
        val docBackImageNational = state.docBackImage
        if (state.nationalIdContainerVisibility && docBackImageNational != null) {
            docUploadSectionThumbnail4.bindDocument(docBackImageNational, this@ReleaseFormFragment)
            docUploadSection5.isClickable = false
            docUploadSectionThumbnail4.isVisible = true
            passportFrontPlaceholderLayout2.isVisible = false
            imageContainerVisible2.isVisible = false
        } else {
            docUploadSectionThumbnail4.isVisible = false
            docUploadSection5.isClickable = true
            passportFrontPlaceholderLayout2.isVisible = true
            imageContainerVisible2.isVisible = true
        }

        val docFrontImageDriverLicense = state.docFrontImage
        if (state.driverLicenseContainerVisibility && docFrontImageDriverLicense != null) {
            docUploadSectionThumbnail5.bindDocument(docFrontImageDriverLicense, this@ReleaseFormFragment)
            docUploadSection6.isClickable = false
            docUploadSectionThumbnail5.isVisible = true
            passportFrontPlaceholderLayout3.isVisible = false
            imageContainerVisible3.isVisible = false
        } else {
            docUploadSectionThumbnail5.isVisible = false
            docUploadSection6.isClickable = true
            passportFrontPlaceholderLayout3.isVisible = true
            imageContainerVisible3.isVisible = true
        }

        val faceAndDocImageDriverLicense = state.faceAndDocImage
        if (state.driverLicenseContainerVisibility && faceAndDocImageDriverLicense != null) {
            docUploadSectionThumbnail6.bindDocument(faceAndDocImageDriverLicense, this@ReleaseFormFragment)
            docUploadSection7.isClickable = false
            docUploadSectionThumbnail6.isVisible = true
            photosOfPersonLayout2.isVisible = false
            passwordVisible2.isVisible = false
        } else {
            docUploadSectionThumbnail6.isVisible = false
            docUploadSection7.isClickable = true
            photosOfPersonLayout2.isVisible = true
            passwordVisible2.isVisible = true
        }

        val docBackImageDriverLicense = state.docBackImage
        if (state.driverLicenseContainerVisibility && docBackImageDriverLicense != null) {
            docUploadSectionThumbnail7.bindDocument(docBackImageDriverLicense, this@ReleaseFormFragment)
            docUploadSection2.isClickable = false
            docUploadSectionThumbnail7.isVisible = true
            passportFrontPlaceholderLayout4.isVisible = false
            imageContainerVisible4.isVisible = false
        } else {
            docUploadSectionThumbnail7.isVisible = false
            docUploadSection2.isClickable = true
            passportFrontPlaceholderLayout4.isVisible = true
            imageContainerVisible4.isVisible = true
        }

        // The signed-forms box switches to the invalid background and shows its error text
        // whenever isSignedReleaseFormValid is false, whichever document type is chosen.
        if (state.isSignedReleaseFormValid) {
            this@ReleaseFormFragment.binding?.uploadContainer?.setBackgroundResource(R.drawable.white_rectangle_field_selector_1)
            this@ReleaseFormFragment.binding?.signedFormsErrorTextView?.isVisible = false
        } else {
            this@ReleaseFormFragment.binding?.uploadContainer?.setBackgroundResource(R.drawable.invalid_field_background)
            this@ReleaseFormFragment.binding?.signedFormsErrorTextView?.isVisible = true
        }

        // Marks the sections of the visible document type as valid or invalid
        if (state.passportContainerVisibility) {
            // Validation styling covers the front and face slots of the visible type; no back slot
            // is styled in these blocks.
            val docFrontValidLocal = state.docFrontValid
            this@ReleaseFormFragment.binding?.docUploadSection?.setBackgroundResource(if (docFrontValidLocal) R.drawable.white_rectangle_field_selector_1 else R.drawable.invalid_field_background)
            this@ReleaseFormFragment.binding?.passportFrontErrorTextView?.setVisible(!docFrontValidLocal)
            val faceAndDocValidLocal = state.faceAndDocValid
            this@ReleaseFormFragment.binding?.docUploadSection1?.setBackgroundResource(if (faceAndDocValidLocal) R.drawable.white_rectangle_field_selector_1 else R.drawable.invalid_field_background)
            this@ReleaseFormFragment.binding?.passportFaceUploadErrorTextView?.setVisible(!faceAndDocValidLocal)
        }
        if (state.nationalIdContainerVisibility) {
            val docFrontValidLocal = state.docFrontValid
            this@ReleaseFormFragment.binding?.docUploadSection3?.setBackgroundResource(if (docFrontValidLocal) R.drawable.white_rectangle_field_selector_1 else R.drawable.invalid_field_background)
            this@ReleaseFormFragment.binding?.nationalIdFrontErrorTextView?.setVisible(!docFrontValidLocal)
            val faceAndDocValidLocal = state.faceAndDocValid
            this@ReleaseFormFragment.binding?.docUploadSection4?.setBackgroundResource(if (faceAndDocValidLocal) R.drawable.white_rectangle_field_selector_1 else R.drawable.invalid_field_background)
            this@ReleaseFormFragment.binding?.natId2ErrorTextView?.setVisible(!faceAndDocValidLocal)
        }
        if (state.driverLicenseContainerVisibility) {
            val docFrontValidLocal = state.docFrontValid
            this@ReleaseFormFragment.binding?.docUploadSection6?.setBackgroundResource(if (docFrontValidLocal) R.drawable.white_rectangle_field_selector_1 else R.drawable.invalid_field_background)
            this@ReleaseFormFragment.binding?.driverLicenseFrontErrorTextView?.setVisible(!docFrontValidLocal)
            val faceAndDocValidLocal = state.faceAndDocValid
            this@ReleaseFormFragment.binding?.docUploadSection7?.setBackgroundResource(if (faceAndDocValidLocal) R.drawable.white_rectangle_field_selector_1 else R.drawable.invalid_field_background)
            this@ReleaseFormFragment.binding?.driverLicenseFaceErrorTextView?.setVisible(!faceAndDocValidLocal)
        }

        // Set again on each state, so the listener uses that state's actionButtonText as the id.
        // The label is read from the inner R.id.button TextView at click time, and the !! throws
        // if the button has no such child.
        actionButton.setOnClickListener {
            formViewModel.onAction(
                actionId = state.actionButtonText,
                actionText = actionButton.findViewById<android.widget.TextView>(R.id.button)!!.text.toString()
            )
        }
        // Both values come straight from state; while the button is disabled, taps do not reach
        // the listener above.
        actionButton.setLoading(state.isSaveButtonLoading)
        actionButton.isEnabled = state.isSaveButtonEnabled
    }

    /**
     * The wrapped host context that getContext returns; ensureContext builds it and nothing in
     * this class clears it.
     */
    var fragmentContext: ContextWrapper? = null

    /**
     * Read from FragmentGetContextFix when the wrapper is built. While it is false, getContext
     * returns null once the base context is gone; while it is true, the existing wrapper keeps
     * being returned.
     */
    var contextReady = false

    /**
     * Both onAttach overloads can run for one attach, so the injected flag lets only the first of
     * them fetch fileUtils.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContext()
        if (!injected) {
            injected = true
            // Comes from an application-level entry point, not from the fragment component;
            // openCamera reads this lateinit, so a call before attach would throw.
            fileUtils = EntryPointAccessors.fromApplication(context, FragmentDependencies::class.java).storageHelper()
        }
    }

    /**
     * Before attach this returns null unless contextReady is set. Afterwards it returns the
     * ContextWrapper instead of the raw host context.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !contextReady) {
            return null
        }
        // Builds the wrapper on the first call and returns the same instance after that.
        ensureContext()
        return fragmentContext
    }

    /**
     * Returns early after the first wrapper is built; contextReady reflects the host at that
     * moment and is not updated later.
     */
    fun ensureContext() {
        if (fragmentContext == null) {
            val parentContext = super.getContext()
            fragmentContext = FragmentComponentManager.createContextWrapper(parentContext, this)
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * Shared by both onAttach overloads so that the dependency lookup runs once.
     */
    var injected = false

    /**
     * Fails with the message below when a wrapper already exists but points at another activity,
     * because ensureContext never rebuilds the wrapper.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val fc = fragmentContext
        Preconditions.checkState(
            fc == null || FragmentComponentManager.findActivity(fc) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureContext()
        if (!injected) {
            injected = true
            fileUtils = EntryPointAccessors.fromApplication(activity, FragmentDependencies::class.java).storageHelper()
        }
    }

    /**
     * Clones the inflater with a context that wraps this fragment, so views inflated through it
     * resolve against the fragment instead of the bare activity.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    /**
     * Double-checked locking. Volatile publishes the assigned manager to other threads, and the
     * lock ensures only one FragmentComponentManager is ever created for this fragment.
     */
    @Volatile
    var componentManager: FragmentComponentManager? = null

    /**
     * Guards only the first creation of componentManager.
     */
    val componentLock = Any()

    val component: Any
        get() {
            if (componentManager == null) {
                synchronized(componentLock) {
                    if (componentManager == null) {
                        componentManager = FragmentComponentManager(this)
                    }
                }
            }
            // The !! holds because the field is set under the lock before this line and nothing in
            // this class sets it back to null.
            return componentManager!!.generatedComponent()
        }

    override fun generatedComponent(): Any = component

    /** The base class holds the view model under its state type; this screen calls its own members. */
    val formViewModel: AddReleaseFormViewModel
        get() = viewModel as AddReleaseFormViewModel

    /**
     * Called by the base class; because it goes through viewModelStore, the provider returns the
     * same AddReleaseFormViewModel for every call made with that store.
     */
    override fun createViewModel(): AddReleaseFormViewModel {
        val store: ViewModelStore = viewModelStore
        val factory: ViewModelProvider.Factory = defaultViewModelProviderFactory
        val extras: CreationExtras = defaultViewModelCreationExtras
        return ViewModelProvider(store, factory, extras)[AddReleaseFormViewModel::class]
    }

    /**
     * With no type, only the default hint colour turns red and the helper line shows; with a type,
     * both hint colours return to secondary and the helper hides.
     */
    fun updateTitleError(selectedDocumentType: String?) {
        if (selectedDocumentType == null) {
            binding?.releaseForm?.setDefaultHintTextColor(ContextCompat.getColorStateList(requireContext(), R.color.app_red_color))
            binding?.releaseFormDescription1?.isVisible = true
        } else {
            binding?.releaseForm?.apply {
                setHintTextColor(ContextCompat.getColorStateList(requireContext(), R.color.app_text_color_secondary))
                setDefaultHintTextColor(ContextCompat.getColorStateList(requireContext(), R.color.app_text_color_secondary))
            }
            binding?.releaseFormDescription1?.isVisible = false
        }
    }

    /**
     * Empty text turns the outline and hint red and shows the error line; any text restores the
     * border and hint colours, sets the text colour and hides the line.
     */
    fun updateBodyError(newBody: String) {
        if (newBody.isEmpty()) {
            binding?.releaseDescription?.apply {
                boxStrokeColor = ContextCompat.getColor(requireContext(), R.color.app_red_color)
                hintTextColor = ContextCompat.getColorStateList(requireContext(), R.color.app_red_color)
            }
            binding?.releaseDescription1?.isVisible = true
        } else {
            binding?.releaseDescription?.apply {
                boxStrokeColor = ContextCompat.getColor(requireContext(), R.color.app_generic_border_color)
                hintTextColor = ContextCompat.getColorStateList(requireContext(), R.color.app_text_color_secondary)
            }
            binding?.postDescription?.setTextColor(ContextCompat.getColor(requireContext(), R.color.app_text_color))
            binding?.releaseDescription1?.isVisible = false
        }
    }

    /**
     * Without the permission it only launches the request, and a grant calls back here. With it, a
     * fresh URI is made and stored in the view model before the launch, because the capture
     * callbacks receive only a saved flag, not the URI.
     */
    fun openCamera() {
        if (needsPermission(Manifest.permission.CAMERA)) {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            return
        }
        val imageUri = fileUtils.createCapturedImageUri()
        formViewModel.capturedImageUri = imageUri
        // Example: "signed_release_forms" goes to signedFormPickerLauncher; an empty string or any
        // other value goes to documentPickerLauncher.
        if (formType == "signed_release_forms") signedFormPickerLauncher.launch(imageUri)
        else documentPickerLauncher.launch(imageUri)
    }

    /**
     * binding is nullable, so without a view the call does nothing.
     */
    fun updateCharCount(text: String) {
        binding?.apply {
            val view = charCount
            // Example: 12 typed characters give 90 - 12 = 78, and 90 characters give 0.
            val template = getString(R.string.post_text_length)
            // Remaining characters out of a limit of 90
            view.text = String.format(template, 90 - text.length)
        }
    }

    /**
     * Passes title and message as strings under the dialog's keys; the positive button label is a
     * resource id, so it is added separately with putInt.
     */
    fun showPrivacyDialog() {
        val title = getString(R.string.privacy_title)
        val message = getString(R.string.photo_gallery_explanatory_message)
        val dialog = MessageDialogFragment()
        val arguments = bundleOf(
            "mdf.titleArgument.key" to title,
            "mdf.messageArgument.key" to message
        )
        arguments.putInt("mdf.positiveButtonTextArgument.key", R.string.settings_text)
        dialog.arguments = arguments
        // The positive button: this app's page in the system settings.
        dialog.listener = DialogCallback(null, 3, requireActivity())
        dialog.show(childFragmentManager, "")
    }

    /** The document type sheet's choice. */
    fun onOptionSelected(option: ChooseOptionModel) {
        // Dismisses the chooser by its tag before reporting the choice; with no fragment under
        // that tag nothing is dismissed, and one of another type would make the cast throw.
        childFragmentManager.findFragmentByTag("ChooseOptionDialogFragment")?.let { (it as ChooseOptionDialogFragment).dismiss() }
        formViewModel.onDocumentTypeSelected(option)
    }

    /** A document's remove button (UploadedDocumentView). */
    fun removeSelectedDocument(document: SelectedImageDocumentModel) {
        // The view model owns the selected documents, so removal happens there and reaches the
        // screen through the next bindState.
        formViewModel.removeDocument(document)
    }

    /**
     * True when the permission is not granted; requireContext throws if the fragment is not
     * attached.
     */
    fun needsPermission(permission: String): Boolean =
        ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED
}

/** One text watcher a field: a new listener replaces the one set before. */
private fun android.widget.EditText.addChangeListener(listener: (String) -> Unit) {
    (getTag(R.id.postDescription) as? android.text.TextWatcher)?.let { removeTextChangedListener(it) }
    // doAfterTextChanged returns the TextWatcher it added, and that watcher is stored under the
    // R.id.postDescription tag on this view so that the next call can find and remove it.
    val watcher = doAfterTextChanged { listener(it?.toString().orEmpty()) }
    setTag(R.id.postDescription, watcher)
}

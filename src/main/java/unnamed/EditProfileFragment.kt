/*
 * Lets a user edit a profile by binding an EditProfileViewState onto the settings screen and
 * sending edits back as numbered actions. onBindingCreated attaches click listeners and one stored
 * text watcher per watched field. bindState writes each state back into the views, passing each
 * watched field's own watcher along with its text. onStart subscribes to the crop view model and
 * the screen's view model, and onStop removes those subscriptions. Camera and gallery picks go
 * through permission-gated launchers, while onAttach, getContext and generatedComponent lazily
 * build one Hilt context wrapper and one component manager.
 */
package unnamed

import android.content.ContextWrapper
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.managers.FragmentComponentManager
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.editprofile.ui.fragment.EditProfileViewModel
import com.valvodor.loyalfanscreator.imagecrop.ui.fragment.CropProfileImageViewModel
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import unnamed.ViewUtils2.setVisible

/**
 * Binds SettingsScreenBinding through the inflater singleton and draws each EditProfileViewState
 * in bindState.
 */
class EditProfileFragment : BindingFragment<SettingsScreenBinding, EditProfileViewState>(
    FragmentEditProfileBindingInflater.`$INSTANCE` as (LayoutInflater) -> SettingsScreenBinding
), FragmentCallbacks, ScreenLifecycle, GeneratedComponentHolder {
    /**
     * Created once by initViewComponentManager and returned from getContext in place of the plain
     * fragment context.
     */
    var viewComponentManager_: ContextWrapper? = null
    /**
     * Volatile, so the unlocked null check in generatedComponent sees a manager that another
     * thread fully published inside the lock.
     */
    @Volatile
    var componentManager_: FragmentComponentManager? = null
    /**
     * When true, getContext returns the wrapper even while super.getContext() is null.
     */
    var hasWrappedContext_ = false
    val componentLock_ = Any()
    /**
     * Shared by both onAttach overloads, so fileUtils is fetched from the entry point only once
     * per instance.
     */
    var injected = false
    var pendingCaption = ""
    val cropViewModel: CropProfileImageViewModel by activityViewModels()
    lateinit var fileUtils: MediaFileHelper
    /**
     * Set just before cameraLauncher is launched with the same Uri.
     */
    var cameraImageUri: Uri? = null
    /**
     * The eight watchers are assigned in onBindingCreated and read in bindState. A bindState call
     * before onBindingCreated would throw UninitializedPropertyAccessException.
     */
    lateinit var subscriptionPriceTextWatcher: CallbackTextWatcher
    lateinit var nicknameTextWatcher: CallbackTextWatcher
    lateinit var displayNameTextWatcher: CallbackTextWatcher
    lateinit var facebookUrlTextWatcher: CallbackTextWatcher
    lateinit var twitterUrlTextWatcher: CallbackTextWatcher
    lateinit var instagramUrlTextWatcher: CallbackTextWatcher
    lateinit var youtubeUrlTextWatcher: CallbackTextWatcher
    lateinit var tiktokUrlTextWatcher: CallbackTextWatcher

    /**
     * Re-attached to toggleSwitch by setCheckedSilently after each programmatic check change.
     */
    val imageCallback = CheckedChangeHandler(this, 3)

    /**
     * Launchers are registered as field initializers, during construction, because the Activity
     * Result API requires registration before the fragment is created. The second argument of each
     * PermissionCallback tells the five launchers apart, from 0 to 4.
     */
    val galleryLauncher = registerForActivityResult(ActivityResultContracts.GetContent(), PermissionCallback(this, 0))
    val cameraLauncher = registerForActivityResult(ActivityResultContracts.TakePicture(), PermissionCallback(this, 1))
    val mediaPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionCallback(this, 2))
    val storagePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionCallback(this, 3))
    val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionCallback(this, 4))

    override fun onBindingCreated(binding: SettingsScreenBinding, savedInstanceState: Bundle?) {
        (binding as SettingsScreenBinding).apply {
            iconView.setOnClickListener(EditProfileClickListener(this@EditProfileFragment, 2))
            // Starts the counter with an empty caption, so it shows 80 characters remaining.
            updateTextLengthCounter("")
            // The header clips its drawing to an outline built from its bottom edge.
            headerLayout.outlineProvider = EdgeOutlineProvider(EdgeAlignment.BOTTOM)
            headerLayout.clipToOutline = true
            footerLayout.setOnClickListener(ClickDispatcher3(this, 19))
            avatarIcon.setOnClickListener(EditProfileClickListener(this@EditProfileFragment, 0))
            accessoryIcon.setOnClickListener(EditProfileClickListener(this@EditProfileFragment, 1))
            trailingIcon.setOnClickListener(ProfileClickListener(this@EditProfileFragment, this, 2))
            leadingIcon.setOnClickListener(ProfileClickListener(this, this@EditProfileFragment))
            scrollView.setOnScrollChangeListener(
                ScrollChangeListener(this@EditProfileFragment)
            )
            // Each watcher is created and attached once per binding and kept in a field, so
            // bindState can pass the same instance back when it writes text.
            subscriptionPriceTextWatcher =
                CallbackTextWatcher(2, EditProfileActionHandler(this@EditProfileFragment, 3))
            websiteInput.addTextChangedListener(subscriptionPriceTextWatcher)
            deleteButton.setOnClickListener(ProfileClickListener(this@EditProfileFragment, this, 4))
            nicknameTextWatcher =
                CallbackTextWatcher(2, EditProfileActionHandler(this@EditProfileFragment, 4))
            companyInput.addTextChangedListener(nicknameTextWatcher)
            displayNameTextWatcher =
                CallbackTextWatcher(2, EditProfileActionHandler(this@EditProfileFragment, 9))
            bodyInput.addTextChangedListener(displayNameTextWatcher)
            facebookUrlTextWatcher =
                CallbackTextWatcher(2, EditProfileActionHandler(this@EditProfileFragment, 10))
            nameInput.addTextChangedListener(facebookUrlTextWatcher)
            twitterUrlTextWatcher =
                CallbackTextWatcher(2, EditProfileActionHandler(this@EditProfileFragment, 11))
            instagramInput.addTextChangedListener(twitterUrlTextWatcher)
            instagramUrlTextWatcher =
                CallbackTextWatcher(2, EditProfileActionHandler(this@EditProfileFragment, 12))
            emailInput.addTextChangedListener(instagramUrlTextWatcher)
            youtubeUrlTextWatcher =
                CallbackTextWatcher(2, EditProfileActionHandler(this@EditProfileFragment, 0))
            bioInput.addTextChangedListener(youtubeUrlTextWatcher)
            tiktokUrlTextWatcher =
                CallbackTextWatcher(2, EditProfileActionHandler(this@EditProfileFragment, 1))
            twitterInput.addTextChangedListener(tiktokUrlTextWatcher)
            // phoneInput has no stored watcher, and bindState never writes text into it.
            phoneInput.addChangeListener(DispatchingLambda3(13, this, this@EditProfileFragment))
            saveButton.setOnClickListener(ProfileClickListener(this@EditProfileFragment, this, 0))
            // Horizontal list; bindState sets its keywords adapter.
            itemList.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            actionButton.setOnClickListener(ProfileClickListener(this@EditProfileFragment, this, 1))
        }
    }

    /**
     * Shows a confirmation dialog with the privacy title, the gallery explanation and a settings
     * button; its result goes to DispatchConsumer with index 1.
     */
    fun showConfirmationDialog() {
        val title = getString(R.string.privacy_title)
        val message = getString(R.string.photo_gallery_explanatory_message)
        val action = ConfirmAction.SEND_NOW
        val positiveButtonText = getString(R.string.settings_text)
        ConfirmationDialogFragment().run {
            val args = bundleOf(
                "mdf.titleArgument.key" to title,
                "mdf.messageArgument.key" to message
            )
            // The action enum goes in as a Serializable, and the negative button text is stored as
            // null.
            args.putSerializable("mdf.actionArgument.key", action)
            args.putString("mdf.positiveButtonTextArgument.key", positiveButtonText)
            args.putString("mdf.negativeButtonTextArgument.key", null)
            arguments = args
            listener = DispatchConsumer(this@EditProfileFragment, 1)
            show(this@EditProfileFragment.parentFragmentManager, "ConfirmationMessageDialogFragment")
        }
    }

    /**
     * The three values read here are local and are not stored.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val cornerRadius = resources.getDimensionPixelSize(R.dimen.message_layout_corner_radius)
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        val coverHeight = resources.getDimensionPixelSize(R.dimen.edit_profile_cover_height)
    }

    /**
     * Removes every observer added in onStart. Each onStart creates new ObserverAdapter instances,
     * so without this step observers would pile up across start/stop cycles.
     */
    override fun onStop() {
        super.onStop()
        (viewModel as EditProfileViewModel).errors.removeObservers(this)
        (viewModel as EditProfileViewModel).updates.removeObservers(this)
        cropViewModel.cropResult.removeObservers(this)
        cropViewModel.uploadState.removeObservers(this)
    }

    /**
     * false selects the avatar in ProfileImageAction; onDeleteCover passes true.
     */
    override fun onDeleteAvatar() {
        val model = viewModel as EditProfileViewModel
        model.handleAction(ProfileImageAction(model, false))
    }

    override fun onDeleteCover() {
        val model = viewModel as EditProfileViewModel
        model.handleAction(ProfileImageAction(model, true))
    }

    /**
     * If PermissionHelper.shouldShowRationale returns true for CAMERA, this only requests the
     * permission and returns. Otherwise it creates a capture Uri, stores it in cameraImageUri and
     * launches the camera with it.
     */
    override fun onCreated() {
        val permission = Manifest.permission.CAMERA
        if (PermissionHelper.shouldShowRationale(this, permission)) {
            cameraPermissionLauncher.launch(permission)
            return
        }
        val uri = fileUtils.createCapturedImageUri()
        cameraImageUri = uri
        cameraLauncher.launch(uri)
    }

    /**
     * Clones the inflater into the Hilt context wrapper, so views inflated through it get that
     * wrapper as their context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val base = super.onGetLayoutInflater(savedInstanceState)
        return base.cloneInContext(FragmentComponentManager.createContextWrapper(base, this))
    }

    override fun bindState(binding: SettingsScreenBinding, state: EditProfileViewState) {
        with(binding as SettingsScreenBinding) {
            val viewState = state as EditProfileViewState
            // The progress bar and the detail scroll view are shown exclusively, switched by the
            // loading flag.
            setVisible(progressBar, viewState.loading)
            setVisible(detailScrollView, !viewState.loading)
            profilePicture.updateProfile(
                viewState.userProfileImage, viewState.displayNameInput, false, false
            )
            deleteButton.setLoading(viewState.updateSubscriptionPriceButtonLoading)
            deleteButton.isEnabled = viewState.updateSubscriptionPriceButtonEnabled
            // The bio is parsed as HTML. These three fields are written with plain setText and no
            // watcher, unlike the fields below.
            searchInput.setText(Html.fromHtml(viewState.bioContentInput))
            titleInput.setText(viewState.creatorTypeInput)
            addressInput.setText(viewState.locationInput)

            websiteInput.setTextPreservingSelection(
                viewState.subscriptionPriceInput, subscriptionPriceTextWatcher
            )
            // Sets the switch with its listener detached, so drawing the state does not fire
            // imageCallback.
            toggleSwitch.setCheckedSilently(viewState.acceptSubscriptionSwitch, imageCallback)

            companyInput.setTextPreservingSelection(
                viewState.nicknameInput,
                nicknameTextWatcher
            )
            bodyInput.setTextPreservingSelection(
                viewState.displayNameInput,
                displayNameTextWatcher
            )
            nameInput.setTextPreservingSelection(
                viewState.facebookInput,
                facebookUrlTextWatcher
            )
            instagramInput.setTextPreservingSelection(
                viewState.twitterInput,
                twitterUrlTextWatcher
            )
            emailInput.setTextPreservingSelection(
                viewState.instagramInput,
                instagramUrlTextWatcher
            )
            bioInput.setTextPreservingSelection(
                viewState.youtubeInput,
                youtubeUrlTextWatcher
            )
            twitterInput.setTextPreservingSelection(
                viewState.tiktokInput,
                tiktokUrlTextWatcher
            )
            // The link text is the fixed prefix followed by the nickname, so an empty nickname
            // leaves the link ending in a slash.
            profileNameLink.text = "https://www.profiles.example/${viewState.nicknameInput}"
            // Each error view is visible only for a non-empty error. Text is copied only when the
            // error is non-null, so a null error hides the view and leaves its old text in place.
            setVisible(
                profileNameError,
                !viewState.subscriptionPriceInputError.isNullOrEmpty()
            )
            viewState.subscriptionPriceInputError?.let { profileNameError.text = it }
            setVisible(profileNameLink, viewState.profileNameLinkIsVisible)
            setVisible(
                companyError,
                !viewState.nicknameInputError.isNullOrEmpty()
            )
            viewState.nicknameInputError?.let { companyError.text = it }
            setVisible(titleError, !viewState.displayNameInputError.isNullOrEmpty())
            viewState.displayNameInputError?.let { titleError.text = it }
            setVisible(addressError, !viewState.facebookInputError.isNullOrEmpty())
            viewState.facebookInputError?.let { addressError.text = it }
            setVisible(websiteError, !viewState.twitterInputError.isNullOrEmpty())
            viewState.twitterInputError?.let { websiteError.text = it }
            setVisible(subscriptionPriceError, !viewState.instagramInputError.isNullOrEmpty())
            viewState.instagramInputError?.let { subscriptionPriceError.text = it }
            setVisible(bioError, !viewState.youtubeInputError.isNullOrEmpty())
            viewState.youtubeInputError?.let { bioError.text = it }
            setVisible(destinationError, !viewState.tiktokInputError.isNullOrEmpty())
            viewState.tiktokInputError?.let { destinationError.text = it }
            saveButton.setLoading(viewState.saveChangesButtonLoading)
            saveButton.isEnabled = viewState.saveChangesButtonEnabled
            // Every bindState builds a new adapter from the current keywords list, with handler
            // index 5 for item actions.
            val messagesAdapter = KeywordsAdapter(
                viewState.keywordsList,
                EditProfileActionHandler(this@EditProfileFragment, 5)
            )
            itemList.adapter = messagesAdapter
            // Keyword entry stays enabled below three keywords: two keywords enable it, three
            // disable it.
            phoneInput.isEnabled = viewState.keywordsList.size < 3
        }
    }

    /**
     * Shows 80 minus the caption length. For "hello" that is 75, and an 85-character caption gives
     * -5. Nothing happens while binding is null.
     */
    fun updateTextLengthCounter(charCount: String) {
        binding?.hintText?.apply {
            text = String.format(getString(R.string.post_text_length), 80 - charCount.length)
        }
    }

    /**
     * Passes StateChecks.checkState whether an existing wrapper belongs to this same activity; a
     * missing wrapper counts as a match. It then does the same setup as the Context overload.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = viewComponentManager_
        val sameContext = wrapper == null ||
                FragmentComponentManager.findActivity(wrapper) == activity
        StateChecks.checkState(
            sameContext,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initViewComponentManager()
        if (!injected) {
            injected = true
            fileUtils = EntryPointAccessors.fromApplication(
                requireContext(), FragmentDependencies::class.java
            ).storageHelper()
        }
    }

    /**
     * Builds the wrapper, and on the first attach only, looks up fileUtils from the application
     * entry point.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewComponentManager()
        if (!injected) {
            injected = true
            fileUtils = EntryPointAccessors.fromApplication(
                requireContext(), FragmentDependencies::class.java
            ).storageHelper()
        }
    }

    override fun onVisibilityChanged(
        hierarchicalReplacementEnabled: Boolean,
        animated: Boolean
    ) {
        val mediaPermission =
            if (PlatformUtilsKt.isTiramisuOrLater()) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
        if (PermissionHelper.shouldShowRationale(this, mediaPermission)) {
            if (PlatformUtilsKt.isTiramisuOrLater()) {
                if (hierarchicalReplacementEnabled) {
                    mediaPermissionLauncher.launch(mediaPermission)
                }
                return
            } else {
                storagePermissionLauncher.launch(mediaPermission)
            }
            return
        }
        galleryLauncher.launch("image/*")
    }

    /**
     * Subscribes to the crop result, the upload state, the updates and the errors, in that order,
     * with handler indexes 2, 6, 7 and 8. onStop undoes all four.
     */
    override fun onStart() {
        super.onStart()
        cropViewModel.cropResult.observe(this, ObserverAdapter(8, EditProfileActionHandler(this, 2)))
        cropViewModel.uploadState.observe(this, ObserverAdapter(8, EditProfileActionHandler(this, 6)))
        (viewModel as EditProfileViewModel).updates.observe(
            this,
            ObserverAdapter(8, EditProfileActionHandler(this, 7))
        )
        (viewModel as EditProfileViewModel).errors.observe(
            this,
            ObserverAdapter(8, EditProfileActionHandler(this, 8))
        )
    }

    override fun onDestroyed() {
    }

    /**
     * Obtains EditProfileViewModel from this fragment's own store, with the Hilt-wrapped factory
     * below.
     */
    override fun createViewModel(): BaseViewModel<out EditProfileViewState> =
        ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[EditProfileViewModel::class]

    /**
     * Returns null only when the base context is null and hasWrappedContext_ is false. Otherwise
     * it makes sure the wrapper exists and returns it.
     */
    override fun getContext(): Context? {
        return if (super.getContext() == null && !hasWrappedContext_) {
            null
        } else {
            initViewComponentManager()
            viewComponentManager_
        }
    }

    /**
     * Wraps the default factory with Hilt's fragment factory, so view models created here can
     * receive injected dependencies.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
        return DefaultViewModelFactories.getFragmentFactory(
            this,
            super.defaultViewModelProviderFactory
        )
    }

    /**
     * Double-checked locking creates a single FragmentComponentManager. The non-null assertion holds
     * because the block above assigns it.
     */
    override fun generatedComponent(): Any? {
        if (componentManager_ == null) {
            synchronized(componentLock_) {
                if (componentManager_ == null) {
                    componentManager_ = FragmentComponentManager(this)
                }
            }
        }
        return componentManager_!!.generatedComponent()
    }

    /**
     * Covers four cases. Uploading with no image hides the pencil and shows the container.
     * Uploading with an image changes nothing. Not uploading with no image shows the enabled
     * pencil. Not uploading with an image shows a disabled progress animation. Both not-uploading
     * cases hide the container.
     */
    fun updateImageUploadState(
        isUploading: Boolean,
        imageExists: Boolean
    ) {
        if (isUploading) {
            if (!imageExists) {
                binding?.apply {
                    accessoryIcon.isGone = true
                }
                binding?.apply {
                    contentContainer.isVisible = true
                }
            }
        } else if (!imageExists) {
            binding?.apply {
                contentContainer.isGone = true
            }
            binding?.apply {
                accessoryIcon.run {
                    isVisible = true
                    setImageResource(R.drawable.ic_pencil_edit_solid_small)
                    isEnabled = true
                }
            }
        } else {
            binding?.apply {
                contentContainer.isGone = true
            }
            binding?.apply {
                accessoryIcon.run {
                    isVisible = true
                    setImageResource(R.drawable.progress_animation)
                    isEnabled = false
                }
            }
        }
    }

    /**
     * Clears focus from nine inputs and then requests focus on the divider, so focus lands there.
     */
    fun clearAllFocus() {
        binding?.apply {
            websiteInput.clearFocus()
            companyInput.clearFocus()
            titleInput.clearFocus()
            addressInput.clearFocus()
            nameInput.clearFocus()
            instagramInput.clearFocus()
            emailInput.clearFocus()
            bioInput.clearFocus()
            twitterInput.clearFocus()
            divider.requestFocus()
        }
    }

    /**
     * Uses super.getContext() because this class's getContext calls this method, and calling it
     * here would recurse. The null check makes the wrapper a one-time creation.
     */
    fun initViewComponentManager() {
        if (viewComponentManager_ == null) {
            viewComponentManager_ = FragmentComponentManager.createContextWrapper(
                super.getContext(),
                this
            )
            hasWrappedContext_ = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }
}

/** EditTextUtils.setTextPreservingSelection in the form the screen calls it. */
private fun android.widget.EditText.setTextPreservingSelection(text: String, watcher: android.text.TextWatcher) =
    EditTextUtils.setTextPreservingSelection(this, text, watcher)

/**
 * Detaches the listener while setting isChecked and re-attaches it afterwards, so the programmatic
 * change does not reach the listener.
 */
private fun androidx.appcompat.widget.SwitchCompat.setCheckedSilently(
    checked: Boolean,
    listener: android.widget.CompoundButton.OnCheckedChangeListener?
) {
    setOnCheckedChangeListener(null)
    isChecked = checked
    setOnCheckedChangeListener(listener)
}

/** Hands each change of the text, as a string, to the listener. */
private fun android.widget.EditText.addChangeListener(listener: (String) -> Any?) =
    doAfterTextChanged { listener(it?.toString() ?: "") }

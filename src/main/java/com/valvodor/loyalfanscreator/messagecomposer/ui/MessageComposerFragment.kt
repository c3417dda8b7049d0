package com.valvodor.loyalfanscreator.messagecomposer.ui

import android.content.ContextWrapper
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.Preconditions
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import unnamed.AppLogger
import unnamed.AttachmentOptionsListener
import unnamed.BindingClickListener
import unnamed.BindingFragment
import unnamed.BundleFactory
import unnamed.CallbackWrapper
import unnamed.Checks
import unnamed.ColorAdapter
import unnamed.ComponentManager
import unnamed.ContextUtils
import unnamed.DragTouchHelper
import unnamed.EditTextUtils
import unnamed.FragmentComponentImpl
import unnamed.ContextWrapper
import unnamed.GeneratedComponentHolder
import unnamed.ImageLoader
import unnamed.MediaFileHelper
import unnamed.MessageComposerBinding
import unnamed.MessageComposerBindingInflater
import unnamed.MessageComposerCallback
import unnamed.MessageComposerClickListener
import unnamed.MessageComposerFragmentInjector
import unnamed.MessageComposerParentCallback
import unnamed.MessageComposerViewState
import unnamed.MessageDialogFragment
import unnamed.MessageReorderCallback
import unnamed.MessageTextWatcher
import unnamed.PermissionDialogListener
import unnamed.PermissionUtils
import unnamed.PostCrawlClickListener
import unnamed.PostCrawlListener
import unnamed.PriceUpdateAction
import unnamed.ResultCallback
import unnamed.ResultContract
import unnamed.RoundedCornersTransform
import unnamed.SectionAdapter
import unnamed.SetPriceDialogCallback
import unnamed.TaskRunner
import unnamed.TextFieldUtils
import unnamed.ViewModelAction
import unnamed.ViewModelFactoryProvider
import unnamed.isTiramisuOrLater
import unnamed.isViewVisible
import unnamed.setVisible

class MessageComposerFragment :
    BindingFragment<MessageComposerBinding, MessageComposerViewState>(MessageComposerBindingInflater),
    AttachmentOptionsListener, SetPriceDialogCallback, PostCrawlListener, GeneratedComponentHolder {

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactoryProvider.fragmentFactory(this, super.defaultViewModelProviderFactory)

    var contextWrapper: ContextWrapper? = null
    /**
     * Volatile pairs with the double-checked lock in generatedComponent, so a thread that sees a
     * non-null manager sees it fully built.
     */
    @Volatile
    var componentManager: FragmentComponentManager? = null
    lateinit var selectedMediaAdapter: SectionAdapter
    lateinit var parentFragmentCallback: MessageComposerParentCallback
    lateinit var selectedTagsAndReleaseFormsAdapter: ColorAdapter
    lateinit var fileUtils: MediaFileHelper
    var hasContext: Boolean = false
    val componentManagerLock = Any()
    /**
     * Lets only the first onAttach overload that runs inject fileUtils; the other one skips it.
     */
    var componentInjected = false
    val handler = Handler(Looper.getMainLooper())
    val delayedUpdateRunnable = TaskRunner(this, 28)
    /**
     * Result launchers are registered as fields because registration must happen before the
     * fragment is created.
     */
    val takePicture = registerForActivityResult(ResultContract(8), ResultCallback(this, 0))
    val cameraPermission = registerForActivityResult(ResultContract(6), ResultCallback(this, 1))
    val recordVideo = registerForActivityResult(ResultContract(0), ResultCallback(this, 2))
    val recordVideoPermission = registerForActivityResult(ResultContract(6), ResultCallback(this, 3))
    val pickMedia = registerForActivityResult(ResultContract(5), ResultCallback(this, 4))
    val pickFile = registerForActivityResult(ResultContract(3), ResultCallback(this, 5))

    /**
     * Returns null only while detached and hasContext is false. Otherwise it returns the wrapper,
     * which is the one built on the first attach even after a later detach.
     */
    override fun getContext(): Context? {
        return if (super.getContext() == null && !this.hasContext) {
            null
        } else {
            initContextWrapper()
            contextWrapper
        }
    }

    override fun onPriceSet(price: Double) {
        val model = viewModel as MessageComposerViewModel
        model.updateState(PriceUpdateAction(price, model))
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        // A repeated attach is allowed only for the activity the existing wrapper already belongs
        // to; a different activity fails the check.
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initContextWrapper()
        if (!componentInjected) {
            componentInjected = true
            fileUtils = ((generatedComponent() as MessageComposerFragmentInjector) as FragmentComponentImpl)
                .appComponent.mediaFileHelper()
        }
    }

    /**
     * Also requires the parent fragment to implement MessageComposerParentCallback and throws
     * otherwise. render reads parentFragmentCallback, so attach must not complete without it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()
        if (!componentInjected) {
            componentInjected = true
            fileUtils = ((generatedComponent() as MessageComposerFragmentInjector) as FragmentComponentImpl)
                .appComponent.mediaFileHelper()
        }
        val parent = parentFragment
        if (parent is MessageComposerParentCallback) {
            parentFragmentCallback = parent
            return
        }
        throw IllegalStateException("Message composer parent fragment must be MessageComposerParentFragment")
    }

    override fun onTakePhotoSelected() {
        // With the camera allowed, a fresh image uri is created for the capture to write into.
        // Otherwise only the permission request is launched, and its result callback decides what
        // follows.
        if (!PermissionUtils.isPermissionMissing(this, "android.permission.CAMERA")) {
            val uri: Uri = fileUtils.createImageUri()
            takePicture.launch(uri)
            return
        }
        cameraPermission.launch("android.permission.CAMERA")
    }

    override fun onDestroyView() {
        // Drops pending delayed updates, such as the one render posts, so none runs after the view
        // is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Inflates with the fragment's wrapped context so views created here see it rather than
        // the bare activity context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun onStart() {
        super.onStart()
        // Events are observed only between onStart and onStop; removing them in onStop keeps the
        // next onStart from adding a second observer.
        val events = (viewModel as MessageComposerViewModel).events
        val callback = MessageComposerCallback(this, 1)
        events.observe(this, CallbackWrapper(10, callback))
        binding?.postCrawlView?.setListener(this)
    }

    override fun onStop() {
        super.onStop()
        (viewModel as MessageComposerViewModel).events.removeObservers(this)
        binding?.postCrawlView?.setListener(null)
    }

    /**
     * Double-checked locking builds the manager at most once, even if several threads ask at the
     * same time.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun onRecordVideoSelected() {
        if (!PermissionUtils.isPermissionMissing(this, "android.permission.CAMERA")) {
            try {
                val uri: Uri = fileUtils.createVideoUri()
                recordVideo.launch(uri)
                return
            } catch (e: ActivityNotFoundException) {
                AppLogger.warn("Take video activity not found: $e")
                return
            }
        }
        recordVideoPermission.launch("android.permission.CAMERA")
    }

    override fun onPickFilesSelected(firstOption: Boolean, secondOption: Boolean) {
        // From Android 13 on, storage reads use three per-media permissions; earlier versions use
        // READ_EXTERNAL_STORAGE. If any of them is missing, the permission request runs instead of
        // the picker.
        val permissions = if (isTiramisuOrLater()) {
            arrayOf(
                "android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO"
            )
        } else {
            arrayOf("android.permission.READ_EXTERNAL_STORAGE")
        }
        if (PermissionUtils.isAnyPermissionMissing(this, permissions)) {
            pickMedia.launch(permissions)
            return
        }
        pickFile.launch(arrayOf("*/*"))
    }

    override fun createViewModel(): BaseViewModel<MessageComposerViewState> {
        // Keyed to this fragment's own store, so the view model is not shared with the activity or
        // sibling fragments.
        val provider = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
        return provider.get(MessageComposerViewModel::class)
    }

    override fun onBindingCreated(binding: MessageComposerBinding, savedInstanceState: Bundle?) {
        val messageInput = binding.messageInput
        val watcher = MessageTextWatcher(this)
        // clearMessage applies a watcher again under the same tag after it empties the field.
        TextFieldUtils.applyWatcher(messageInput, MessageTextWatcher.TAG, watcher)
        EditTextUtils.onTextChanged(messageInput, MessageComposerCallback(this, 0))
        binding.backButton.setOnClickListener(MessageComposerClickListener(this, 4))
        binding.priceButton.setOnClickListener(BindingClickListener(binding, this))
        binding.addMediaButton.setOnClickListener(MessageComposerClickListener(this, 5))
        binding.attachButton.setOnClickListener(MessageComposerClickListener(this, 6))
        binding.sendButton.setOnClickListener(BindingClickListener(this, binding, 1))
        binding.loadingView.setOnClickListener(BindingClickListener(this, binding, 2))
        val selectedMediaList = binding.selectedMediaList
        // Both lists scroll horizontally and are not reversed.
        selectedMediaList.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        val inflater = LayoutInflater.from(requireContext())
        selectedMediaAdapter = SectionAdapter(inflater, this)
        selectedMediaList.adapter = selectedMediaAdapter
        // Lets the user reorder the selected media by dragging
        val reorderCallback = MessageReorderCallback(selectedMediaAdapter, this)
        DragTouchHelper(reorderCallback).attach(selectedMediaList)
        binding.mediaButton.setOnClickListener(MessageComposerClickListener(this, 7))
        binding.tagMembersButton.setOnClickListener(MessageComposerClickListener(this, 8))
        val tagsList = binding.tagsList
        tagsList.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        val tagsInflater = LayoutInflater.from(requireContext())
        selectedTagsAndReleaseFormsAdapter = ColorAdapter(tagsInflater, this, 17)
        tagsList.adapter = selectedTagsAndReleaseFormsAdapter
        binding.addTagsButton.setOnClickListener(MessageComposerClickListener(this, 9))
        binding.tagsInfoButton.setOnClickListener(MessageComposerClickListener(this, 0))
        binding.releaseFormButton.setOnClickListener(MessageComposerClickListener(this, 1))
        binding.scheduleButton.setOnClickListener(MessageComposerClickListener(this, 2))
        binding.expirationButton.setOnClickListener(MessageComposerClickListener(this, 3))
    }

    override fun bindState(binding: MessageComposerBinding, state: MessageComposerViewState) {
        val postCrawlView = binding.postCrawlView
        val tagsList = binding.tagsList
        binding.priceContainer.setVisible(state.isPriceVisible)
        binding.priceText.text = getString(R.string.message_price_format, state.priceText)
        val sendButton = binding.sendButton
        sendButton.setVisible(!state.isLoading)
        sendButton.isEnabled = state.isSendEnabled
        binding.loadingView.setVisible(state.isLoading)
        val selectedMediaList = binding.selectedMediaList
        if (!selectedMediaList.isViewVisible()) {
            // While the media list is hidden, each render schedules delayedUpdateRunnable 250 ms
            // out; onDestroyView cancels anything still pending.
            handler.postDelayed(delayedUpdateRunnable, 250L)
        }
        selectedMediaAdapter.submitList(state.selectedMedia)
        selectedMediaList.setVisible(state.selectedMedia.isNotEmpty())
        val indicator = binding.indicator
        if (state.isIndicatorVisible) {
            indicator.visibility = View.VISIBLE
        } else {
            indicator.visibility = View.INVISIBLE
        }
        // Caps the selection at 50: with 49 items the add button shows, and with 50 it hides.
        binding.addMediaButton.setVisible(state.selectedMedia.size < 50)
        val tagMembersButton = binding.tagMembersButton
        // Tagging members requires tags to be enabled and the parent's recipient type to be
        // exactly "member".
        val showTagMembers = if (state.areTagsEnabled) {
            parentFragmentCallback.getRecipientType() == "member"
        } else {
            false
        }
        tagMembersButton.setVisible(showTagMembers)
        selectedTagsAndReleaseFormsAdapter.submitList(state.tagsAndReleaseForms)
        tagsList.setVisible(state.tagsAndReleaseForms.isNotEmpty())
        binding.addTagsButton.setVisible(state.isAddTagsVisible)
        // This later call sets the final visibility: the list needs at least one entry and tags
        // enabled.
        tagsList.setVisible(state.tagsAndReleaseForms.isNotEmpty() && state.areTagsEnabled)
        binding.scheduleView.setVisible(state.schedule != null)
        // The expiration button and text depend only on expirationDays being non-null. The plural
        // form follows the count; for example, 1 gives the singular and 7 gives the plural form
        // showing 7.
        binding.expirationButton.setVisible(state.expirationDays != null)
        val expirationDays = state.expirationDays
        if (expirationDays != null) {
            binding.expirationText.text =
                resources.getQuantityString(R.plurals.expiration_days, expirationDays, expirationDays)
        }
        postCrawlView.setVisible(state.crawlData != null)
        val crawlData = state.crawlData
        if (crawlData != null) {
            // The video and link layouts are exclusive: one is VISIBLE and the other GONE.
            if (crawlData.type == "video") {
                (postCrawlView.binding.videoContainer as ConstraintLayout).visibility = View.VISIBLE
                (postCrawlView.binding.linkContainer as ConstraintLayout).visibility = View.GONE
                ImageLoader.load(postCrawlView.binding.videoThumbnail as AppCompatImageView, crawlData.image, null)
                (postCrawlView.binding.videoHostText as AppCompatTextView).text = crawlData.hostUrl
            } else {
                (postCrawlView.binding.videoContainer as ConstraintLayout).visibility = View.GONE
                (postCrawlView.binding.linkContainer as ConstraintLayout).visibility = View.VISIBLE
                (postCrawlView.binding.titleText as AppCompatTextView).text = crawlData.title
                (postCrawlView.binding.descriptionText as AppCompatTextView).text = crawlData.description
                (postCrawlView.binding.hostText as AppCompatTextView).text = crawlData.hostUrl
                val image = crawlData.image
                if (image == null) {
                    (postCrawlView.binding.imageContainer as ConstraintLayout).visibility = View.GONE
                } else {
                    (postCrawlView.binding.imageContainer as ConstraintLayout).visibility = View.VISIBLE
                    // The BU3 dimension, in pixels, is used as the corner radius of the preview.
                    val dimensionPixelSize = postCrawlView.resources.getDimensionPixelSize(R.dimen.BU3)
                    ImageLoader.load(
                        postCrawlView.binding.previewImage as AppCompatImageView,
                        crawlData.image,
                        RoundedCornersTransform(dimensionPixelSize)
                    )
                    (postCrawlView.binding.openImageButton as AppCompatImageButton)
                        .setOnClickListener(PostCrawlClickListener(postCrawlView, 0))
                    val images = crawlData.images
                    // A null image list counts as zero, so the navigation buttons stay hidden.
                    val imageCount = images?.size ?: 0
                    // Image navigation is only offered when the link has several images
                    if (imageCount > 1) {
                        (postCrawlView.binding.previousImageButton as AppCompatImageView).visibility = View.VISIBLE
                        (postCrawlView.binding.nextImageButton as AppCompatImageView).visibility = View.VISIBLE
                        (postCrawlView.binding.previousImageButton as AppCompatImageView)
                            .setOnClickListener(PostCrawlClickListener(postCrawlView, 1))
                        (postCrawlView.binding.nextImageButton as AppCompatImageView)
                            .setOnClickListener(PostCrawlClickListener(postCrawlView, 2))
                    } else {
                        (postCrawlView.binding.previousImageButton as AppCompatImageView).visibility = View.GONE
                        (postCrawlView.binding.nextImageButton as AppCompatImageView).visibility = View.GONE
                    }
                }
            }
            (postCrawlView.binding.removeButton as AppCompatImageButton)
                .setOnClickListener(PostCrawlClickListener(postCrawlView, 3))
        }
        binding.footerView.setVisible(state.isFooterVisible)
    }

    /**
     * When granted, this runs onGranted. When denied and the system would show no rationale, it
     * offers a dialog whose positive button leads to settings. Otherwise the denial is only
     * logged.
     */
    fun handleCameraPermissionResult(granted: Boolean, onGranted: () -> Unit) {
        if (granted) {
            AppLogger.debug("CAMERA granted")
            onGranted()
            return
        }
        // Permission denied permanently: offer to open the settings
        if (!shouldShowRequestPermissionRationale("android.permission.CAMERA")) {
            val title = getString(R.string.privacy_title)
            val message = getString(R.string.camera_explanatory_message)
            val dialog = MessageDialogFragment()
            val bundle = BundleFactory.create("mdf.titleArgument.key", title, "mdf.messageArgument.key", message)
            bundle.putInt("mdf.positiveButtonTextArgument.key", R.string.settings_text)
            dialog.arguments = bundle
            dialog.positiveClickListener = PermissionDialogListener(this, 0)
            dialog.show(childFragmentManager, "")
            return
        }
        AppLogger.debug("CAMERA not granted")
    }

    fun clearMessage() {
        val model = viewModel as MessageComposerViewModel
        // The view model state is reset first, then the field is emptied and a watcher is applied
        // again under the same tag.
        model.updateState(ViewModelAction(10, model))
        binding?.messageInput?.setText("")
        val current = binding
        if (current != null) {
            val messageInput = current.messageInput
            val watcher = MessageTextWatcher(this)
            TextFieldUtils.applyWatcher(messageInput, MessageTextWatcher.TAG, watcher)
        }
    }

    /**
     * Builds the wrapper only once and records hasContext from the context-fix flag at that
     * moment. Later calls change neither value.
     */
    fun initContextWrapper() {
        if (contextWrapper == null) {
            val context = super.getContext()
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this)
            hasContext = ContextUtils.isContextFixDisabled(super.getContext())
        }
    }
}

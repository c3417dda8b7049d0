/*
 * Composes a message inside a parent fragment that must implement MessageComposerParentCallback,
 * with Hilt supplying the context wrapper, the view model factory and the file helper.
 * onBindingCreated wires the text field, the buttons and the two horizontal lists once the binding
 * exists, and bindState then redraws every part it handles from each MessageComposerViewState it
 * receives. Photo, video and file picks go through activity-result launchers: a permission request
 * comes first when one is needed, a grant re-enters the same entry point, and the captured or
 * chosen Uris end in addPickedMedia, which adds them to the view model's state and calls
 * resetState. The view model's sendStateView is observed only between onStart and onStop, and
 * onAttach must run before bindState because bindState reads parentFragmentCallback.
 */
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
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import unnamed.AppLogger
import unnamed.AttachmentOptionsListener
import unnamed.BindingFragment
import unnamed.CallbackWrapper
import unnamed.ColorAdapter
import unnamed.DialogCallback
import androidx.core.os.bundleOf
import unnamed.EditTextUtils
import unnamed.SendClickListener
import unnamed.FragmentDependencies
import unnamed.GeneratedComponentHolder
import unnamed.ImageLoader
import unnamed.MediaFileHelper
import unnamed.MessageComposerBinding
import unnamed.MessageComposerBindingInflater
import unnamed.MessageComposerCallback
import unnamed.MessageComposerClickListener
import unnamed.MessageComposerClickListener2
import unnamed.MessageComposerParentCallback
import unnamed.MessageComposerViewState
import unnamed.MessageDialogFragment
import unnamed.MessageReorderCallback
import unnamed.PostCrawlClickListener
import unnamed.PostCrawlListener
import unnamed.ListStateAction
import unnamed.SectionAdapter
import unnamed.SelectedMediaModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import dagger.hilt.android.flags.FragmentGetContextFix
import unnamed.SetPriceDialogCallback
import unnamed.setVisible
import unnamed.shouldRequestPermission
import unnamed.shouldRequestPermissions

class MessageComposerFragment :
    BindingFragment<MessageComposerBinding, MessageComposerViewState>(
        @Suppress("UNCHECKED_CAST") (MessageComposerBindingInflater.INSTANCE as (LayoutInflater) -> MessageComposerBinding)
    ),
    AttachmentOptionsListener, SetPriceDialogCallback, PostCrawlListener, GeneratedComponentHolder {

    /**
     * Wraps the default factory in Hilt's fragment factory, so the ViewModelProvider built in
     * createViewModel can construct the Hilt view model.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Created lazily by initContextWrapper and returned by getContext; the shown code sets it once
     * and never clears it.
     */
    var contextWrapper: ContextWrapper? = null
    /**
     * Volatile, so the unlocked null check in generatedComponent sees a manager that another
     * thread finished creating under componentManagerLock.
     */
    @Volatile
    var componentManager: FragmentComponentManager? = null
    /**
     * Created in onBindingCreated; bindState uses it, so bindState must not run before
     * onBindingCreated.
     */
    lateinit var selectedMediaAdapter: SectionAdapter
    /**
     * Assigned in onAttach(Context) from the parent fragment; bindState reads it to get the
     * recipient type.
     */
    lateinit var parentFragmentCallback: MessageComposerParentCallback
    lateinit var selectedTagsAndReleaseFormsAdapter: ColorAdapter
    /**
     * Fetched once from the application's FragmentDependencies entry point on the first attach;
     * the capture and pick paths need it for Uris and MIME types.
     */
    lateinit var fileUtils: MediaFileHelper
    /**
     * Taken from FragmentGetContextFix in initContextWrapper; when it is false and the platform
     * context is null, getContext returns null.
     */
    var hasContext: Boolean = false
    val componentManagerLock = Any()
    /**
     * Both onAttach overloads can run during one attach, so this flag makes sure the entry-point
     * lookup for fileUtils happens only once.
     */
    var componentInjected = false
    /**
     * Runs on the main thread; onDestroyView removes every callback and message still queued on it
     * before the view goes away.
     */
    val handler = Handler(Looper.getMainLooper())
    /* comes in with TaskRunner (left out: its other kinds' classes; kind 28 scrolls selectedMediaList to the start)
    val delayedUpdateRunnable = TaskRunner(this, 28)
    */
    val takePicture = registerForActivityResult(ActivityResultContracts.TakePicture()) { if (it) addPickedMedia(listOf(capturedUri)) }
    /**
     * A grant calls onTakePhotoSelected again, which now skips the request and starts the camera;
     * a denial goes to the settings dialog or just a log line.
     */
    val cameraPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        handleCameraPermissionResult(it) { onTakePhotoSelected() }
    }
    /**
     * A successful capture adds capturedUri, which onRecordVideoSelected set just before the
     * launch; a cancelled or failed capture adds nothing.
     */
    val recordVideo = registerForActivityResult(ActivityResultContracts.CaptureVideo()) { if (it) addPickedMedia(listOf(capturedUri)) }
    /**
     * Same flow as the photo permission, but a grant re-enters onRecordVideoSelected.
     */
    val recordVideoPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        handleCameraPermissionResult(it) { onRecordVideoSelected() }
    }
    /**
     * The picker opens only when every requested permission came back granted; an empty result map
     * also passes all(), so it opens the picker too.
     */
    val pickMedia = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        if (it.values.all { granted -> granted }) pickFile.launch(arrayOf("*/*"))
    }
    /**
     * The picker can return an empty list, for example when the user backs out; addPickedMedia
     * then returns without changing any state.
     */
    val pickFile = registerForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) { addPickedMedia(it) }

    /** Where the camera writes the photo or video being taken. */
    var capturedUri: Uri? = null

    /**
     * Returns null only while the platform context is null and hasContext is false; otherwise it
     * makes sure the Hilt wrapper exists and returns it instead of the raw context.
     */
    override fun getContext(): Context? {
        return if (super.getContext() == null && !this.hasContext) {
            null
        } else {
            initContextWrapper()
            contextWrapper
        }
    }

    /**
     * Called when the price dialog is confirmed; the price and the locking are written in one
     * observeViewState block acting on the composer state as its receiver.
     */
    override fun onSetPriceDialogConfirmed(price: Double) {
        val model = viewModel as MessageComposerViewModel
        // The priced message locks its media.
        model.observeViewState {
            priceAdded = price
            priceEnabled = true
            // Every selected item is copied with both lock flags set into a new list; three
            // unlocked items become three locked copies, and an empty list stays empty.
            selectedMedias = ArrayList(selectedMedias.map { it.copy(isLocked = true, isParentLocked = true) })
            // Runs after the fields above are set, so validateDraft judges the draft with the new
            // price and the locked media.
            sendButtonEnabled = model.validateDraft(this)
        }
    }

    /**
     * The precondition fails when a wrapper from an earlier attach belongs to a different
     * activity; the fragment must not outlive its activity and then re-attach to another one.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initContextWrapper()
        if (!componentInjected) {
            componentInjected = true
            // Looked up through the application context, so this helper does not depend on the
            // fragment's own component.
            fileUtils = EntryPointAccessors.fromApplication(requireContext(), FragmentDependencies::class.java)
                .storageHelper()
        }
    }

    /**
     * Besides the same wrapper and injection setup, this overload requires the parent fragment to
     * implement MessageComposerParentCallback.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()
        if (!componentInjected) {
            componentInjected = true
            fileUtils = EntryPointAccessors.fromApplication(requireContext(), FragmentDependencies::class.java)
                .storageHelper()
        }
        // Without such a parent the attach fails with IllegalStateException, including when the
        // fragment sits directly in an activity and parentFragment is null.
        val parent = parentFragment
        if (parent is MessageComposerParentCallback) {
            parentFragmentCallback = parent
            return
        }
        throw IllegalStateException("Message composer parent fragment must be MessageComposerParentFragment")
    }

    /**
     * The Uri is created and stored in capturedUri before the launch, because the takePicture
     * callback gets only a success flag and adds capturedUri. A device with no camera app is
     * logged and ignored, and a permission still to be requested goes through cameraPermission.
     */
    override fun onTakePhotoSelected() {
        if (!shouldRequestPermission("android.permission.CAMERA")) {
            try {
                val uri: Uri = fileUtils.createCapturedImageUri()
                capturedUri = uri
                takePicture.launch(uri)
                return
            } catch (e: ActivityNotFoundException) {
                AppLogger.warn("Take photo activity not found: $e")
                return
            }
        }
        cameraPermission.launch("android.permission.CAMERA")
    }

    /**
     * Pending handler work is dropped before the view is torn down, so nothing queued can run
     * against a destroyed binding.
     */
    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * Inflating through a clone bound to Hilt's fragment context wrapper gives views created by
     * this fragment that wrapped context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun onStart() {
        super.onStart()
        // Events are observed only between onStart and onStop; removing them in onStop keeps the
        // next onStart from adding a second observer.
        // The events are the view model's sendStateView.
        val events = (viewModel as MessageComposerViewModel).sendStateView
        val callback = MessageComposerCallback(this, 1)
        events.observe(this, CallbackWrapper(10, callback))
        // The crawl preview reports back to this fragment only while started; onStop clears the
        // listener so a stopped fragment gets no preview callbacks.
        binding?.messageCrawlView?.listener = this
    }

    override fun onStop() {
        super.onStop()
        (viewModel as MessageComposerViewModel).sendStateView.removeObservers(this)
        // Done after removing the observers of sendStateView, which mirrors the set-up order in
        // onStart.
        binding?.messageCrawlView?.listener = null
    }

    /**
     * Double-checked locking: the manager is created at most once, even if several threads ask for
     * the component at the same time.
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

    /**
     * Same flow as onTakePhotoSelected, with a video Uri from fileUtils and the recordVideo
     * launcher.
     */
    override fun onRecordVideoSelected() {
        if (!shouldRequestPermission("android.permission.CAMERA")) {
            try {
                val uri: Uri = fileUtils.createCapturedVideoUri()
                capturedUri = uri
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
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                "android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO"
            )
        } else {
            arrayOf("android.permission.READ_EXTERNAL_STORAGE")
        }
        if (shouldRequestPermissions(permissions)) {
            pickMedia.launch(permissions)
            return
        }
        pickFile.launch(arrayOf("*/*"))
    }

    /**
     * The view model is keyed by its class in this fragment's ViewModelStore, so each call returns
     * the same instance as long as that store lives.
     */
    override fun createViewModel(): BaseViewModel<MessageComposerViewState> {
        val provider = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
        return provider[MessageComposerViewModel::class.java]
    }

    /**
     * Wires every listener and creates both adapters; this must happen before the first bindState,
     * which submits lists to those adapters.
     */
    override fun onBindingCreated(binding: MessageComposerBinding, savedInstanceState: Bundle?) {
        val messageInput = binding.messageInputInput
        /* comes in with MessageTextWatcher (left out: the link preview's trigger needs a crawl call that MessageComposerViewModel never makes (MessageComposerCallback kind 11, which takes its answer, is created by no file), and the stand-in serves no v1/crawl; MessageTextWatcher and TextFieldUtils are in no file)
        val watcher = MessageTextWatcher(this)
        // clearMessage applies a watcher again under the same tag after it empties the field.
        TextFieldUtils.applyWatcher(messageInput, MessageTextWatcher.TAG, watcher)
        */
        // The typed text goes into the composer's state, which then says whether it can be sent.
        EditTextUtils.addChangeListener(messageInput) { text: Any? ->
            val model = viewModel as MessageComposerViewModel
            // Each edit rewrites textMessage and then reruns validateDraft on the same state, so
            // the send button follows the text.
            model.observeViewState {
                // Null text is stored as an empty string, never as null.
                textMessage = text?.toString().orEmpty()
                sendButtonEnabled = model.validateDraft(this)
            }
        }
        // Images and videos that a keyboard inserts join the message (attached again after each send or reset).
        ViewCompat.setOnReceiveContentListener(messageInput, SendClickListener.acceptedTypes, SendClickListener(this))
        binding.addMediaButton.setOnClickListener(MessageComposerClickListener(this, 4))
        binding.addMediaCloudButton.setOnClickListener(MessageComposerClickListener2(binding, this))
        binding.recordButton.setOnClickListener(MessageComposerClickListener(this, 5))
        binding.addPriceButton.setOnClickListener(MessageComposerClickListener(this, 6))
        binding.sendMessageButton.setOnClickListener(MessageComposerClickListener2(this, binding, 1))
        binding.cancelEditMessageButton.setOnClickListener(MessageComposerClickListener2(this, binding, 2))
        val selectedMediaList = binding.selectedMediaList
        // The selected media are shown in one horizontal row that is not reversed.
        selectedMediaList.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        val inflater = LayoutInflater.from(requireContext())
        // bindState keeps this adapter filled with state.selectedMedias.
        selectedMediaAdapter = SectionAdapter(inflater, this)
        selectedMediaList.adapter = selectedMediaAdapter
        // Lets the user reorder the selected media by dragging
        val reorderCallback = MessageReorderCallback(selectedMediaAdapter, this)
        // The helper uses the same adapter that the list displays, so the drag callback works on
        // the list that is on screen.
        ItemTouchHelper(reorderCallback).attachToRecyclerView(selectedMediaList)
        binding.removePriceMessage.setOnClickListener(MessageComposerClickListener(this, 7))
        binding.tagsAndReleaseFormsButton.setOnClickListener(MessageComposerClickListener(this, 8))
        val tagsList = binding.tagsAndReleaseFormsList
        tagsList.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        val tagsInflater = LayoutInflater.from(requireContext())
        // The tags and release forms row gets its own horizontal list and adapter, filled in
        // bindState from selectedTagsAndReleaseForms.
        selectedTagsAndReleaseFormsAdapter = ColorAdapter(tagsInflater, this, 17)
        tagsList.adapter = selectedTagsAndReleaseFormsAdapter
        binding.editTagsAndReleaseFormsButton.setOnClickListener(MessageComposerClickListener(this, 9))
        binding.discardReply.setOnClickListener(MessageComposerClickListener(this, 0))
        binding.expirationDateLayout.setOnClickListener(MessageComposerClickListener(this, 1))
        binding.removeDate.setOnClickListener(MessageComposerClickListener(this, 2))
        binding.expirationButton.setOnClickListener(MessageComposerClickListener(this, 3))
    }

    /**
     * Runs for every state and sets every part it handles each time, so no view keeps a value from
     * an earlier state.
     */
    override fun bindState(binding: MessageComposerBinding, state: MessageComposerViewState) {
        val postCrawlView = binding.messageCrawlView
        val tagsList = binding.tagsAndReleaseFormsList
        binding.priceMessageLayout.setVisible(state.priceEnabled)
        // The price goes through the message_price_format string resource, even when priceEnabled
        // is false and the layout is hidden.
        binding.priceTextView.text = getString(R.string.message_price_format, state.priceAdded)
        val sendButton = binding.sendMessageButton
        // The button is hidden while sending and otherwise enabled only when sendButtonEnabled
        // says the draft is valid.
        sendButton.setVisible(!state.sending)
        sendButton.isEnabled = state.sendButtonEnabled
        /* comes in with the sending indicator (left out: no view of fragment_message_composer's ids shows it)
        binding.loadingView.setVisible(state.isLoading)
        */
        val selectedMediaList = binding.selectedMediaList
        /* comes in with TaskRunner (left out: its other kinds' classes)
        if (!selectedMediaList.isVisible) {
            // While the media list is hidden, each render schedules delayedUpdateRunnable 250 ms
            // out; onDestroyView cancels anything still pending.
            handler.postDelayed(delayedUpdateRunnable, 250L)
        }
        */
        selectedMediaAdapter.submitList(state.selectedMedias)
        // With no media selected, the list is hidden.
        selectedMediaList.setVisible(state.selectedMedias.isNotEmpty())
        val indicator = binding.cancelEditMessageButton
        // INVISIBLE still takes up the button's space in the layout, unlike GONE.
        if (state.cancelEditButtonVisible) {
            indicator.visibility = View.VISIBLE
        } else {
            indicator.visibility = View.INVISIBLE
        }
        // At most 50 media: with 49 selected the add button still shows, and at 50 it is hidden.
        binding.addMediaButton.setVisible(state.selectedMedias.size < 50)
        val tagMembersButton = binding.tagsAndReleaseFormsButton
        // Tagging members requires tags to be enabled and the parent's recipient type to be
        // exactly "member".
        // The state's preference flag (notifyFans, read at creation) is this tags switch.
        val showTagMembers = if (state.notifyFans) {
            parentFragmentCallback.getRecipientType() == "member"
        } else {
            false
        }
        tagMembersButton.setVisible(showTagMembers)
        selectedTagsAndReleaseFormsAdapter.submitList(state.selectedTagsAndReleaseForms)
        tagsList.setVisible(state.selectedTagsAndReleaseForms.isNotEmpty())
        binding.editTagsAndReleaseFormsButton.setVisible(state.showOnlyTagsReleaseFormsButton)
        // This second setting replaces the one two lines up, so the list shows only when it has
        // items and notifyFans is on; two tags with notifyFans off leave it hidden.
        tagsList.setVisible(state.selectedTagsAndReleaseForms.isNotEmpty() && state.notifyFans)
        binding.parentMessageToReplyViewLayout.setVisible(state.selectedMessageToReply != null)
        // The expiration row shows only when expireInDays is set, and its text is filled only in
        // that case.
        binding.expirationDateLayout.setVisible(state.expireInDays != null)
        val expirationDays = state.expireInDays
        if (expirationDays != null) {
            // The count picks the plural form and also fills the format argument, so 1 and 7 give
            // the singular and the plural wording.
            binding.expirationDaysText.text =
                resources.getQuantityString(R.plurals.expiration_days, expirationDays, expirationDays)
        }
        // The link preview shows only when crawlData exists; its layouts and listeners are set
        // again on every render.
        postCrawlView.setVisible(state.crawlData != null)
        val crawlData = state.crawlData
        if (crawlData != null) {
            // Only the type "video" shows the video layout with a single image and the host; any
            // other type, null included, shows the link layout.
            if (crawlData.type == "video") {
                (postCrawlView.binding.videoCrawlLayout as ConstraintLayout).visibility = View.VISIBLE
                (postCrawlView.binding.linkCrawlLayout as ConstraintLayout).visibility = View.GONE
                ImageLoader.loadImage(postCrawlView.binding.videoCrawlImageView as AppCompatImageView, crawlData.image)
                (postCrawlView.binding.videoCrawlLink as AppCompatTextView).text = crawlData.hostUrl
            } else {
                (postCrawlView.binding.videoCrawlLayout as ConstraintLayout).visibility = View.GONE
                (postCrawlView.binding.linkCrawlLayout as ConstraintLayout).visibility = View.VISIBLE
                (postCrawlView.binding.crawlTitle as AppCompatTextView).text = crawlData.title
                (postCrawlView.binding.crawlDescription as AppCompatTextView).text = crawlData.description
                (postCrawlView.binding.crawlLinkUrl as AppCompatTextView).text = crawlData.hostUrl
                val image = crawlData.image
                // Without a main image the whole image block is hidden, and so are its remove and
                // arrow buttons.
                if (image == null) {
                    (postCrawlView.binding.imagesLayout as ConstraintLayout).visibility = View.GONE
                } else {
                    (postCrawlView.binding.imagesLayout as ConstraintLayout).visibility = View.VISIBLE
                    // The corner radius comes from the BU3 dimension in pixels.
                    val dimensionPixelSize = postCrawlView.resources.getDimensionPixelSize(R.dimen.BU3)
                    Glide.with(postCrawlView).load(crawlData.image).transform(RoundedCorners(dimensionPixelSize))
                        .into(postCrawlView.binding.selectedCrawlImage as AppCompatImageView)
                    (postCrawlView.binding.removeImagesCrawlButton as AppCompatImageButton)
                        .setOnClickListener(PostCrawlClickListener(postCrawlView, 0))
                    val images = crawlData.images
                    // A null images list counts as zero, so a preview with no list or a single
                    // image hides both arrows, while three images show them.
                    val imageCount = images?.size ?: 0
                    // Image navigation is only offered when the link has several images
                    if (imageCount > 1) {
                        (postCrawlView.binding.changeToLeft as AppCompatImageView).visibility = View.VISIBLE
                        (postCrawlView.binding.changeToRight as AppCompatImageView).visibility = View.VISIBLE
                        (postCrawlView.binding.changeToLeft as AppCompatImageView)
                            .setOnClickListener(PostCrawlClickListener(postCrawlView, 1))
                        (postCrawlView.binding.changeToRight as AppCompatImageView)
                            .setOnClickListener(PostCrawlClickListener(postCrawlView, 2))
                    } else {
                        (postCrawlView.binding.changeToLeft as AppCompatImageView).visibility = View.GONE
                        (postCrawlView.binding.changeToRight as AppCompatImageView).visibility = View.GONE
                    }
                }
            }
            (postCrawlView.binding.removeCrawlButton as AppCompatImageButton)
                .setOnClickListener(PostCrawlClickListener(postCrawlView, 3))
        }
        // The actions row follows showActionsLayout alone.
        binding.messageActionsLayout.setVisible(state.showActionsLayout)
    }

    /**
     * A grant runs onGranted right away. A denial where the system would no longer show a
     * rationale opens a dialog whose positive button offers the settings. Any other denial is only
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
            // The dialog reads its title, message and positive button text from these argument
            // keys.
            val bundle = bundleOf("mdf.titleArgument.key" to title, "mdf.messageArgument.key" to message)
            bundle.putInt("mdf.positiveButtonTextArgument.key", R.string.settings_text)
            dialog.arguments = bundle
            // The dialog's listener gets the host activity, which it needs to act on the button
            // press.
            dialog.listener = DialogCallback(null, 3, requireActivity())
            // Shown in the child fragment manager, so the dialog is tied to this fragment's
            // lifecycle.
            dialog.show(childFragmentManager, "")
            return
        }
        AppLogger.debug("CAMERA not granted")
    }

    /**
     * The photos, videos and files taken or picked join the message (as image, gif, video or audio
     * by their type); the first one not uploaded yet starts uploading.
     */
    fun addPickedMedia(uris: List<Uri?>) {
        val model = viewModel as MessageComposerViewModel
        // Null Uris are dropped before any ids are given out, so the indexes count only the real
        // items.
        val picked = uris.filterNotNull().mapIndexed { index, uri ->
            val mime = fileUtils.getMimeType(uri).orEmpty()
            // The type is the part of the MIME type before the slash: "video/mp4" gives "video",
            // "audio/mpeg" gives "audio", "image/gif" gives "gif", and an unknown MIME type gives
            // "image".
            val type = if (mime == "image/gif") "gif" else mime.substringBefore('/').ifEmpty { "image" }
            // System.nanoTime is read again for each item, and the index is added to the six-digit
            // remainder; a remainder of 123456 for the second item gives the id 123457.
            SelectedMediaModel(id = (System.nanoTime() % 1_000_000).toInt() + index, uri = uri, mediaType = type)
        }
        // When nothing is left, the state stays as it is and no upload starts.
        if (picked.isEmpty()) return
        // Added at once, so that the upload resetState starts finds them.
        model.updateState(ListStateAction(picked, model, 0))
        model.resetState()
    }

    /**
     * First applies a MessageComposerCallback state update, then empties the text field in the
     * binding, if one exists.
     */
    fun clearMessage() {
        val model = viewModel as MessageComposerViewModel
        model.updateState(MessageComposerCallback(10, model))
        binding?.messageInputInput?.setText("")
        /* comes in with MessageTextWatcher (left out: see the link preview's trigger in onBindingCreated)
        val current = binding
        if (current != null) {
            val messageInput = current.messageInput
            val watcher = MessageTextWatcher(this)
            TextFieldUtils.applyWatcher(messageInput, MessageTextWatcher.TAG, watcher)
        }
        */
    }

    /**
     * Runs only while no wrapper exists, and every caller goes through here; the wrapper is built
     * from the platform context at that moment, and hasContext is set at the same time.
     */
    fun initContextWrapper() {
        if (contextWrapper == null) {
            val context = super.getContext()
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this)
            hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }
}

/*
 * Hosts the create-post screen as a Compose view backed by CreatePostViewModelV2. It turns the
 * screen's actions (photo, video, media, audio or document picking, audio and video recording,
 * schedule date) into permission requests and activity-result launches, and hands their results to
 * the view model. The camera, video, media and audio permission launchers carry on with the
 * interrupted action once the permission is granted. Fragment arguments read in onViewCreated set
 * the view model up for editing, store entries, media cloud files or recorded videos. Camera
 * processing and stop-recording jobs are kept in two fields so that onPause can cancel them.
 */
package unnamed

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.valvodor.loyalfanscreator.createpost.ui.viewmodel.CreatePostViewModelV2
import com.valvodor.loyalfanscreator.liverecordedvideoslib.model.LiveRecordedVideo
import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudFile
import com.valvodor.loyalfanscreator.postlib.model.PostModel
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CreatePostFragment :
    BaseHiltFragment2(1),
    ScreenLifecycle,
    PickVideoThumbnailCallback,
    DatePickerDialogCallback,
    MediaPermissionObserverCommon {
    /**
     * Holds only the latest launched camera result job. onPause cancels it.
     */
    private var pendingJob: Job? = null

    /** Holds the stopRecording job started by onResume. onPause cancels it. */
    private var recordingJob: Job? = null

    @Inject
    lateinit var tokenProvider: TokenProvider

    @Inject
    lateinit var fileUtils: MediaFileHelper

    private val viewModel: CreatePostViewModelV2 by viewModels()

    /**
     * These remember the last onPickMedia choice while the permission dialog is open, so
     * mediaPermissionLauncher can reopen the picker with the same image and video filter.
     */
    private var imagesAllowed = false
    private var videosAllowed = false

    // Boolean UI states read by the compose screen
    private val primaryFlag = mutableStateOf(false)
    private val secondaryFlag = mutableStateOf(false)
    private val isRecordingAudio = mutableStateOf(false)
    private val tertiaryFlag = mutableStateOf(false)

    /**
     * On a grant this re-enters onTakeVideo, whose permission check now passes. On a denial
     * nothing happens.
     */
    private val videoCameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            onTakeVideo()
        }
    }

    /**
     * After the CAMERA grant this repeats the capture steps of onTakePicture directly. The Uri is
     * stored on the view model before launching because TakePicture returns only a success
     * Boolean, not the file location.
     */
    private val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            // Open an image capture activity
            val photoFile = fileUtils.createCapturedImageUri()
            viewModel.capturedMediaUri = photoFile

            takePhotoLauncher.launch(photoFile)
        }
    }

    /**
     * The picker opens only when every requested permission was granted. A single denial among
     * several cancels the pick.
     */
    private val mediaPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        if (permissions.values.all { it }) {
            onPickMedia(imagesAllowed, videosAllowed)
        }
    }

    private val audioPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { result: Boolean ->
        if (!result) return@registerForActivityResult

        // Start the record audio
        startAudioRecording()
    }

    /**
     * A RECORD_AUDIO grant here resumes startVideoRecording, because that method requires
     * RECORD_AUDIO before it starts.
     */
    private val audioPermissionRecordLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { result: Boolean ->
        if (!result) return@registerForActivityResult

        // Start the record audio
        startVideoRecording()
    }

    private val pickThumbnailLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {}

    private val cameraPermissionRequestLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {}

    /**
     * Receives the documents chosen under the MIME filter from onPickMedia. A cancelled picker
     * yields an empty list and leaves the view model unchanged.
     */
    private val mediaPickerLauncher = registerForActivityResult(
        ActivityResultContracts.OpenMultipleDocuments(),
    ) { result: List<Uri> ->
        if (result.isEmpty()) return@registerForActivityResult

        // Get the viewModel and load it
        viewModel.setMediaTabOpen(true)

        viewModel.loadEditMedia(result, temp = true)
    }

    private val takePhotoLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { result: Boolean ->
        if (!result) return@registerForActivityResult

        // Stored so onPause cancels processing that is still running.
        pendingJob = lifecycleScope.launch {
            viewModel.processCameraImageResult()
        }
    }

    private val takeVideoLauncher = registerForActivityResult(
        ActivityResultContracts.CaptureVideo()
    ) { result: Boolean ->
        if (!result) return@registerForActivityResult

        pendingJob = lifecycleScope.launch {
            viewModel.processCameraVideoResult()
        }
    }

    /**
     * A null Uri means the picker was cancelled, so the media tab is left as it was.
     */
    private val pickAudioLauncher = registerForActivityResult(
        ActivityResultContracts.OpenDocument(),
    ) { result: Uri? ->
        result?.let {
            // Get the viewModel and load it
            viewModel.setMediaTabOpen(true)

            viewModel.pickAudio(result)
        }
    }

    private val pickDocumentLauncher = registerForActivityResult(
        ActivityResultContracts.OpenDocument(),
    ) { result: Uri? ->
        result?.let {
            // Get the viewModel and load it
            viewModel.setMediaTabOpen(true)

            viewModel.pickDocument(result)
        }
    }

    /**
     * Asks for CAMERA first when it is needed. cameraPermissionLauncher then performs the capture
     * itself, so this method is not entered again.
     */
    override fun onTakePicture() {
        if (shouldRequestPermission(Manifest.permission.CAMERA)) {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            return
        }

        val photoFile = fileUtils.createCapturedImageUri()
        viewModel.capturedMediaUri = photoFile

        takePhotoLauncher.launch(photoFile)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // collectAsStateWithLifecycle recomposes the screen on each new view-model state and
        // collects only while the view lifecycle is at least started. The fragment is passed down
        // so the screen can call back into its actions.
        return ComposeView(requireContext()).apply {
            setContent {
                val createPostState = viewModel.mutableState.collectAsStateWithLifecycle().value

                CreatePostComposeScreen(
                    createPostState = createPostState,
                    fragment = this@CreatePostFragment
                )
            }
        }
    }

    /**
     * Called by the date picker dialog and by onViewCreated for each scheduled-date argument.
     */
    override fun updateScheduledDate(scheduledDate: LocalDateTime) {
        viewModel.setScheduledTime(scheduledDate)
    }

    override fun onPause() {
        super.onPause()
        pendingJob?.cancel()
        pendingJob = null
        recordingJob?.cancel()
        recordingJob = null
    }

    override fun onResume() {
        super.onResume()
        // Each resume launches viewModel.stopRecording(), first cancelling any previous stop job
        // so only one is tracked. The job runs in the view's lifecycle scope, so it also ends when
        // the view is destroyed.
        recordingJob?.cancel()
        recordingJob = viewLifecycleOwner.lifecycleScope.launch {
            viewModel.stopRecording()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Initialize the post if we are editing one
        val editModel: PostModel? = arguments?.parcelable("edit_post_key")

        // A PostModel argument puts the screen in edit mode. With the video store flag set, the
        // post is loaded by id with the video store date. Otherwise the given model is set up,
        // marked as scheduled or not.
        if (editModel != null) {
            val videoStore = arguments?.getBoolean(".openForVideoStore.key") == true

            if (videoStore) {
                val scheduledDate: LocalDateTime? = arguments?.serializable(".videoStoreScheduledDate.key")


                    viewModel.openForVideoStoreLoad(
                        postId = editModel.id,
                        scheduledDate = scheduledDate
                    )
            } else {
                val isScheduledPost: Boolean = arguments?.getBoolean("is_scheduled_key") == true

                viewModel.setupPostToEdit(editModel, isScheduledPost)
            }
        }

        // Each date argument calls updateScheduledDate in turn. If several are present, the last applied
        // wins: the video store date, then the audio store date, then the plain date.
        val scheduledDate: LocalDateTime? = arguments?.serializable(".scheduledDate.key")

        scheduledDate?.let {
            updateScheduledDate(scheduledDate)
        }

        val audioStoreScheduledDate: LocalDateTime? = arguments?.serializable(".audioStoreScheduledDate.key")

        audioStoreScheduledDate?.let {
            updateScheduledDate(audioStoreScheduledDate)
        }

        val videoStoreScheduledDate: LocalDateTime? = arguments?.serializable(".videoStoreScheduledDate.key")

        videoStoreScheduledDate?.let {
            updateScheduledDate(videoStoreScheduledDate)
        }

        // An audio id loads that post together with the audio store date, which is read again
        // here. A missing date is passed as null.
        arguments?.getString(".audioId.key")?.let { audioId ->
            val audioStoreScheduledDate: LocalDateTime? = arguments?.serializable(".audioStoreScheduledDate.key")
            viewModel.loadEditPost(audioId, audioStoreScheduledDate)
        }

        // Enter from media cloud
        if (arguments?.getBoolean(".openFromMediaCloud.key") == true) {
            // The files arrive as a parcelable array and are handed over as a list. A missing
            // array skips the resume even when the flag is set.
            val mediaCloudFiles: List<MediaCloudFile>? = arguments?.parcelableArray<MediaCloudFile>(".mediaCloudFiles.key")

            mediaCloudFiles?.let {
                viewModel.resumeFromMediaCloud(it.toList())
            }
        }

        // The flag alone does nothing without a LiveRecordedVideo argument.
        if (arguments?.getBoolean(".openFromRecordedVideos.key") == true) {
            val mRecordedVideo: LiveRecordedVideo? = arguments?.parcelable(".recordedVideo.key")
            mRecordedVideo?.let { liveRecordedVideo ->
                viewModel.addRecordedVideo(liveRecordedVideo)
            }

        }

        // Handle back navigation
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // The callback is tied to viewLifecycleOwner, so it is removed with the view.
                // While active, it replaces the default back handling by popping the parent back
                // stack.
                override fun handleOnBackPressed() {
                    parentFragmentManager.popBackStack()
                }
            }
        )

        // Collection stops when the view is destroyed. When video recording starts, the
        // audio-recording state read by the screen is reset to false.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.event.collect { event ->
                if (event is VideoRecordingStarted) {
                    setRecordingAudio(false)
                }
            }
        }
    }

    override fun onTakeVideo() {
        if (shouldRequestPermission(Manifest.permission.CAMERA)) {
            videoCameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            return
        }

        // ActivityNotFoundException, thrown when no app can handle video capture, is only logged,
        // and no capture starts.
        try {
            val photoFile = fileUtils.createCapturedVideoUri()
            viewModel.capturedMediaUri = photoFile

            takeVideoLauncher.launch(photoFile)
        } catch (ex: ActivityNotFoundException) {
            AppLogger.instance.warn("Take video activity not found: $ex")
        }
    }

    override fun onPickMedia(imagesAllowed: Boolean, videosAllowed: Boolean) {
        // On Tiramisu and later, the granular media permissions follow the requested types, and
        // both are asked for when neither type is allowed. Older versions ask for
        // READ_EXTERNAL_STORAGE whatever the flags. For example, images only on API 33 asks for
        // READ_MEDIA_IMAGES alone.
        val permissions = if (PlatformUtilsKt.isTiramisuOrLater()) {
            if (imagesAllowed && videosAllowed) {
                arrayOf("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO")
            } else if (imagesAllowed) {
                arrayOf("android.permission.READ_MEDIA_IMAGES")
            } else if (videosAllowed) {
                arrayOf("android.permission.READ_MEDIA_VIDEO")
            } else {
                arrayOf("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO")
            }
        } else {
            arrayOf("android.permission.READ_EXTERNAL_STORAGE")
        }

        if (shouldRequestPermissions(permissions)) {
            this.imagesAllowed = imagesAllowed
            this.videosAllowed = videosAllowed
            mediaPermissionLauncher.launch(permissions)
            return
        }

        val type = when {
            imagesAllowed && videosAllowed -> arrayOf("*/*")
            imagesAllowed -> arrayOf("image/*")
            videosAllowed -> arrayOf("video/*")
            else -> arrayOf("*/*")
        }

        mediaPickerLauncher.launch(type)
    }

    /** The view model the screen's dialogs (thumbnail, quantity picker) act on. */
    fun createPostViewModel(): CreatePostViewModelV2 = viewModel

    // The add-media dialog's callbacks (ScreenLifecycle, as AddMediaDialogFragment names it): photo, video, gallery.
    override fun onCreated() = onTakePicture()

    override fun onDestroyed() = onTakeVideo()

    override fun onVisibilityChanged(visible: Boolean, animated: Boolean) = onPickMedia(visible, animated)

    fun setRecordingAudio(isRecordingAudio: Boolean) {
        this.isRecordingAudio.value = isRecordingAudio
    }

    fun startAudioRecording() {
        // When the permission is denied, it is requested first. After a grant,
        // audioPermissionLauncher calls this method again, which then reaches the view model.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_DENIED
        ) {
            audioPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
            return
        }

        viewModel.startAudioRecording()
    }

    /**
     * Only RECORD_AUDIO is checked here, not CAMERA, before the view model starts video recording.
     */
    fun startVideoRecording() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_DENIED
        ) {
            audioPermissionRecordLauncher.launch(Manifest.permission.RECORD_AUDIO)
            return
        }

        viewModel.startVideoRecording()
    }
}

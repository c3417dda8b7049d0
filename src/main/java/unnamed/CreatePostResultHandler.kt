/*
 * Routes the result of a permission request or activity launch back into the create-post screen,
 * choosing the branch by the integer actionType given at construction. Permission branches read a
 * Boolean result, or a map of Booleans for media. On grant they call a fragment method or open a
 * picker. On denial they ask PermissionUtils whether a rationale should be shown, and either raise
 * a dialog flag or only log. Picker and capture branches read a Uri, a list of Uris or a success
 * flag and pass it to the fragment's view model, often inside a coroutine from ViewModelScopes.of.
 * Any actionType without its own case falls into the audio-attachment permission branch, and a
 * result whose type does not match its actionType makes the cast throw.
 */
package unnamed

import android.net.Uri
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * One handler instance serves one request kind: actionType is fixed per instance, and fragment
 * supplies the launchers, dialog flags and view model that each branch acts on.
 */
class CreatePostResultHandler(
    val fragment: CreatePostFragment,
    val actionType: Int
) : ResultCallback<Any?> {
    override fun onResult(result: Any?) {
        when (actionType) {
            3 -> {
                val isGranted = result as Boolean
                if (isGranted) {
                    AppLogger.instance.log("CAMERA permission granted")
                    fragment.onCreated()
                } else {
                    val shouldShowRationale =
                        PermissionUtils.shouldShowRationale(fragment, "android.permission.CAMERA")
                    // A denial without a rationale only logs, so the user sees nothing further
                    // from this handler.
                    if (shouldShowRationale) {
                        fragment.setRecordingAudio(true)
                    } else {
                        AppLogger.instance.log("CAMERA permission denied")
                    }
                }
            }
            7 -> {
                val result = (result as Map<String, Boolean>).values
                // A single denied entry among several is enough to show the media permission
                // dialog instead of opening the picker.
                if (result.any { !it }) {
                    fragment.showMediaPermissionDialog.value = true
                } else {
                    AppLogger.instance.log("READ_MEDIA granted")
                    val allowImages = fragment.imagesAllowed
                    val allowVideos = fragment.videosAllowed
                    fragment.mediaPickerLauncher.launch(
                        if (allowImages && allowVideos) arrayOf("*/*")
                        else if (allowImages) arrayOf("image/*")
                        else if (allowVideos) arrayOf("video/*")
                        else arrayOf("*/*")
                    )
                }
            }
            // Same camera permission as case 3, but a grant calls onDestroyed instead of
            // onCreated; the denial path is identical.
            6 -> {
                val isGranted = result as Boolean
                if (isGranted) {
                    AppLogger.instance.log("CAMERA permission granted")
                    fragment.onDestroyed()
                } else {
                    val shouldShowRationale =
                        PermissionUtils.shouldShowRationale(fragment, "android.permission.CAMERA")
                    if (shouldShowRationale) {
                        fragment.setRecordingAudio(true)
                    } else {
                        AppLogger.instance.log("CAMERA permission denied")
                    }
                }
            }
            8 -> {
                val isGranted = result as Boolean
                if (isGranted) {
                    AppLogger.instance.log("RECORD_AUDIO granted")
                    fragment.startAudioRecording()
                } else {
                    val shouldShowRationale =
                        PermissionUtils.shouldShowRationale(fragment, "android.permission.RECORD_AUDIO")
                    if (shouldShowRationale) {
                        // Cases 8 and 9 share this dialog flag and differ only in which recording
                        // they start on grant.
                        fragment.showRecordAudioPermissionDialog.value = true
                    } else {
                        AppLogger.instance.log("Record audio permission denied")
                    }
                }
            }
            9 -> {
                val isGranted = result as Boolean
                if (isGranted) {
                    AppLogger.instance.log("RECORD_AUDIO granted")
                    fragment.startVideoRecording()
                } else {
                    val shouldShowRationale =
                        PermissionUtils.shouldShowRationale(fragment, "android.permission.RECORD_AUDIO")
                    if (shouldShowRationale) {
                        fragment.showRecordAudioPermissionDialog.value = true
                    } else {
                        AppLogger.instance.log("Record audio permission denied")
                    }
                }
            }

            // Same permission handling as the else branch, but a grant opens audioPickerLauncher
            // rather than audioAttachmentPickerLauncher.
            10 -> {
                val isGranted = result as Boolean
                if (isGranted) {
                    AppLogger.instance.log("READ_MEDIA_AUDIO granted")
                    fragment.audioPickerLauncher.launch(arrayOf("audio/*"))
                } else {
                    val shouldShowRationale =
                        PermissionUtils.shouldShowRationale(fragment, "android.permission.READ_MEDIA_AUDIO")
                    if (shouldShowRationale) {
                        fragment.showReadAudioPermissionDialog.value = true
                    } else {
                        AppLogger.instance.log("READ_MEDIA_AUDIO permission denied")
                    }
                }
            }
            0 -> {
                val uris = result as List<Uri>
                // An empty list leaves the state untouched, so isProcessingMedia is never set for
                // it.
                if (uris.isNotEmpty()) {
                    val viewModel = fragment.viewModel
                    // Flag the state as busy before the media is processed
                    viewModel.mutableState.update { it.copy(isProcessingMedia = true) }
                    // The flag is set synchronously before the coroutine starts, so the state
                    // already shows processing while processObtainedMedia runs.
                    ViewModelScopes.of(viewModel).launch { viewModel.processObtainedMedia(uris) }
                }
            }
            1 -> {
                val isSuccess = result as Boolean
                if (isSuccess) {
                    val viewModel = fragment.viewModel
                    // A false result skips the view model entirely.
                    ViewModelScopes.of(viewModel).launch { viewModel.onCameraRecordedObtained() }
                }
            }
            2 -> {
                // The cast only checks the type and the value is never read, so the call below
                // runs for both true and false.
                result as Boolean
                val viewModel = fragment.viewModel
                ViewModelScopes.of(viewModel).launch { viewModel.onCameraRecordedAudioObtained() }
            }
            4 -> {
                // A null Uri leaves the state and view model unchanged.
                val uri = result as Uri?
                if (uri != null) {
                    val viewModel = fragment.viewModel
                    val mediaDefaults = viewModel.mediaDefaults
                    val audioMedia = AudioMediaSelected(
                        mediaUri = uri,
                        title = mediaDefaults.audioTitle(),
                        description = mediaDefaults.audioDescription()
                    )
                    // The same url string is the key for the playback state, the preload, the
                    // selection callbacks and selectedAudioUrl below.
                    val url = uri.toString()
                    // Replace the selection with the picked audio and make it ready for playback
                    viewModel.mutableState.update { oldState ->
                        oldState.copy(
                            selectedMedia = CreatePostMedia("audio", arrayListOf<MediaSelected>(audioMedia)),
                            audioPlayback = AudioPlayback(
                                status = AudioPlaybackStatus.READY,
                                url = url,
                                duration = audioMedia.duration ?: 0
                            )
                        )
                    }
                    // Preloading is requested before the upload starts, and onAudioPreloaded is
                    // called back with the same url.
                    viewModel.mediaUploader.preload(url) { viewModel.onAudioPreloaded(url) }
                    viewModel.onAudioSelected(url)
                    viewModel.selectedAudioUrl = url
                    ViewModelScopes.of(viewModel).launch { viewModel.uploadAudio(uri) }
                }
            }
            5 -> {
                val uri = result as Uri?
                if (uri != null) {
                    // The empty string and false are passed as fixed arguments for every recorded
                    // audio Uri.
                    fragment.viewModel.processRecordedAudioObtained(uri, "", false)
                }
            }
            else -> {
                // Reached for every actionType not listed above.
                val isGranted = result as Boolean
                if (isGranted) {
                    AppLogger.instance.log("READ_MEDIA_AUDIO granted")
                    fragment.audioAttachmentPickerLauncher.launch(arrayOf("audio/*"))
                } else {
                    val shouldShowRationale =
                        PermissionUtils.shouldShowRationale(fragment, "android.permission.READ_MEDIA_AUDIO")
                    if (shouldShowRationale) {
                        fragment.showReadAudioPermissionDialog.value = true
                    } else {
                        AppLogger.instance.log("READ_MEDIA_AUDIO permission denied")
                    }
                }
            }
        }
    }
}

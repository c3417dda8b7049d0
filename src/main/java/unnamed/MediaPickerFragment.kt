/*
 * Shows one audio media item for editing. Clicks on its buttons become events sent to the view
 * model, and each new view state is drawn back onto the binding by bindState. The view model is
 * created as an EditAudioMediaViewModel. Its closeEvent is watched only between onStart and onStop
 * and dismisses the fragment when it fires. Drawing covers the download switch, the lock and admin
 * badges, the duration label, the cover image and the upload status overlay.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.messagecomposer.ui.dialog.EditAudioMediaViewModel
import com.valvodor.loyalfanscreator.messagecomposerlib.model.MediaBundleProcessStatus
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint
internal class MediaPickerFragment() :
        HiltBaseFragment7<FragmentMediaPickerListBinding, EditAudioMediaViewState>(FragmentMediaPickerListBinding::inflate) {

    /**
     * Launchers are registered as field initializers so they exist before the fragment is created,
     * as the Activity Result API requires. Each passes its results to LauncherCallback with its
     * own index.
     */
    private val imagePickerLauncher = registerForActivityResult(ResultContract(5), LauncherCallback(this, 0))

    private val filePickerLauncher = registerForActivityResult(ResultContract(2), LauncherCallback(this, 1))

    override fun onStart() {
        super.onStart()
        (viewModel as EditAudioMediaViewModel).closeEvent.observe(this) { dismiss() }
    }

    override fun onStop() {
        super.onStop()
        (viewModel as EditAudioMediaViewModel).closeEvent.removeObservers(this)
    }

    override fun createViewModel(): BaseViewModel<EditAudioMediaViewState> = ViewModelProvider(this)[EditAudioMediaViewModel::class.java]

    override fun onBindingCreated(binding: FragmentMediaPickerListBinding, savedInstanceState: Bundle?) {
        with(binding) {
            pickImageButton.setOnClickListener { viewModel.send(PickAudioEvent) }
            closeButton.setOnClickListener { dismiss() }
            remove.setOnClickListener { viewModel.send(RemoveImageEvent) }
            editLowQualityPreviewImageAsset.setOnClickListener { viewModel.send(EditLowQualityPreviewImageEvent) }
            uploadImageButton.setOnClickListener { viewModel.send(UploadImageEvent) }
            itemAdminLock.setOnClickListener { viewModel.send(AdminLockEvent) }
        }
    }

    override fun bindState(binding: FragmentMediaPickerListBinding, state: EditAudioMediaViewState) {
        with(binding) {
            val switch = downloadSwitch
            val model = state.audioMedia
            // The switch mirrors allowDownload, and a toggle sends EditDownloadEvent with the new
            // value.
            switch.setCheckedSilently(model.allowDownload) { _, value -> viewModel.send(EditDownloadEvent(value)) }
            // The admin lock row and badge are shown together, only when the parent is locked. The
            // remove button is shown only when a cover URL exists.
            setVisible(itemAdminLock, model.isParentLocked)
            setVisible(adminBadgeContainer, model.isParentLocked)
            setVisible(remove, !model.coverUrl.isNullOrEmpty())

            // The lock indicator icon and its title both follow isLocked.
            with(lockedContent) {
                setImageResource(
                        if (model.isLocked) R.drawable.ic_check_on else R.drawable.ic_check_off)
                title.text =
                        requireContext().getString(if (model.isLocked) R.string.media_locked_title
                        else R.string.media_free_title)
            }

            // duration is given in seconds
            val duration = model.duration
            if (duration != null) {
                // Scaling to milliseconds and back drops the fraction: 125.7 becomes 125700, then
                // 125 seconds, shown as 02:05. A null duration leaves the previous text in place.
                val totalSeconds = (duration.toDouble() * 1000.0).toLong() / 1000
                durationText.text = String.format(Locale.getDefault(), "%02d:%02d", totalSeconds / 60, totalSeconds % 60)
            }
            // Colours are applied again on every bind, whether or not a duration is present.
            durationText.setTextColor(ContextCompat.getColor(requireContext(), R.color.app_white_color))
            durationIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.app_white_color))

            val coverUrl = model.coverUrl
            // With a cover URL the image is loaded onto the secondary background. Otherwise the
            // audio placeholder and the audio background colour are used.
            if (!coverUrl.isNullOrEmpty()) {
                coverCard.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.app_background_secondary))
                loadImage(imageItem, model.coverUrl, null)
            } else {
                coverCard.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.media_audio_background_color))
                imageItem.setImageResource(R.drawable.media_audio_placeholder)
            }

            // PROCESSING leaves every view as the previous bind set it.
            when (state.status) {
                // keeps the current views
                MediaBundleProcessStatus.PROCESSING -> Unit
                MediaBundleProcessStatus.UPLOADING, MediaBundleProcessStatus.FAILED -> {
                    when (state.status) {
                        // FAILED shows the error icon on the overlay and hides the image, the
                        // progress bar and the play icon.
                        MediaBundleProcessStatus.FAILED -> {
                            errorIcon.visibility = View.VISIBLE
                            uploadImageProgress.visibility = View.GONE
                            imageItem.visibility = View.GONE
                            statusOverlay.visibility = View.VISIBLE
                            playIcon.visibility = View.GONE
                        }
                        else -> {
                            // UPLOADING shows the progress bar on the overlay, set to
                            // state.progress, and hides the image.
                            errorIcon.visibility = View.GONE
                            imageItem.visibility = View.GONE
                            uploadImageProgress.visibility = View.VISIBLE
                            statusOverlay.visibility = View.VISIBLE
                            playIcon.visibility = View.GONE
                            uploadImageProgress.progress = state.progress
                        }
                    }
                }
                else -> {
                    // Any other status hides the overlay, error icon and progress bar and shows
                    // the image with its play icon.
                    errorIcon.visibility = View.GONE
                    uploadImageProgress.visibility = View.GONE
                    statusOverlay.visibility = View.GONE
                    imageItem.visibility = View.VISIBLE
                    playIcon.visibility = View.VISIBLE
                }
            }
        }
    }
}

/*
 * Drives a bottom-sheet dialog for adding a story. onBindingCreated wires the sheet, buttons and
 * cover grid, and bindState redraws everything from each AddToStoryDialogViewState. Buttons,
 * activity results and sheet changes go through small listener objects built from this fragment
 * and an index that picks the action. The view state shows exactly one of three containers: media
 * selection, the chosen medium with its upload status, or a cover grid. onBindingCreated must run
 * before bindState because coversAdapter is only assigned there.
 */
package unnamed

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.messagecomposerlib.model.MediaBundleProcessStatus
import com.valvodor.loyalfanscreator.poststories.ui.AddToStoryDialogViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Fragment to handle add to story dialog.
 */
@AndroidEntryPoint
class AddToStoryDialogFragment :
    HiltBaseFragment7<FragmentAddToStoryBinding, Any>(FragmentAddToStoryBinding::inflate),
    OnEventListener<GeneratedCoverModel> {
    @Inject
    lateinit var mediaFileHelper: MediaFileHelper

    /**
     * Assigned in onBindingCreated; the COVER_SELECTION branch of bindState reads it, so binding
     * that state earlier would throw UninitializedPropertyAccessException.
     */
    lateinit var coversAdapter: CoverSelectionListAdapter

    /** The medium a camera capture writes, while the camera app runs (CaptureOptionListener). */
    var capturedMedia: SelectedMediaModel? = null

    /**
     * Result launchers must be registered before the fragment is started, so they are created as
     * property initializers. The second AddToStoryLauncherCallback argument selects the handler for each
     * result.
     */
    val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), AddToStoryLauncherCallback(this, 0))
    val pickVideoLauncher =
        registerForActivityResult(ActivityResultContracts.OpenDocument(), AddToStoryLauncherCallback(this, 1))
    val pickCoverLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent(), AddToStoryLauncherCallback(this, 2))
    val captureImageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), AddToStoryLauncherCallback(this, 3))
    /**
     * showCaptureDialog launches this with the camera permission name; its result goes to the
     * AddToStoryLauncherCallback built with index 4.
     */
    val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), AddToStoryLauncherCallback(this, 4))

    /**
     * ViewModelProvider(this) scopes the view model to this fragment; onEvent casts viewModel back
     * to AddToStoryDialogViewModel, so both must stay the same type.
     */
    override fun createViewModel(): BaseViewModel<*> =
        ViewModelProvider(this)[AddToStoryDialogViewModel::class.java]

    override fun onBindingCreated(
        binding: FragmentAddToStoryBinding,
        savedInstanceState: Bundle?,
    ) {
        val bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)
        // The sheet opens collapsed and, being hideable, can be dragged fully away; state changes
        // reach SheetStateCallback wrapped around a FragmentAction for this fragment.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        bottomSheetBehavior.isHideable = true

        bottomSheetBehavior.addBottomSheetCallback(SheetStateCallback(FragmentAction(this, 1), 1))

        // All seven buttons share AddToStoryClickListener; the index passed with this fragment
        // selects what a click does.
        binding.collapseButton.setOnClickListener(AddToStoryClickListener(this, 4))
        binding.cancelUploadButton.setOnClickListener(AddToStoryClickListener(this, 5))
        binding.publishButton.setOnClickListener(AddToStoryClickListener(this, 6))
        binding.galleryImageButton.setOnClickListener(AddToStoryClickListener(this, 0))
        binding.galleryVideoButton.setOnClickListener(AddToStoryClickListener(this, 1))
        binding.captureButton.setOnClickListener(AddToStoryClickListener(this, 2))
        binding.scheduleButton.setOnClickListener(AddToStoryClickListener(this, 3))

        val coversList = binding.coversList
        coversList.layoutManager = GridLayoutManager(requireContext(), 3)
        val inflater = LayoutInflater.from(requireContext())
        coversAdapter = CoverSelectionListAdapter(inflater, this, 8)
        coversList.adapter = coversAdapter
    }

    override fun bindState(
        binding: FragmentAddToStoryBinding,
        state: Any,
    ) {
        val viewState = state as AddToStoryDialogViewState
        binding.titleText.text = viewState.title
        when (viewState.state) {
            AddToStoryDialogState.SELECTION -> {
                binding.selectionContainer.visibility = View.VISIBLE
                binding.selectedContainer.visibility = View.GONE
                binding.coverSelectionContainer.visibility = View.GONE
            }
            AddToStoryDialogState.SELECTED -> {
                binding.selectionContainer.visibility = View.GONE
                binding.selectedContainer.visibility = View.VISIBLE
                binding.coverSelectionContainer.visibility = View.GONE
                val media = viewState.selectedMedia
                // With no selected media the selected container still shows, but the progress and
                // status views keep whatever they last held.
                if (media != null) {
                    val progress = media.uploadProgress
                    // Only UPLOADING and PROCESSING update the views; any other status is logged
                    // and leaves them unchanged.
                    when (media.status) {
                        MediaBundleProcessStatus.UPLOADING -> {
                            binding.uploadProgress.visibility = View.VISIBLE
                            // One progress value feeds both the bar and the status text; a
                            // progress of 40 sets the bar to 40 and formats 40 into
                            // story_upload_in_progress.
                            binding.uploadProgress.progress = progress
                            binding.processingIndicator.visibility = View.GONE
                            binding.statusText.text = getString(R.string.story_upload_in_progress, progress)
                        }
                        MediaBundleProcessStatus.PROCESSING -> {
                            binding.uploadProgress.visibility = View.GONE
                            binding.processingIndicator.visibility = View.VISIBLE
                            binding.statusText.text = getString(R.string.story_processing)
                        }
                        else -> AppLogger.log("Create story, uploading media invalid state.")
                    }
                }
            }
            AddToStoryDialogState.COVER_SELECTION -> {
                binding.selectionContainer.visibility = View.GONE
                binding.selectedContainer.visibility = View.GONE
                binding.coverSelectionContainer.visibility = View.VISIBLE
                val adapter = coversAdapter
                // Each cover gets a flag that is true when it equals the media's coverUrl, so
                // covers [a, b] with coverUrl b give false, true. With no selected media or no
                // covers, the list is null and goes to submitList unchanged.
                val covers =
                    viewState.selectedMedia?.generatedCovers?.map { cover ->
                        GeneratedCoverModel(cover, cover == viewState.selectedMedia?.coverUrl)
                    }
                adapter.submitList(covers, CoversCommitCallback(1, binding, viewState))
            }
        }
    }

    fun showCaptureDialog() {
        // When shouldShowRationale returns false, the Image/Video chooser opens and
        // CaptureOptionListener gets the picked position; when it returns true, the camera
        // permission is requested instead.
        if (!PermissionHelper.shouldShowRationale(this, "android.permission.CAMERA")
        ) {
            AlertDialog
                .Builder(requireContext())
                .setTitle("Capture")
                .setItems(
                    arrayOf<CharSequence>("Image", "Video"),
                    CaptureOptionListener(this, 0),
                ).show()
        } else {
            cameraPermissionLauncher.launch("android.permission.CAMERA")
        }
    }

    /**
     * Event fired when cover cell clicked.
     */
    override fun onEvent(eventData: GeneratedCoverModel) {
        (viewModel as AddToStoryDialogViewModel).selectCover(CoverCellAction(eventData, 0))
    }
}

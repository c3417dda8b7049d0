/*
 * Shows one media cloud file taken from the fragment's arguments, and lets the user delete it or
 * open a post from its history. onCreateView inflates the binding, and onViewCreated wires the
 * buttons and the event list and fills the header from the file. observeViewModel then reacts to
 * the view model: its loading state toggles an overlay, and its delete request opens a
 * confirmation dialog whose positive action calls deleteFile. A finished delete pops the screen,
 * and a loaded post opens PostDetailsFragment. removeObservers detaches the same four sources.
 */
package unnamed

import android.os.Bundle
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseLFViewModel
import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudFile
import com.valvodor.loyalfanscreator.model.view.mediacloud.DisplayableMediaCloudFileEvent
import com.valvodor.loyalfanscreator.postlib.model.PostModel
import com.valvodor.loyalfanscreator.viewmodel.mediacloud.MediaCloudFileDetailsViewModel

/**
 * A media cloud file opened from the cloud's list ("mediaCloudFile.key"): its preview, name, type and
 * size, the history of what was done with it, and a delete button that asks first.
 */
class MediaCloudFileDetailsFragment : LFViewModelFragment<MediaCloudFileDetailsViewModel>() {

    lateinit var binding: FragmentMediaCloudFileDetailsBinding
    lateinit var eventsAdapter: TransactionsAdapter

    /**
     * Read from the arguments on every access, not cached. It is null when there are no arguments
     * or the key holds no MediaCloudFile, and each caller then stops early.
     */
    val mediaCloudFile: MediaCloudFile?
        get() = arguments?.let { BundleCompat.getParcelable(it, "mediaCloudFile.key", MediaCloudFile::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMediaCloudFileDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backButton.setOnClickListener { parentFragmentManager.popBackStack() }
        // The delete tap goes through ClickDispatcher5 with this fragment. The confirmation dialog
        // itself is opened only from the view model's deleteMediaFileEvent.
        binding.deleteButton.setOnClickListener(ClickDispatcher5(this, 12))
        eventsAdapter = TransactionsAdapter(requireContext(), this)
        binding.eventsList.layoutManager = LinearLayoutManager(requireContext())
        binding.eventsList.adapter = eventsAdapter
        // The list is wired before this return, so a missing file leaves an empty list and the
        // header views untouched rather than failing.
        val file = mediaCloudFile ?: return
        binding.fileNameTextView.text = file.name
        // Missing parts are dropped before joining. A type and a size give the type, then " · ",
        // then the formatted size; a type alone gives just the type; neither gives an empty text.
        binding.fileInfoTextView.text = listOfNotNull(
            file.fileType,
            file.fileSize?.let { Formatter.formatShortFileSize(requireContext(), it) }
        ).joinToString(" · ")
        // The poster wins over the thumbnail; the placeholder covers the case where both are null.
        ImageLoader.load(binding.previewImage, file.poster ?: file.fileThumb, R.drawable.ic_placeholder)
        // The newest event first.
        eventsAdapter.submitList(file.mediaCloudFileEvents.orEmpty().reversed().map { DisplayableMediaCloudFileEvent(null, it) })
    }

    override fun observeViewModel() {
        // Only a true state shows the overlay; false and null both hide it.
        viewModel.state.observe(this) { binding.loadingContainer.setVisible(it == true) }
        viewModel.deleteMediaFileEvent.observe(this) { confirmDelete() }
        // A deleted file closes the screen; the cloud's list has dropped it already.
        viewModel.deleteEvents.observe(this) { if (it == true) parentFragmentManager.popBackStack() }
        // A post row's post, once loaded (ActionClickListener3 kind 10), opens on its details screen.
        viewModel.detailsEvents.observe(this) { openPost(it as PostModel) }
    }

    override fun removeObservers() {
        viewModel.state.removeObservers(this)
        viewModel.deleteMediaFileEvent.removeObservers(this)
        viewModel.deleteEvents.removeObservers(this)
        viewModel.detailsEvents.removeObservers(this)
    }

    private fun openPost(post: PostModel) {
        val fragment = PostDetailsFragment()
        // The post opens as a plain timeline post, with no comment to scroll to and not as a video
        // store post.
        fragment.arguments = bundleOf(
            ".timelinePost.key" to post,
            ".timelineCommentId.key" to null,
            ".isVideoStorePost.key" to false
        )
        FragmentNavigator.pushSlideRight(this, fragment, "PostDetailsFragmentTag")
    }

    /** The cloud's own delete confirmation, for this one file. */
    private fun confirmDelete() {
        // No dialog appears when the arguments hold no file.
        val file = mediaCloudFile ?: return
        val dialog = ConfirmationDialogFragment()
        dialog.arguments = bundleOf(
            "mdf.titleArgument.key" to resources.getQuantityText(R.plurals.media_cloud_delete_file_title, 1).toString(),
            "mdf.messageArgument.key" to resources.getQuantityText(R.plurals.media_cloud_delete_file_text, 1).toString(),
            "mdf.actionArgument.key" to ConfirmAction.DELETE,
            "mdf.positiveButtonTextArgument.key" to getString(R.string.delete_text)
        )
        // The id is captured now, so the confirmed delete targets the file that was shown when the
        // dialog opened.
        dialog.listener = ConfirmationDialogListener { viewModel.deleteFile(file.id) }
        dialog.show(parentFragmentManager, "delete.file.confirmation.dialog.tag")
    }

    override fun getScreenName(): String = "MediaCloudFileDetailsFragment"

    /**
     * Scoped to this fragment's own ViewModelStore, so the view model belongs to this fragment
     * rather than being shared with the activity.
     */
    override fun createViewModel(): BaseLFViewModel? =
        ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
            .get(MediaCloudFileDetailsViewModel::class.java)
}

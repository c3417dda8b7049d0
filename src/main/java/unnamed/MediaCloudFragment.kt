/*
 * Runs a screen that browses the media cloud files of one folder, or of the root when no folder id
 * is given, and can also act as a file picker. onCreateView resolves every required view into a
 * PreviewBinding and throws if one is absent. onViewCreated then wires adapters, listeners and a
 * skeleton loader and starts the first fetch through MediaCloudViewModel. The ViewModel's streams
 * reach the screen in observeViewModel, each through a MediaCloudFragmentObserver, and
 * removeObservers detaches them and clears both handlers. The listener callbacks open dialogs or
 * push screens, passing the chosen file inside a Bundle.
 */
package unnamed

import androidx.viewbinding.ViewBindings

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseLFViewModel
import com.valvodor.loyalfanscreator.commonui.ui.view.LFSearchView
import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudFile
import com.valvodor.loyalfanscreator.model.body.mediacloud.RenameMediaCloudFileBody
import com.valvodor.loyalfanscreator.model.view.mediacloud.DisplayableMediaCloud
import com.valvodor.loyalfanscreator.model.view.mediacloud.DisplayableMediaCloudFile
import com.valvodor.loyalfanscreator.viewmodel.mediacloud.MediaCloudViewModel
import com.google.android.material.chip.Chip
import com.google.android.material.progressindicator.LinearProgressIndicator
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.applySkeleton

/**
 * Implements several callback interfaces so adapters, dialogs and the host can call straight back
 * into this screen; every getViewModel result is cast to MediaCloudViewModel.
 */
@Suppress("UNCHECKED_CAST")
class MediaCloudFragment : 
    LFViewModelFragment<MediaCloudViewModel>(),
    SortOptionsCallback,
    FileSelectionListener,
    FolderActionListener,
    MediaCloudListener,
    MediaCloudFileDialogHost,
    BackPressHandler {

    /**
     * Assigned in onCreateView, so any read before that throws
     * UninitializedPropertyAccessException; onViewCreated and onBackPressed both rely on it.
     */
    lateinit var binding: PreviewBinding
    /**
     * Assigned in onViewCreated after the span lookup that reads it is installed, which works
     * because RecyclerView asks for span sizes only during layout, after the adapter is set.
     */
    lateinit var fileAdapter: MediaCloudFileAdapter
    /**
     * Drives filesExistList under a vertical LinearLayoutManager and is created with this fragment
     * as its callback target.
     */
    lateinit var folderAdapter: TransactionsAdapter
    /**
     * Holds the skeleton laid over mediaCloudList in onViewCreated; it is shown at once, before
     * any data arrives.
     */
    lateinit var shimmerLoader: Skeleton
    var initialized: Boolean = false
    /**
     * Both handlers run on the main thread. Everything posted to either is dropped in
     * removeObservers, so nothing queued can run against a torn-down view.
     */
    val uiHandler = Handler(Looper.getMainLooper())
    val delayHandler = Handler(Looper.getMainLooper())
    /**
     * Opens the system picker for several documents; its input is an array of MIME types and its
     * result a list of URIs, handed to MediaPermissionHandler(this, 1).onResult.
     */
    val resultLauncher: ActivityResultLauncher<Array<String>>
    /**
     * Requests several runtime permissions at once; the input is an array of permission names and
     * the result a map from each name to its granted flag, handed to MediaPermissionHandler(this,
     * 2).onResult.
     */
    val secondResultLauncher: ActivityResultLauncher<Array<String>>

    /**
     * Registration runs during construction because registerForActivityResult must be called
     * before the fragment is created; calling it later, for example in onViewCreated, throws
     * IllegalStateException.
     */
    init {
        val contract = ActivityResultContracts.OpenMultipleDocuments()
        // The method reference binds a new MediaPermissionHandler right now; the same class, built
        // with 0, also serves as the swipe-refresh listener in onViewCreated.
        resultLauncher = registerForActivityResult(contract, MediaPermissionHandler(this, 1)::onResult)
        val secondContract = ActivityResultContracts.RequestMultiplePermissions()
        secondResultLauncher = registerForActivityResult(secondContract, MediaPermissionHandler(this, 2)::onResult)
    }

    /**
     * True only when arguments is null. Otherwise whatever getBoolean returns for the key decides,
     * including when the key was never put.
     */
    val isMultipleSelectionAllowed: Boolean
        get() = arguments?.getBoolean("allowMultipleSelection.key") ?: true

    /**
     * Opens RenameFileDialog with the file parcelled under ".mediaCloudFile.key"; the child
     * fragment manager ties the dialog to this fragment's lifetime.
     */
    override fun onFileDeleted(mediaCloudFile: MediaCloudFile) {
        RenameFileDialog().apply {
            arguments = (Bundle().apply {
                putParcelable(".mediaCloudFile.key", mediaCloudFile)
            })
        }.show(childFragmentManager, "rename.file.dialog.tag")
    }

    /**
     * Inflates without attaching to the container, then checks each required id in turn. The first
     * missing one ends the method through reportMissingView, which throws, so a returned view
     * always comes with binding set.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_media_cloud, container, false)
        val backButton = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.backButton)
            ?: return reportMissingView(view, R.id.backButton)
        // This lookup and those for buttonsLayout, headerLayout and toolbarLayout only prove the
        // view exists; their results are dropped and never reach PreviewBinding.
        ViewBindings.findChildViewById<ImageView>(view, R.id.backInFolder)
            ?: return reportMissingView(view, R.id.backInFolder)
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.buttonsLayout)
            ?: return reportMissingView(view, R.id.buttonsLayout)
        val closeFileActions = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.closeFileActions)
            ?: return reportMissingView(view, R.id.closeFileActions)
        val createFolderButton = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.createFolderButton)
            ?: return reportMissingView(view, R.id.createFolderButton)
        val createPostFile = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.createPostFile)
            ?: return reportMissingView(view, R.id.createPostFile)
        val deleteFile = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.deleteFile)
            ?: return reportMissingView(view, R.id.deleteFile)
        val fileActionsLayout = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.fileActionsLayout)
            ?: return reportMissingView(view, R.id.fileActionsLayout)
        val filesActionsButtonsLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.filesActionsButtonsLayout)
            ?: return reportMissingView(view, R.id.filesActionsButtonsLayout)
        val filesExistList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.filesExistList)
            ?: return reportMissingView(view, R.id.filesExistList)
        val filterButtonView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.filterButtonView)
            ?: return reportMissingView(view, R.id.filterButtonView)
        val filtersLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.filtersLayout)
            ?: return reportMissingView(view, R.id.filtersLayout)
        val folderBackNavigation = ViewBindings.findChildViewById<FrameLayout>(view, R.id.folderBackNavigation)
            ?: return reportMissingView(view, R.id.folderBackNavigation)
        val folderNameTextView = ViewBindings.findChildViewById<TextView>(view, R.id.folderNameTextView)
            ?: return reportMissingView(view, R.id.folderNameTextView)
        val gridViewButton = ViewBindings.findChildViewById<Chip>(view, R.id.gridViewButton)
            ?: return reportMissingView(view, R.id.gridViewButton)
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.headerLayout)
            ?: return reportMissingView(view, R.id.headerLayout)
        val listViewButton = ViewBindings.findChildViewById<Chip>(view, R.id.listViewButton)
            ?: return reportMissingView(view, R.id.listViewButton)
        val mediaCloudList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.mediaCloudList)
            ?: return reportMissingView(view, R.id.mediaCloudList)
        // Assumes the layout's top element is a ConstraintLayout; any other root fails here with
        // ClassCastException.
        val root = view as ConstraintLayout
        val mediaCloudSearchView = ViewBindings.findChildViewById<LFSearchView>(view, R.id.mediaCloudSearchView)
            ?: return reportMissingView(view, R.id.mediaCloudSearchView)
        val moveFile = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.moveFile)
            ?: return reportMissingView(view, R.id.moveFile)
        val noFolderFilesView = ViewBindings.findChildViewById<View>(view, R.id.noFolderFiles)
            ?: return reportMissingView(view, R.id.noFolderFiles)
        // Checks the icon and text inside the folder empty-state include, then casts that include
        // to ConstraintLayout and passes it to EmptyStateBinding as both its root and its
        // container.
        ViewBindings.findChildViewById<AppCompatImageView>(noFolderFilesView, R.id.noFilesIcon)
            ?: return reportMissingView(noFolderFilesView, R.id.noFilesIcon)
        ViewBindings.findChildViewById<AppCompatTextView>(noFolderFilesView, R.id.noFilesTextView)
            ?: return reportMissingView(noFolderFilesView, R.id.noFilesTextView)
        val noFolderFilesLayout = noFolderFilesView as ConstraintLayout
        val noFolderFiles = EmptyStateBinding(noFolderFilesLayout, noFolderFilesLayout)
        val noResultsView = ViewBindings.findChildViewById<View>(view, R.id.noResults)
            ?: return reportMissingView(view, R.id.noResults)
        // This include is handed whole to NoResultsBinding.bind instead of having its children
        // checked here.
        val noResults = NoResultsBinding.bind(noResultsView)
        val noRootFilesView = ViewBindings.findChildViewById<View>(view, R.id.noRootFiles)
            ?: return reportMissingView(view, R.id.noRootFiles)
        // Runs the same checks against the root empty-state include; both includes share the child
        // ids noFilesIcon and noFilesTextView.
        ViewBindings.findChildViewById<AppCompatImageView>(noRootFilesView, R.id.noFilesIcon)
            ?: return reportMissingView(noRootFilesView, R.id.noFilesIcon)
        ViewBindings.findChildViewById<AppCompatTextView>(noRootFilesView, R.id.noFilesTextView)
            ?: return reportMissingView(noRootFilesView, R.id.noFilesTextView)
        val noRootFilesLayout = noRootFilesView as ConstraintLayout
        val noRootFiles = EmptyStateBinding(noRootFilesLayout, noRootFilesLayout)
        val numberItemsSelected = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.numberItemsSelected)
            ?: return reportMissingView(view, R.id.numberItemsSelected)
        val postToAudioStore = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.postToAudioStore)
            ?: return reportMissingView(view, R.id.postToAudioStore)
        val postToVideoStoreFile = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.postToVideoStoreFile)
            ?: return reportMissingView(view, R.id.postToVideoStoreFile)
        val searchButton = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.searchButton)
            ?: return reportMissingView(view, R.id.searchButton)
        val selectFileButton = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.selectFileButton)
            ?: return reportMissingView(view, R.id.selectFileButton)
        val sendMassMessageFile = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.sendMassMessageFile)
            ?: return reportMissingView(view, R.id.sendMassMessageFile)
        val sendPrivateMessageFile = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.sendPrivateMessageFile)
            ?: return reportMissingView(view, R.id.sendPrivateMessageFile)
        val swipeToRefreshMediaCloud = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.swipeToRefreshMediaCloud)
            ?: return reportMissingView(view, R.id.swipeToRefreshMediaCloud)
        ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbarLayout)
            ?: return reportMissingView(view, R.id.toolbarLayout)
        val uploadButton = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.uploadButton)
            ?: return reportMissingView(view, R.id.uploadButton)
        val uploadProgressBanner = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.uploadProgressBanner)
            ?: return reportMissingView(view, R.id.uploadProgressBanner)
        val uploadProgressBar = ViewBindings.findChildViewById<LinearProgressIndicator>(view, R.id.uploadProgressBar)
            ?: return reportMissingView(view, R.id.uploadProgressBar)
        val uploadProgressFileCount = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.uploadProgressFileCount)
            ?: return reportMissingView(view, R.id.uploadProgressFileCount)
        val uploadProgressLabel = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.uploadProgressLabel)
            ?: return reportMissingView(view, R.id.uploadProgressLabel)
        // root appears twice in the argument list, once before backButton and again after
        // mediaCloudList, so two binding fields refer to the same ConstraintLayout.
        binding = PreviewBinding(
            root, backButton, closeFileActions, createFolderButton,
            createPostFile, deleteFile, fileActionsLayout, filesActionsButtonsLayout, filesExistList,
            filterButtonView, filtersLayout, folderBackNavigation, folderNameTextView, gridViewButton,
            listViewButton, mediaCloudList, root, mediaCloudSearchView, moveFile,
            noFolderFiles, noResults, noRootFiles, numberItemsSelected, postToAudioStore, postToVideoStoreFile,
            searchButton, selectFileButton, sendMassMessageFile, sendPrivateMessageFile,
            swipeToRefreshMediaCloud, uploadButton, uploadProgressBanner, uploadProgressBar,
            uploadProgressFileCount, uploadProgressLabel
        )
        return root
    }

    // Reports a view missing from the inflated layout.
    private fun reportMissingView(view: View, id: Int): View? {
        // Always throws, naming the id's resource entry, so the View? return type is never
        // produced and every ?: return in onCreateView is really an abort.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Wraps the single file in an ArrayList, as putParcelableArrayList requires, and pushes
     * CreatePostFragment with both the media-cloud flag and the video-store flag set to true.
     */
    override fun onFileUploaded(mediaCloudFile: MediaCloudFile) {
        val files = ArrayList<MediaCloudFile>()
        files.add(mediaCloudFile)
        FragmentNavigator.pushSlideRight(
            this,
            CreatePostFragment().apply {
                arguments = (Bundle().apply {
                    putParcelableArrayList(".mediaCloudFiles.key", files)
                    putBoolean(".openFromMediaCloud.key", true)
                    putBoolean(".openForVideoStore.key", true)
                })
            },
            "CreatePostFragmentTag"
        )
    }

    /**
     * Sends the new name to the api through subscribeWithValue. When a value arrives,
     * MediaCloudCallback(viewModel, 3) receives a FileChangeEvent built from the same id and name,
     * not from the response.
     */
    override fun renameFile(id: String?, name: String) {
        val viewModel = getViewModel() as MediaCloudViewModel
        val result = viewModel.mutableMediaCloud.value
        val mediaCloudList: List<DisplayableMediaCloudFile> = result?.mediaCloudList ?: ArrayList()
        val fileRepository = viewModel.cacheStore
        // A null id is replaced by the empty string, both in the request body and in the event.
        viewModel.subscribeWithValue(
            fileRepository.api.renameFile(RenameMediaCloudFileBody(name, id ?: ""))
        ) { MediaCloudCallback(viewModel, 3)(FileChangeEvent(id ?: "", name)) }
    }

    /**
     * Consumes back only while file actions are on screen: it clears the selection and returns
     * true. Otherwise it returns false so the host handles back as usual.
     */
    override fun onBackPressed(): Boolean {
        if (binding.fileActionsLayout.isVisible) {
            (getViewModel() as MediaCloudViewModel).deselectAll()
            return true
        }
        return false
    }

    /**
     * Every stream observed here must also be removed in removeObservers. One left out keeps
     * delivering to this fragment after teardown.
     */
    override fun observeViewModel() {
        // The base observers attach first. Each stream then makes a fresh
        // MediaCloudFragmentObserver on every emission, with one fixed integer per stream. The
        // fragment, not its view, is the owner, so these observers stay attached until
        // removeObservers runs or the fragment is destroyed.
        super.observeViewModel()
        (getViewModel() as MediaCloudViewModel).state.observe(this) { MediaCloudFragmentObserver(this, 3)(it) }
        (getViewModel() as MediaCloudViewModel).mediaCloud.observe(this) { MediaCloudFragmentObserver(this, 5)(it) }
        (getViewModel() as MediaCloudViewModel).viewState.observe(this) { MediaCloudFragmentObserver(this, 6)(it) }
        (getViewModel() as MediaCloudViewModel).event.observe(this) { MediaCloudFragmentObserver(this, 7)(it) }
        (getViewModel() as MediaCloudViewModel).fileList.observe(this) { MediaCloudFragmentObserver(this, 8)(it) }
        (getViewModel() as MediaCloudViewModel).selectedActions.observe(this) { MediaCloudFragmentObserver(this, 9)(it) }
        (getViewModel() as MediaCloudViewModel).snackbar.observe(this) { MediaCloudFragmentObserver(this, 10)(it) }
        (getViewModel() as MediaCloudViewModel).loadingEvent.observe(this) { MediaCloudFragmentObserver(this, 11)(it) }
        (getViewModel() as MediaCloudViewModel).deleteResult.observe(this) { MediaCloudFragmentObserver(this, 12)(it) }
        (getViewModel() as MediaCloudViewModel).errorEvent.observe(this) { MediaCloudFragmentObserver(this, 4)(it) }
        (getViewModel() as MediaCloudViewModel).selectedFolder.observe(this) { MediaCloudFragmentObserver(this, 13)(it) }
    }

    /**
     * Pending handler work is cleared before the streams are detached. removeObservers(this) drops
     * every observer this fragment registered on a stream, so the order of the calls below does
     * not matter.
     */
    override fun removeObservers() {
        super.removeObservers()
        // A null token removes every callback and message queued on this handler.
        uiHandler.removeCallbacksAndMessages(null)
        delayHandler.removeCallbacksAndMessages(null)

        (getViewModel() as MediaCloudViewModel).state.removeObservers(this)
        (getViewModel() as MediaCloudViewModel).mediaCloud.removeObservers(this)
        (getViewModel() as MediaCloudViewModel).viewState.removeObservers(this)
        (getViewModel() as MediaCloudViewModel).event.removeObservers(this)
        (getViewModel() as MediaCloudViewModel).fileList.removeObservers(this)
        (getViewModel() as MediaCloudViewModel).selectedActions.removeObservers(this)
        (getViewModel() as MediaCloudViewModel).snackbar.removeObservers(this)
        (getViewModel() as MediaCloudViewModel).loadingEvent.removeObservers(this)
        (getViewModel() as MediaCloudViewModel).deleteResult.removeObservers(this)
        (getViewModel() as MediaCloudViewModel).selectedFolder.removeObservers(this)
        (getViewModel() as MediaCloudViewModel).errorEvent.removeObservers(this)
    }

    /**
     * Sets up the list, search, filter, folder header and action buttons, then resets paging and
     * starts the first fetch for the current folder; it reads binding, so onCreateView must have
     * completed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val selectFileButton = binding.selectFileButton
        val folderBackNavigation = binding.folderBackNavigation
        val filterButtonView = binding.filterButtonView
        val searchButton = binding.searchButton
        val searchView = binding.mediaCloudSearchView
        binding.backButton.setOnClickListener(MediaCloudClickListener2(this, 0))
        val mediaCloudList = binding.mediaCloudList
        // Two columns: with the lookup below, a folder at position 0 gets span 2 and fills its
        // row, while grid files at positions 1 and 2 get span 1 each and share the next row.
        val gridLayoutManager = GridLayoutManager(requireContext(), 2)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // A grid cell takes one column; folders, list rows and the loading rows take both.
            override fun getSpanSize(position: Int): Int =
                if (position < fileAdapter.itemCount &&
                    fileAdapter.getItemViewType(position) == MediaCloudFileAdapter.TYPE_FILE_GRID_ITEM) 1 else 2
        }
        mediaCloudList.layoutManager = gridLayoutManager
        // Three MediaCloudFragmentObserver instances, tagged 0, 2 and 1, are the adapter's
        // callbacks; isOpenForResult is read only once here and handed to the adapter as a plain
        // value.
        fileAdapter = MediaCloudFileAdapter(
            requireContext(),
            MediaCloudFragmentObserver(this, 0),
            MediaCloudFragmentObserver(this, 2),
            MediaCloudFragmentObserver(this, 1),
            isOpenForResult
        )
        mediaCloudList.adapter = fileAdapter
        // applySkeleton covers mediaCloudList with 20 placeholder rows of the loading layout,
        // tinted with the secondary background and shimmer colors; they stay until the skeleton is
        // switched back to the real content.
        val loader = mediaCloudList.applySkeleton(R.layout.list_item_media_cloud_loading, 20)
        loader.maskColor = ContextCompat.getColor(mediaCloudList.context, R.color.app_background_secondary)
        loader.shimmerColor = ContextCompat.getColor(mediaCloudList.context, R.color.app_shimmer_color)
        loader.showShimmer = true
        // One shimmer sweep lasts 750 ms.
        loader.shimmerDurationInMillis = 750L
        loader.showSkeleton()
        shimmerLoader = loader
        val layoutManager = mediaCloudList.layoutManager
        // layoutManager is the grid assigned above, so the !! holds here; PagingScrollListener
        // gets it together with this fragment.
        mediaCloudList.addOnScrollListener(PagingScrollListener(this, layoutManager!!))
        // Pull-to-refresh goes to MediaPermissionHandler built with 0, the same class that
        // receives both launcher results.
        binding.swipeToRefreshMediaCloud.setOnRefreshListener(MediaPermissionHandler(this, 0))
        binding.gridViewButton.setOnClickListener(MediaCloudClickListener2(this, 2))
        binding.listViewButton.setOnClickListener(MediaCloudClickListener2(this, 3))
        searchView.setClearVisible(true)
        // Search text changes go to TaggedDispatcher with tag 26, which receives both this
        // fragment and the binding.
        searchView.searchInputChangedListener = TaggedDispatcher(26, this, binding)
        // The search button uses ClickDispatcher5, given only the binding and tag 13, instead of a
        // MediaCloudClickListener2.
        searchButton.setOnClickListener(ClickDispatcher5(binding, 13))
        filterButtonView.setOnClickListener(MediaCloudClickListener2(this, 4))
        binding.createFolderButton.setOnClickListener(MediaCloudClickListener2(this, 5))
        binding.uploadButton.setOnClickListener(MediaCloudClickListener2(this, 6))
        val filesExistList = binding.filesExistList
        filesExistList.setLayoutManager(LinearLayoutManager(requireContext()))
        folderAdapter = TransactionsAdapter(requireContext(), this)
        filesExistList.setAdapter(folderAdapter)
        // A missing folder name leaves the title blank, because a TextView shows null text as
        // empty.
        binding.folderNameTextView.text = folderName

        // Back navigation inside a folder appears only when a folder id was passed; at the root it
        // is GONE and has no listener.
        if (folderId != null) {
            folderBackNavigation.visibility = View.VISIBLE
            folderBackNavigation.setOnClickListener(MediaCloudClickListener2(this, 7))
        } else {
            folderBackNavigation.visibility = View.GONE
        }

        binding.closeFileActions.setOnClickListener(MediaCloudClickListener2(this, 8))
        binding.createPostFile.setOnClickListener(MediaCloudClickListener2(this, 9))
        binding.postToVideoStoreFile.setOnClickListener(MediaCloudClickListener2(this, 10))
        binding.sendPrivateMessageFile.setOnClickListener(MediaCloudClickListener2(this, 11))
        binding.sendMassMessageFile.setOnClickListener(MediaCloudClickListener2(this, 12))

        // Picker mode shows the select button and hides the bulk file-action buttons; browser mode
        // does the reverse.
        selectFileButton.isVisible = isOpenForResult
        binding.filesActionsButtonsLayout.isVisible = isOpenForResult.not()
        // Search and filter are shown only when multiple selection is allowed, which is the
        // default when arguments is null.
        searchButton.isVisible = isMultipleSelectionAllowed
        filterButtonView.isVisible = isMultipleSelectionAllowed
        // Each button gets its own MediaCloudClickListener2 integer, from 0 to 14 across this
        // method; postToAudioStore takes 1.
        selectFileButton.setOnClickListener(MediaCloudClickListener2(this, 13))
        binding.moveFile.setOnClickListener(MediaCloudClickListener2(this, 14))
        binding.postToAudioStore.setOnClickListener(MediaCloudClickListener2(this, 1))

        val viewModel = getViewModel() as MediaCloudViewModel
        val currentFolderId = folderId
        // The page token is cleared before the fetch, and loading is flagged before subscribing,
        // so it is already set when a response arrives.
        viewModel.nextPageToken = null
        viewModel.setLoading(true)
        // The ViewModel stores "0" when no folder id was passed, while the request below still
        // receives the raw null.
        viewModel.currentFolderId = currentFolderId ?: "0"
        val repository = viewModel.mediaCloudRepository
        val filters = viewModel.mediaCloudFilter
        // The request carries the current sort field, sort direction and the image, video, audio,
        // gif and not-posted filter flags from mediaCloudFilter; its results go to two
        // MediaCloudCallback instances, tagged 9 and 1.
        viewModel.subscribeWithResult(
            repository.fetchVideos(
                MediaCloudRequest(
                    "",
                    filters.mediaCloudSort,
                    filters.mediaCloudSortDirection,
                    24,
                    null,
                    currentFolderId,
                    filters.mediaCloudFilterImage,
                    filters.mediaCloudFilterVideo,
                    filters.mediaCloudFilterAudio,
                    filters.mediaCloudFilterGif,
                    filters.mediaCloudFilterNotPosted
                )
            ),
            MediaCloudCallback(viewModel, 9),
            MediaCloudCallback(viewModel, 1)
        )
    }

    /**
     * Same push as onFileUploaded, but only the media-cloud flag is set, so neither store flag is
     * put in the arguments.
     */
    override fun onFileFailed(mediaCloudFile: MediaCloudFile) {
        val files = ArrayList<MediaCloudFile>()
        files.add(mediaCloudFile)
        FragmentNavigator.pushSlideRight(
            this,
            CreatePostFragment().apply {
                arguments = (Bundle().apply {
                    putParcelableArrayList(".mediaCloudFiles.key", files)
                    putBoolean(".openFromMediaCloud.key", true)
                })
            },
            "CreatePostFragmentTag"
        )
    }

    /**
     * Pushes FollowersFragment rather than a post screen, with the one file under
     * ".mediaCloudFiles.key" and the back-stack tag "FollowersListFragment".
     */
    override fun onFileCancelled(file: MediaCloudFile) {
        val files = ArrayList<MediaCloudFile>()
        files.add(file)
        FragmentNavigator.pushSlideRight(
            this,
            FollowersFragment().apply {
                arguments = (Bundle().apply {
                    putParcelableArrayList(".mediaCloudFiles.key", files)
                })
            },
            "FollowersListFragment"
        )
    }

    /**
     * Shows ErrorDialogFragment in the child fragment manager, with the one file under
     * ".filesSelected.key" and the move-files dialog tag.
     */
    override fun onFileSelected(mediaCloudFile: MediaCloudFile) {
        val files = ArrayList<MediaCloudFile>()
        files.add(mediaCloudFile)
        ErrorDialogFragment().apply {
            arguments = (Bundle().apply {
                putParcelableArrayList(".filesSelected.key", files)
            })
        }.show(childFragmentManager, "move.files.dialog.fragment.tag")
    }

    /**
     * The file becomes a one-item list, so the scheduled-post screen starts with exactly that file
     * selected.
     */
    override fun onFileRemoved(mediaCloudFile: MediaCloudFile) {
        val files = ArrayList<MediaCloudFile>()
        files.add(mediaCloudFile)
        // Only the media files argument is passed; the mask marks the rest as defaults.
        FragmentNavigator.pushSlideRight(
            this,
            MassMessageFragment.newScheduledPostDialog(mediaCloudFilesSelected = files),
            "MassMessageFragment"
        )
    }

    /**
     * Returned as a literal, so the reported name stays the same even if the class is renamed.
     */
    override fun getScreenName(): String {
        return "MediaCloudFragment"
    }

    /**
     * Builds the provider on this fragment's own store, so the ViewModel is scoped to the fragment
     * and survives configuration changes.
     */
    override fun createViewModel(): BaseLFViewModel? {
        val provider = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
        val viewModelClass = MediaCloudViewModel::class
        val className = viewModelClass.qualifiedName
        if (className != null) {
            // The key follows the format ViewModelProvider uses for its default per-class key, so
            // this returns the same instance as any other default lookup for MediaCloudViewModel
            // in this store.
            return provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + className, viewModelClass.java)
        }
        // Reached only when qualifiedName is null, which Kotlin returns for local and anonymous
        // classes.
        throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
    }

    /**
     * Builds a delete confirmation for one file. The title and message use the plural forms for a
     * quantity of one, the action is DELETE, and the listener calls deleteFiles with the captured
     * id list.
     */
    override fun onFileRenamed(mediaCloudFile: MediaCloudFile) {
        // A file with a null id yields an empty list, and that empty list is still what reaches
        // deleteFiles when the listener fires.
        val fileIds = listOfNotNull(mediaCloudFile.id)
        val message = context?.resources?.getQuantityText(R.plurals.media_cloud_delete_file_text, 1).toString()
        val title = context?.resources?.getQuantityText(R.plurals.media_cloud_delete_file_title, 1).toString()
        val action = ConfirmAction.DELETE
        // getString needs an attached context and throws without one, unlike the ?. lookups above.
        val positiveButtonText = getString(R.string.delete_text)
        val dialog = ConfirmationDialogFragment()
        val bundle = androidx.core.os.bundleOf("mdf.titleArgument.key" to title, "mdf.messageArgument.key" to message)
        bundle.putSerializable("mdf.actionArgument.key", action)
        bundle.putString("mdf.positiveButtonTextArgument.key", positiveButtonText)
        // The negative-text key is present in the bundle with a null value.
        bundle.putString("mdf.negativeButtonTextArgument.key", null)
        dialog.arguments = bundle
        dialog.listener = ConfirmationDialogListener { (getViewModel() as MediaCloudViewModel).deleteFiles(fileIds) }
        // Shown through the parent fragment manager, unlike the other dialogs here, which use this
        // fragment's child manager.
        dialog.show(parentFragmentManager, "delete.files.confirmation.dialog.tag")
    }

    /**
     * Null at the root or when arguments is null; onViewCreated uses it to show folder back
     * navigation and as the folder of the first fetch.
     */
    val folderId: String?
        get() = arguments?.getString(".folderId.key")

    /**
     * Shown as the folder title in onViewCreated; null when the key or the arguments are absent.
     */
    val folderName: String?
        get() = arguments?.getString(".folderName.key")

    /**
     * Same push as onFileUploaded, but sets the audio-store flag instead of the video-store one
     * and uses the tag "CreatePostScreen".
     */
    override fun onFileChanged(mediaCloudFile: MediaCloudFile) {
        val files = ArrayList<MediaCloudFile>()
        files.add(mediaCloudFile)
        FragmentNavigator.pushSlideRight(
            this,
            CreatePostFragment().apply {
                arguments = (Bundle().apply {
                    putParcelableArrayList(".mediaCloudFiles.key", files)
                    putBoolean(".openFromMediaCloud.key", true)
                    putBoolean(".openForAudioStore.key", true)
                })
            },
            "CreatePostScreen"
        )
    }

    /**
     * False when arguments is null, so a fragment created without arguments behaves as a plain
     * browser, not a picker.
     */
    val isOpenForResult: Boolean
        get() = arguments?.getBoolean(".openForResult.key") ?: false
}

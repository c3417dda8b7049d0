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

@Suppress("UNCHECKED_CAST")
class MediaCloudFragment : 
    LFViewModelFragment<MediaCloudViewModel>(),
    SortOptionsCallback,
    FileSelectionListener,
    FolderActionListener,
    MediaCloudListener,
    MediaCloudFileDialogHost,
    BackPressHandler {

    lateinit var binding: PreviewBinding
    lateinit var fileAdapter: MediaCloudFileAdapter
    lateinit var folderAdapter: TransactionsAdapter
    lateinit var shimmerLoader: ShimmerLoader
    var initialized: Boolean = false
    /**
     * Both handlers run on the main thread. Everything posted to either is dropped in e2, so
     * nothing queued can run against a torn-down view.
     */
    val uiHandler = Handler(Looper.getMainLooper())
    val delayHandler = Handler(Looper.getMainLooper())
    val resultLauncher: ResultLauncher
    val secondResultLauncher: ResultLauncher

    /**
     * Both launchers are registered in the constructor, before any lifecycle callback, and each
     * handler is told apart by its second argument, 1 or 2.
     */
    init {
        val contract = ResultContract(3)
        resultLauncher = registerForResult(MediaPermissionHandler(this, 1), contract) as ResultLauncher
        val secondContract = ResultContract(5)
        secondResultLauncher = registerForResult(MediaPermissionHandler(this, 2), secondContract) as ResultLauncher
    }

    /**
     * True only when a0 is null. Otherwise whatever getBoolean returns for the key decides,
     * including when the key was never put.
     */
    val isMultipleSelectionAllowed: Boolean
        get() = a0?.getBoolean("allowMultipleSelection.key") ?: true

    /**
     * The file travels as a Parcelable argument, so the dialog works on its own copy of the
     * arguments, not this fragment's.
     */
    override fun onRenameFileClicked(mediaCloudFile: MediaCloudFile) {
        RenameFileDialogFragment().apply {
            n2(Bundle().apply {
                putParcelable(".mediaCloudFile.key", mediaCloudFile)
            })
        }.y2(B1(), "rename.file.dialog.tag")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_media_cloud, container, false)
        // Each lookup returns a null view as soon as one id is absent. Binding is assigned only
        // after every lookup succeeds, so an early return leaves it uninitialised and any later
        // binding access throws.
        val backButton = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.backButton)
            ?: return reportMissingView(view, R.id.backButton)
        // The result is discarded. The lookup only requires the view to exist in the layout.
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
        // The layout root must be a ConstraintLayout or this cast throws. The same root is passed
        // twice to PreviewBinding below, once as the root and once in the slot after
        // mediaCloudList.
        val root = view as ConstraintLayout
        val mediaCloudSearchView = ViewBindings.findChildViewById<LFSearchView>(view, R.id.mediaCloudSearchView)
            ?: return reportMissingView(view, R.id.mediaCloudSearchView)
        val moveFile = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.moveFile)
            ?: return reportMissingView(view, R.id.moveFile)
        val noFolderFilesView = ViewBindings.findChildViewById<View>(view, R.id.noFolderFiles)
            ?: return reportMissingView(view, R.id.noFolderFiles)
        // Both empty-state includes contain noFilesIcon and noFilesTextView, so these lookups are
        // scoped to each include's own view rather than to the root.
        ViewBindings.findChildViewById<AppCompatImageView>(noFolderFilesView, R.id.noFilesIcon)
            ?: return reportMissingView(noFolderFilesView, R.id.noFilesIcon)
        ViewBindings.findChildViewById<AppCompatTextView>(noFolderFilesView, R.id.noFilesTextView)
            ?: return reportMissingView(noFolderFilesView, R.id.noFilesTextView)
        val noFolderFilesLayout = noFolderFilesView as ConstraintLayout
        val noFolderFiles = EmptyStateBinding(noFolderFilesLayout, noFolderFilesLayout, 0)
        val noResultsView = ViewBindings.findChildViewById<View>(view, R.id.noResults)
            ?: return reportMissingView(view, R.id.noResults)
        val noResults = NoResultsBinding.bind(noResultsView)
        val noRootFilesView = ViewBindings.findChildViewById<View>(view, R.id.noRootFiles)
            ?: return reportMissingView(view, R.id.noRootFiles)
        ViewBindings.findChildViewById<AppCompatImageView>(noRootFilesView, R.id.noFilesIcon)
            ?: return reportMissingView(noRootFilesView, R.id.noFilesIcon)
        ViewBindings.findChildViewById<AppCompatTextView>(noRootFilesView, R.id.noFilesTextView)
            ?: return reportMissingView(noRootFilesView, R.id.noFilesTextView)
        val noRootFilesLayout = noRootFilesView as ConstraintLayout
        val noRootFiles = EmptyStateBinding(noRootFilesLayout, noRootFilesLayout, 2)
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
        // Arguments are positional and must follow the PreviewBinding constructor order exactly. A
        // swap between two views of the same type compiles but binds the wrong widget.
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
        // getResourceName resolves the id to its full name for the report and throws if the id is
        // unknown to these resources.
        BindingErrors.reportMissingView("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    /**
     * The editor reads a list, so the single file is wrapped in one. The video store flag marks
     * this route apart from onFileFailed and onFileChanged.
     */
    override fun onNewFile(mediaCloudFile: MediaCloudFile) {
        val files = ArrayList<MediaCloudFile>()
        files.add(mediaCloudFile)
        FragmentNavigator.navigate(
            this,
            PostEditorFragment().apply {
                n2(Bundle().apply {
                    putParcelableArrayList(".mediaCloudFiles.key", files)
                    putBoolean(".openFromMediaCloud.key", true)
                    putBoolean(".openForVideoStore.key", true)
                })
            },
            "CreatePostFragmentTag"
        )
    }

    /**
     * With no current media cloud value, an empty list is passed on. The id may be null and is
     * sent as it is.
     */
    override fun renameFile(id: String?, name: String) {
        val viewModel = getViewModel() as MediaCloudViewModel
        val result = viewModel.mutableMediaCloud.value as DisplayableMediaCloud?
        val mediaCloudList: List<DisplayableMediaCloudFile> = result?.mediaCloudList ?: ArrayList()
        val fileRepository = viewModel.fileRepository
        viewModel.subscribeWithValue(
            fileRepository.api.renameFile(RenameMediaCloudFileBody(id, name)).e(SchedulerMapper.schedulers),
            TextFieldInputHandler(mediaCloudList, viewModel, name, id, 11, false)
        )
    }

    /**
     * Back is consumed only while the file actions bar is visible: it clears the selection and
     * returns true. Otherwise false lets normal back navigation happen.
     */
    override fun onBackPressed(): Boolean {
        if (ViewUtils.isVisible(binding.fileActionsLayout)) {
            (getViewModel() as MediaCloudViewModel).deslect()
            return true
        }
        return false
    }

    /**
     * Every stream observed here must also be removed in e2. One left out keeps delivering to this
     * fragment after teardown.
     */
    override fun d2() {
        super.d2()
        (getViewModel() as MediaCloudViewModel).state.observe(this, ObserverAdapter(29, MediaCloudFragmentAction(this, 3)))
        (getViewModel() as MediaCloudViewModel).mediaCloud.observe(this, ObserverAdapter(29, MediaCloudFragmentAction(this, 5)))
        (getViewModel() as MediaCloudViewModel).viewState.observe(this, ObserverAdapter(29, MediaCloudFragmentAction(this, 6)))
        (getViewModel() as MediaCloudViewModel).event.observe(this, ObserverAdapter(29, MediaCloudFragmentAction(this, 7)))
        (getViewModel() as MediaCloudViewModel).fileList.observe(this, ObserverAdapter(29, MediaCloudFragmentAction(this, 8)))
        (getViewModel() as MediaCloudViewModel).selectedActions.observe(this, ObserverAdapter(29, MediaCloudFragmentAction(this, 9)))
        (getViewModel() as MediaCloudViewModel).snackbar.observe(this, ObserverAdapter(29, MediaCloudFragmentAction(this, 10)))
        (getViewModel() as MediaCloudViewModel).loadingEvent.observe(this, ObserverAdapter(29, MediaCloudFragmentAction(this, 11)))
        (getViewModel() as MediaCloudViewModel).deleteResult.observe(this, ObserverAdapter(29, MediaCloudFragmentAction(this, 12)))
        (getViewModel() as MediaCloudViewModel).errorEvent.observe(this, ObserverAdapter(29, MediaCloudFragmentAction(this, 13)))
        (getViewModel() as MediaCloudViewModel).selectedFolder.observe(this, ObserverAdapter(29, MediaCloudFragmentAction(this, 4)))
    }

    override fun e2() {
        super.e2()
        // Pending callbacks are cleared before the observers are removed, so no queued work runs
        // in between and touches the view.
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val selectFileButton = binding.selectFileButton
        val folderBackNavigation = binding.folderBackNavigation
        val filterButtonView = binding.filterButtonView
        val searchButton = binding.searchButton
        val searchView = binding.mediaCloudSearchView
        binding.backButton.setOnClickListener(MediaCloudClickListener(this, 0))
        val mediaCloudList = binding.mediaCloudList
        // Two columns. The span lookup lets chosen items take a different width, for example one
        // item across both columns.
        val gridLayoutManager = GridLayoutManager(k2(), 2)
        gridLayoutManager.spanSizeLookup = GridSpanSizeLookup(this, 1)
        mediaCloudList.layoutManager = gridLayoutManager
        fileAdapter = MediaCloudFileAdapter(
            k2(),
            MediaCloudFragmentAction(this, 0),
            MediaCloudFragmentAction(this, 1),
            MediaCloudFragmentAction(this, 2),
            isOpenForResult
        )
        mediaCloudList.adapter = fileAdapter
        // Twenty placeholder rows shimmer with a 750 ms sweep until content arrives. setAutoStart
        // plus start() begins the animation immediately.
        val loader = LoadingViewFactory.create(mediaCloudList, R.layout.list_item_media_cloud_loading, 20)
        loader.setBackgroundColor(ColorResolver2.resolveColor(mediaCloudList.context, R.color.app_background_secondary))
        loader.setShimmerColor(ColorResolver2.resolveColor(mediaCloudList.context, R.color.app_shimmer_color))
        loader.setAutoStart(true)
        loader.setDuration(750L)
        loader.setShimmerWidth(100f)
        loader.start()
        shimmerLoader = loader
        val layoutManager = mediaCloudList.layoutManager
        // Paging is driven from the grid's layout manager, so a replacement layout manager must be
        // set before this listener is attached.
        mediaCloudList.j(PagingScrollListener(this, layoutManager))
        binding.swipeToRefreshMediaCloud.setOnRefreshListener(MediaPermissionHandler(this, 0))
        binding.gridViewButton.setOnClickListener(MediaCloudClickListener(this, 2))
        binding.listViewButton.setOnClickListener(MediaCloudClickListener(this, 3))
        searchView.setClearVisible(true)
        searchView.setSearchInputChangedListener(TaggedDispatcher(26, this, binding))
        searchButton.setOnClickListener(ClickDispatcher5(binding, 13))
        filterButtonView.setOnClickListener(MediaCloudClickListener(this, 4))
        binding.createFolderButton.setOnClickListener(MediaCloudClickListener(this, 5))
        binding.uploadButton.setOnClickListener(MediaCloudClickListener(this, 6))
        val filesExistList = binding.filesExistList
        filesExistList.setLayoutManager(LinearLayoutManager(k2()))
        folderAdapter = TransactionsAdapter(k2(), this)
        filesExistList.setAdapter(folderAdapter)
        binding.folderNameTextView.text = folderName

        // The in-folder back control appears only when a folder id was passed. At the root it is
        // removed from layout entirely.
        if (folderId != null) {
            folderBackNavigation.visibility = View.VISIBLE
            folderBackNavigation.setOnClickListener(MediaCloudClickListener(this, 7))
        } else {
            folderBackNavigation.visibility = View.GONE
        }

        binding.closeFileActions.setOnClickListener(MediaCloudClickListener(this, 8))
        binding.createPostFile.setOnClickListener(MediaCloudClickListener(this, 9))
        binding.postToVideoStoreFile.setOnClickListener(MediaCloudClickListener(this, 10))
        binding.sendPrivateMessageFile.setOnClickListener(MediaCloudClickListener(this, 11))
        binding.sendMassMessageFile.setOnClickListener(MediaCloudClickListener(this, 12))

        // Picker mode shows the select button and hides the per-file action buttons. Normal mode
        // does the reverse.
        ViewUtils.setVisible(selectFileButton, isOpenForResult)
        ViewUtils.setVisible(binding.filesActionsButtonsLayout, isOpenForResult.not())
        // Search and filter are shown only when multiple selection is allowed, which is the
        // default when a0 is null.
        ViewUtils.setVisible(searchButton, isMultipleSelectionAllowed)
        ViewUtils.setVisible(filterButtonView, isMultipleSelectionAllowed)
        selectFileButton.setOnClickListener(MediaCloudClickListener(this, 13))
        binding.moveFile.setOnClickListener(MediaCloudClickListener(this, 14))
        // postToAudioStore reuses tag 1 of MediaCloudClickListener; tags 0 to 14 here are each
        // bound to a single view.
        binding.postToAudioStore.setOnClickListener(MediaCloudClickListener(this, 1))

        // Resetting pageCursor to null makes this load start from the first page, not continue a
        // previous paging position.
        val viewModel = getViewModel() as MediaCloudViewModel
        val currentFolderId = folderId
        viewModel.pageCursor = null
        viewModel.setLoading(true)
        // The view model records "0" when there is no folder id, while the request below receives
        // the folder id unchanged, null included.
        viewModel.currentFolderId = currentFolderId ?: "0"
        val repository = viewModel.mediaCloudRepository
        val filters = viewModel.filters
        viewModel.subscribe(
            repository.loadFiles(
                MediaCloudRequest(
                    "",
                    filters.sortBy,
                    filters.sortOrder,
                    24,
                    null,
                    currentFolderId,
                    filters.photosFilter,
                    filters.videosFilter,
                    filters.audioFilter,
                    filters.documentsFilter,
                    filters.favoritesFilter
                )
            ),
            MediaCloudViewModelCallback(viewModel, 9),
            MediaCloudViewModelCallback(viewModel, 1)
        )
    }

    /**
     * Same editor route as onNewFile, but without a store flag.
     */
    override fun onFileFailed(mediaCloudFile: MediaCloudFile) {
        val files = ArrayList<MediaCloudFile>()
        files.add(mediaCloudFile)
        FragmentNavigator.navigate(
            this,
            PostEditorFragment().apply {
                n2(Bundle().apply {
                    putParcelableArrayList(".mediaCloudFiles.key", files)
                    putBoolean(".openFromMediaCloud.key", true)
                })
            },
            "CreatePostFragmentTag"
        )
    }

    /**
     * Hands the single file, as a one-item list, to FollowersFragment under the mediaCloudFiles
     * key.
     */
    override fun onFileCancelled(it: MediaCloudFile) {
        val files = ArrayList<MediaCloudFile>()
        files.add(it)
        FragmentNavigator.navigate(
            this,
            FollowersFragment().apply {
                n2(Bundle().apply {
                    putParcelableArrayList(".mediaCloudFiles.key", files)
                })
            },
            "FollowersListFragment"
        )
    }

    /**
     * The dialog expects a list under the filesSelected key even for one file.
     */
    override fun onFileSelected(mediaCloudFile: MediaCloudFile) {
        val files = ArrayList<MediaCloudFile>()
        files.add(mediaCloudFile)
        ErrorDialogFragment().apply {
            n2(Bundle().apply {
                putParcelableArrayList(".filesSelected.key", files)
            })
        }.y2(B1(), "move.files.dialog.fragment.tag")
    }

    override fun onFileRemoved(mediaCloudFile: MediaCloudFile) {
        val files = ArrayList<MediaCloudFile>()
        files.add(mediaCloudFile)
        // Only the media files argument is passed; the mask marks the rest as defaults.
        FragmentNavigator.navigate(
            this,
            MessageParamsBuilder.build(null, null, null, null, files, null, null, null, null, 495),
            "MassMessageFragment"
        )
    }

    override fun getFragmentTag(): String {
        return "MediaCloudFragment"
    }

    override fun createViewModel(): BaseLFViewModel? {
        val store = viewModelStore
        val factory = defaultViewModelProviderFactory
        val extras = defaultViewModelCreationExtras
        val provider = ShimmerLoader(store, factory, extras)
        val viewModelClass = MediaCloudViewModel::class
        val className = viewModelClass.qualifiedName
        if (className != null) {
            // This key matches the default key ViewModelProvider builds for a class. Another
            // default-key lookup from this fragment's store therefore gets this same instance, not
            // a second one.
            return provider.get(viewModelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + className) as MediaCloudViewModel
        }
        // qualifiedName is null only for local and anonymous classes, so this branch runs only for
        // such a view model class.
        ArgumentErrors.fail("Local and anonymous classes can not be ViewModels")
        return null
    }

    /**
     * Opens a delete confirmation for just this file. Quantity 1 selects the singular plural
     * strings for title and message.
     */
    override fun onFileRenamed(mediaCloudFile: MediaCloudFile) {
        val fileIds = SingletonLists.of(mediaCloudFile.id)
        val message = C1()?.resources?.getQuantityText(R.plurals.media_cloud_delete_file_text, 1).toString()
        val title = C1()?.resources?.getQuantityText(R.plurals.media_cloud_delete_file_title, 1).toString()
        val action = ClickEvent.DELETE
        val positiveButtonText = getString(R.string.delete_text)
        val dialog = MessageDialog()
        val bundle = BundleFactory.bundleOf("mdf.titleArgument.key", title, "mdf.messageArgument.key", message)
        DialogArguments.putAction(action, bundle, "mdf.actionArgument.key", "mdf.positiveButtonTextArgument.key", positiveButtonText)
        // The negative button text is explicitly null, not absent from the bundle.
        bundle.putString("mdf.negativeButtonTextArgument.key", null)
        dialog.n2(bundle)
        // The confirm listener gets a one-element id list, so confirming deletes only this file.
        dialog.confirmListener = DeleteConfirmListener(this, fileIds, 1)
        dialog.y2(B1(), "delete.files.confirmation.dialog.tag")
    }

    val folderId: String?
        get() = a0?.getString(".folderId.key")

    val folderName: String?
        get() = a0?.getString(".folderName.key")

    /**
     * Same editor route with the audio store flag set. Note that its fragment tag differs from the
     * other two editor routes.
     */
    override fun onFileChanged(mediaCloudFile: MediaCloudFile) {
        val files = ArrayList<MediaCloudFile>()
        files.add(mediaCloudFile)
        FragmentNavigator.navigate(
            this,
            PostEditorFragment().apply {
                n2(Bundle().apply {
                    putParcelableArrayList(".mediaCloudFiles.key", files)
                    putBoolean(".openFromMediaCloud.key", true)
                    putBoolean(".openForAudioStore.key", true)
                })
            },
            "CreatePostScreen"
        )
    }

    /**
     * False when a0 is null, so a fragment created without arguments behaves as a plain browser,
     * not a picker.
     */
    val isOpenForResult: Boolean
        get() = a0?.getBoolean(".openForResult.key") ?: false
}

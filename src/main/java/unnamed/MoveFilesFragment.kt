/*
 * Lets the user pick a target folder for a set of media cloud files and reports the choice to its
 * parent fragment. onAttach requires the parent to implement MoveFilesMediaCloudCallback, and
 * onCreateView builds the binding. onViewCreated then reads the folder id, folder name and
 * selected files from the arguments, sets up the folder list and requests its first page. The view
 * model's state, folder list and move events are observed from onStart and released in onStop,
 * each feeding a StateObserver with its own mode. Folder taps and move or new-folder requests go
 * to the callback instead of being handled here.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.BundleCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseLFViewModel
import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudFile
import com.valvodor.loyalfanscreator.viewmodel.mediacloud.MediaCloudFoldersViewModel
import com.google.android.material.textfield.TextInputEditText
import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.applySkeleton
import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudFileType

public class MoveFilesFragment : LFViewModelFragment<MediaCloudFoldersViewModel>() {
  /**
   * Set in onCreateView; reading it before then throws.
   */
  public lateinit var binding: MoveFilesBinding

  /**
   * Set only when the arguments carry selected files; adapterReady tells whether it exists.
   */
  public lateinit var adapter: TransactionsAdapter

  public lateinit var skeleton: Skeleton

  /**
   * The parent fragment, assigned in onAttach.
   */
  public lateinit var callback: MoveFilesMediaCloudCallback

  @JvmField
  public var adapterReady: Boolean = false

  public override fun onAttach(context: Context) {
    super.onAttach(context)
    val parent = getParentFragment()
    // Only the parent fragment is checked, not the activity; any other parent goes to the error
    // reporter.
    if (parent is MoveFilesMediaCloudCallback) {
      callback = parent
      return
    }
    ErrorReporter2.failWithMessage("Caller class must implement MoveFilesMediaCloudCallback interface")
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    val root = inflater.inflate(R.layout.fragment_media_cloud_move_files, container, false)
    // id is updated before each lookup, so when a view is missing the report below names that
    // view.
    var id = R.id.addNewFolderButton
    val addNewFolderButton = ViewBindings.findChildViewById<AppCompatImageView>(root, id)
    if (addNewFolderButton != null) {
      id = R.id.backButton
      val backButton = ViewBindings.findChildViewById<AppCompatImageView>(root, id)
      if (backButton != null) {
        id = R.id.backInFolder
        // Some views, such as this one, are only checked for presence and are not kept in the
        // binding.
        if (ViewBindings.findChildViewById<ImageView>(root, id) != null) {
          id = R.id.createNewFolderLayout
          val createNewFolderLayout = ViewBindings.findChildViewById<RelativeLayout>(root, id)
          if (createNewFolderLayout != null) {
            id = R.id.currentFolderName
            val currentFolderName = ViewBindings.findChildViewById<AppCompatTextView>(root, id)
            if (currentFolderName != null) {
              id = R.id.doneButton
              val doneButton = ViewBindings.findChildViewById<AppCompatImageView>(root, id)
              if (doneButton != null) {
                id = R.id.folderBackNavigation
                val folderBackNavigation = ViewBindings.findChildViewById<FrameLayout>(root, id)
                if (folderBackNavigation != null) {
                  id = R.id.foldersList
                  val foldersList = ViewBindings.findChildViewById<RecyclerView>(root, id)
                  if (foldersList != null) {
                    id = R.id.footerLayout
                    if (ViewBindings.findChildViewById<RelativeLayout>(root, id) != null) {
                      id = R.id.headerLayout
                      if (ViewBindings.findChildViewById<RelativeLayout>(root, id) != null) {
                        id = R.id.moveButton
                        val moveButton = ViewBindings.findChildViewById<AppCompatButton>(root, id)
                        if (moveButton != null) {
                          id = R.id.newFolderNameInput
                          val newFolderNameInput = ViewBindings.findChildViewById<TextInputEditText>(root, id)
                          if (newFolderNameInput != null) {
                            val view = root as ConstraintLayout
                            binding = MoveFilesBinding(
                                view,
                                addNewFolderButton,
                                backButton,
                                createNewFolderLayout,
                                currentFolderName,
                                doneButton,
                                folderBackNavigation,
                                foldersList,
                                moveButton,
                                newFolderNameInput,
                            )
                            return view
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    ErrorReporter2.report("Missing required view with ID: ${root.resources.getResourceName(id)}")
  }

  public override fun onStart() {
    super.onStart()
    viewModel.restoreState(null)
    // Each start adds one observer per stream and onStop removes them, so repeated stop and start
    // cycles do not stack duplicate observers.
    viewModel.state.observe(this, FunctionAdapter(1, StateObserver(this, 0)))
    viewModel.foldersLiveDataView.observe(this, FunctionAdapter(1, StateObserver(this, 1)))
    viewModel.moveEventsView.observe(this, FunctionAdapter(1, StateObserver(this, 2)))
  }

  public override fun onStop() {
    super.onStop()
    val viewModel = viewModel
    viewModel.state.removeObservers(this)
    viewModel.foldersLiveDataView.removeObservers(this)
    viewModel.moveEventsView.removeObservers(this)
  }

  public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val moveButton = binding.moveButton
    val folderBackNavigation = binding.folderBackNavigation
    // Falls back to the root label when no folder name was passed.
    binding.currentFolderName.text = if (arguments?.getString(".folderName.key") != null) {
        arguments?.getString(".folderName.key")
    } else {
        getString(R.string.root_text)
    }

    // The back row is hidden when no folder id was passed.
    folderBackNavigation.visibility = if (getCurrentFolderId() != null) {
        View.VISIBLE
    } else {
        View.GONE
    }

    folderBackNavigation.setOnClickListener {
        parentFragmentManager.popBackStack()
    }

    // With no arguments, no selected files or an empty list, setup stops here: there is no
    // adapter, skeleton, load or button listener, and adapterReady stays false.
    val filesSelected = arguments?.let {
        BundleCompat.getParcelableArrayList(it, ".filesSelected.key", MediaCloudFile::class.java)
    }?.takeIf { it.isNotEmpty() } ?: return

    // Only the first selected file is checked; e.g. parentId "A" while viewing folder "A" disables
    // moving, and a null parent viewed with no folder id disables it too.
    moveButton.isEnabled =
        filesSelected.first().parentId != getCurrentFolderId()
    val foldersList = binding.foldersList
    foldersList.layoutManager =
        LinearLayoutManager(requireContext())
    val adapter =
        TransactionsAdapter(requireContext(), ProjectCallback {
        callback.onClickFolder(it)
    })
    this.adapter = adapter
    foldersList.adapter = adapter
    adapterReady = true
    skeleton = foldersList.applySkeleton(R.layout.list_item_media_cloud_loading, 10)
    skeleton.showShimmer = true
    skeleton.shimmerDurationInMillis = 750L
    skeleton.maskCornerRadius = 300f
    val layoutManager = foldersList.layoutManager
    // The non-null assertion relies on the layout manager set a few lines above.
    foldersList.addOnScrollListener(PagingScrollListener(this, layoutManager!!))

    // First page of the current folder
    val model = viewModel
    val folderId = getCurrentFolderId()
    // Clearing the page token and raising the loading flag before the request starts the folder
    // list again from the beginning.
    model.nextPageToken = null
    model.setLoading(true)
    val repository = model.folderApi
    // Results go to onFoldersLoaded together with the selected files, and errors go to
    // onFoldersLoadError.
    model.subscribeWithResult(
        repository.api.listMediaCloudFiles(folderId, 10, true, null).map(ResponseMapper5.mediaCloudFilesPageMapper),
        { model.onFoldersLoaded(it as FolderResult, filesSelected) },
        { model.onFoldersLoadError(it) },
    )
    moveButton.setOnClickListener {
        // Selected items are split into folder ids and other file ids, each in selection order,
        // with the current folder id, null when none was passed, as the target.
        callback.onMoveToFolderClicked(
            filesSelected.filter { it.fileType == MediaCloudFileType.FOLDER }.map { it.id },
            filesSelected.filter { it.fileType != MediaCloudFileType.FOLDER }.map { it.id },
            getCurrentFolderId()
        )
    }
    binding.addNewFolderButton.setOnClickListener {
        // Stores the folder being viewed in the view model before the parent handles the request,
        // so the view model holds it when that handling runs.
        viewModel.currentFolderId = getCurrentFolderId()
        callback.onMoveNewFolderClicked()
    }
  }

  public override fun getScreenName(): String {
    return "MoveFilesMediaCloudFragmentTag"
  }

  public override fun createViewModel(): BaseLFViewModel? {
    val provider = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory,
        defaultViewModelCreationExtras)
    val modelClass = MediaCloudFoldersViewModel::class
    val modelName = modelClass.qualifiedName
    if (modelName != null) {
      // Same key format that ViewModelProvider uses for class lookups; qualifiedName is null only
      // for local or anonymous classes.
      return provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$modelName", modelClass.java)
    }
    ErrorReporter2.reportError("Local and anonymous classes can not be ViewModels")
  }

  public fun getCurrentFolderId(): String? {
    // Null when there are no arguments or no folder id entry.
    return arguments?.getString(".folderId.key")
  }
}

package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.createstory.ui.SelectFromVideoStoreViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Dialog listing video stores. Picking one notifies the parent fragment and closes the dialog. The
 * parent must implement SelectFromVideoStoreDialogCallback.
 */
@AndroidEntryPoint
class SelectFromVideoStoreDialogFragment :
    BaseListFragment(SelectFromVideoStoreBinding::inflate),
    SearchInputListener {

    private var dialogCallback: SelectFromVideoStoreDialogCallback? = null
    private lateinit var videoStoreAdapter: ColorAdapter

    override fun createViewModel(): BaseViewModel? {
        return ViewModelProvider(this).get(SelectFromVideoStoreViewModel::class.java)
    }

    override fun bindContent(
        binding: RootViewProvider,
        savedInstanceState: Bundle?
    ) {
        (binding as SelectFromVideoStoreBinding).apply {
            searchView.setSearchInputChangedListener(this@SelectFromVideoStoreDialogFragment)
            // createAdapter returns this instance, so it must be assigned before createAdapter is
            // called; reading the lateinit property earlier throws.
            videoStoreAdapter = ColorAdapter(activity!!, {
                // Every clicked item is cast to VideoStoreResponse; any other item type throws
                // ClassCastException.
                val videoStore = it as VideoStoreResponse
                dialogCallback?.onVideoStoreSelected(videoStore)
                // The parent is notified before the dialog is dismissed.
                dismiss()
            }, 13)
        }
    }

    override fun updateView(binding: RootViewProvider, data: Any?) {
        (binding as SelectFromVideoStoreBinding).apply {
            val videoStoreViewState = data as VideoStoreViewState
            videoStoreAdapter.submitList(videoStoreViewState.videoStoreList)
            // The empty view shows only after loading ends with no items, so it never appears
            // together with the shimmer.
            ViewUtils2.setVisible(
                emptyView,
                !videoStoreViewState.isLoading && videoStoreViewState.videoStoreList.isEmpty()
            )
            // The shimmer runs only on a load with no items yet; reloading keeps existing items
            // visible.
            if (videoStoreViewState.isLoading && videoStoreViewState.videoStoreList.isEmpty()) {
                startShimmer()
            } else {
                stopShimmer()
            }
        }
    }

    override fun createAdapter(): AdapterSupertype {
        return videoStoreAdapter
    }

    override fun createLayoutManager(): LinearLayoutManager {
        return LinearLayoutManager(
            requireContext(), RecyclerView.VERTICAL, false
        )
    }

    override fun getRecyclerView(): RecyclerView {
        return (binding as SelectFromVideoStoreBinding).recyclerView
    }

    override fun getShimmerRadius(): Float {
        return 20f
    }

    override fun getShimmerCount(): Int {
        return 3
    }

    override fun getShimmerLayoutId(): Int {
        return R.layout.item_videos_loading_layout
    }

    override fun onQueryChanged(q: String) {
        (viewModel as SelectFromVideoStoreViewModel).apply {
            isSearching = true
            // Every query change marks the state as loading and starts a new search, even for a
            // repeated query.
            updateState { it.copy(isLoading = true) }
            execute(
                videoStoreRepository.searchVideos(
                    VideoSearchParams(
                        searchTerm = q,
                    )
                ).map { mapSearchResult(it) }
            )
        }
    }

    override fun clearSearch() {
        // no op
    }

    override fun onSearchDismissed() {
        // no op
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching under a parent that does not implement the callback throws
        // IllegalStateException.
        if (parentFragment is SelectFromVideoStoreDialogCallback) {
            dialogCallback = parentFragment as SelectFromVideoStoreDialogCallback
        } else {
            error("SelectFromVideoStoreDialogFragment: parent fragment must implement SelectFromVideoStoreDialogCallback interface")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener { onDialogShown(it) }
        return dialog
    }
}

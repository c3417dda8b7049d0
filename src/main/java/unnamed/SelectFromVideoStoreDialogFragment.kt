/*
 * Shows a bottom sheet of video stores that can be searched, and reports the picked store to the
 * parent fragment before closing. The ShimmerListFragment base supplies the binding. bindContent
 * builds the adapter that createAdapter later returns, and updateView renders each
 * VideoStoreViewState. A query change marks the view model as searching and loading, then passes a
 * mapped repository load to execute. onAttach needs a parent that implements the callback, and the
 * Hilt context wrapper and injection are set up once.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.createstory.ui.SelectFromVideoStoreViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.Preconditions

@AndroidEntryPoint
class SelectFromVideoStoreDialogFragment :
    ShimmerListFragment<RootViewProvider, Any?>(SelectFromVideoStoreBinding::inflate),
    SearchInputListener, GeneratedComponentHolder {

    /**
     * Taken from the parent fragment in onAttach. If attach never ran it stays null, and a
     * selection then only dismisses.
     */
    private var dialogCallback: SelectFromVideoStoreDialogCallback? = null
    /**
     * Assigned in bindContent, so calling createAdapter before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var videoStoreAdapter: ColorAdapter

    /**
     * ViewModelProvider(this) reads defaultViewModelProviderFactory below, so the Hilt fragment
     * factory builds this view model.
     */
    override fun createViewModel(): BaseViewModel<*>? {
        return ViewModelProvider(this).get(SelectFromVideoStoreViewModel::class.java)
    }

    override fun bindContent(
        binding: RootViewProvider,
        savedInstanceState: Bundle?
    ) {
        (binding as SelectFromVideoStoreBinding).apply {
            searchView.searchInputChangedListener = this@SelectFromVideoStoreDialogFragment
            videoStoreAdapter = ColorAdapter(activity!!, { item: Any? ->
                // Every clicked item is cast to VideoStore; any other item type throws
                // ClassCastException.
                val videoStore = item as VideoStore
                dialogCallback?.onVideoStoreSelected(videoStore)
                dismiss()
            }, 13)
        }
    }

    override fun updateView(binding: RootViewProvider, data: Any?) {
        (binding as SelectFromVideoStoreBinding).apply {
            val videoStoreViewState = data as VideoStoreViewState
            videoStoreAdapter.submitList(videoStoreViewState.videoStoreList.toList())
            // The empty view and the shimmer never show together. Loaded with no stores shows the
            // empty view, loading with no stores shows shimmer, and a non-empty list shows
            // neither.
            ViewUtils2.setVisible(
                emptyView,
                !videoStoreViewState.isLoading && videoStoreViewState.videoStoreList.isEmpty()
            )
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

    /**
     * Loading is set before the search starts, so an empty list shows shimmer until the next state
     * arrives. Each query change starts another load.
     */
    override fun onQueryChanged(query: String) {
        (viewModel as SelectFromVideoStoreViewModel).apply {
            isSearching = true
            updateState { it.copy(isLoading = true) }
            execute(
                repository.loadVideoStore(
                    VideoSearchParams(
                        query = query,
                    )
                ).map { mapSearchResult(it) }
            )
        }
    }

    fun clearSearch() {
        // no op
    }

    fun onSearchDismissed() {
        // no op
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponentContext()
        inject()
        // Any other parent, or no parent, makes error throw IllegalStateException, and the attach
        // fails.
        if (parentFragment is SelectFromVideoStoreDialogCallback) {
            dialogCallback = parentFragment as SelectFromVideoStoreDialogCallback
        } else {
            error("SelectFromVideoStoreDialogFragment: parent fragment must implement SelectFromVideoStoreDialogCallback interface")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // onDialogShown casts the dialog to BottomSheetDialog, so this depends on super returning
        // one.
        dialog.setOnShowListener { onDialogShown(it) }
        return dialog
    }

    /** The sheet opens fully expanded. */
    private fun onDialogShown(dialog: DialogInterface) {
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private var componentContext: ContextWrapper? = null
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    /**
     * Read when the wrapper is built. getContext uses it once the base context is gone.
     */
    private var contextFixDisabled = false
    private var injected = false

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun getContext(): Context? {
        // With no base context and the fix enabled, this returns null. With the fix disabled it
        // returns the cached wrapper, which can outlive detach.
        if (super.getContext() == null && !contextFixDisabled) return null
        initComponentContext()
        return componentContext
    }

    private fun initComponentContext() {
        // The first wrapper is kept even if the base context changes later, which is why
        // onAttach(Activity) checks that the activity still matches.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // A fragment reattached to a different activity fails here, because the cached wrapper
        // would still point at the first one.
        Preconditions.checkState(
            componentContext == null || FragmentComponentManager.findActivity(componentContext) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initComponentContext()
        inject()
    }

    private fun inject() {
        // Both onAttach overloads call inject, so this flag turns the second call into a no-op.
        if (!injected) {
            injected = true
            generatedComponent() as FragmentInjector
        }
    }

    /**
     * Clones the inflater onto a wrapper tied to this fragment, so views inflated for it get that
     * wrapper as their context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        super.onGetLayoutInflater(savedInstanceState).let { it.cloneInContext(FragmentComponentManager.createContextWrapper(it, this)) }

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            // Double-checked creation: the volatile field skips the lock once it is set. The
            // recheck inside the lock stops two threads from each building a
            // FragmentComponentManager.
            synchronized(componentLock) {
                if (componentManager == null) componentManager = FragmentComponentManager(this)
            }
        }
        return componentManager!!.generatedComponent()
    }
}

/*
 * A bottom-sheet list fragment showing the viewers of a story, built on ShimmerListFragment with
 * its Hilt-style component wiring written out by hand. On attach it builds a wrapped context,
 * requests the component once, and requires the parent fragment to be a StoriesGalleryCallback.
 * onSetup expands the sheet and creates the adapter. updateView then fills the adapter from each
 * StoryViewersUiState and calls pauseStories while downloading, or emitCurrentStoryId otherwise.
 * Destroying the view also makes the parent callback emit the current story id.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.storiesgallery.ui.StoryViewersViewModel
import java.util.Objects

class StoryViewersFragment :
    ShimmerListFragment<ListItemViewerLoadingBinding, StoryViewersUiState>(ListItemViewerLoadingBinding::inflate),
    GeneratedComponentManager {

    /**
     * Created on the first initializeComponentContext call and reused afterwards; getContext
     * returns this wrapper rather than the base context.
     */
    var componentContext: FragmentContextWrapper? = null

    /**
     * Volatile so the double-checked read in generatedComponent sees a fully constructed manager
     * from any thread.
     */
    @Volatile
    var componentManager: FragmentComponentManager? = null

    var callback: StoriesGalleryCallback? = null

    /**
     * Set in onSetup, so calling updateView or getMyAdapter earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewersAdapter: StoryViewerAdapter

    /**
     * When true, getContext keeps returning the wrapper even after the base context has become
     * null.
     */
    var disableGetContextFix = false

    val componentManagerLock = Any()

    /**
     * Both onAttach overloads can run, and this flag makes sure the component is requested only
     * once.
     */
    var injected = false

    override val itemHeight: Float get() = 70f

    override val layout: Int get() = R.layout.list_item_viewer_loading

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
            .get(StoryViewersViewModel::class)
    }

    /**
     * A detached fragment returns null unless the fix is disabled; otherwise the wrapper is
     * created lazily and returned.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }

    override fun onDestroyView() {
        super.onDestroyView()
        callback?.emitCurrentStoryId()
    }

    override fun updateView(binding: ListItemViewerLoadingBinding, uiState: StoryViewersUiState) {
        viewersAdapter.submitList(uiState.storyViewerResponses)
        binding.viewerCountTv.text = uiState.storyCountText
        if (uiState.isDownloading)
            pauseStories()
        else
            emitCurrentStoryId()
    }

    override fun onSetup(binding: ListItemViewerLoadingBinding, savedInstanceState: Bundle?) {
        val bottomSheetDialog = dialog as BottomSheetDialog
        // open the sheet fully expanded
        bottomSheetDialog.behavior.setState(3)
        // requireNonNull throws NullPointerException if the fragment has no activity at setup
        // time.
        viewersAdapter = StoryViewerAdapter(Objects.requireNonNull(activity), 11, false)
        binding.closeButton.setOnClickListener(ViewClickListener(4, this, bottomSheetDialog))
    }

    override fun getParentRecyclerView(): RecyclerView {
        return binding.viewersRecyclerView
    }

    override fun getMyAdapter(): RecyclerAdapterBase {
        return viewersAdapter
    }

    override fun getLayoutManager(): LinearLayoutManager {
        // Builds a new manager on every call, and requireContext throws if the fragment is
        // detached.
        return LinearLayoutManager(this.requireContext())
    }

    fun initializeComponentContext() {
        if (componentContext == null) {
            // super.getContext is used to reach the base context without recursing through this
            // class's own override; the disable flag is read only once, alongside the wrapper.
            componentContext = FragmentContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val componentContext = this.componentContext
        // Throws IllegalStateException if a retained fragment is attached to a different activity,
        // because the existing wrapper is still bound to the old one.
        Preconditions.checkState(
            componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        if (!injected) {
            injected = true
            // The cast triggers creation of the component and throws ClassCastException if that
            // component is not a FragmentInjector.
            generatedComponent() as FragmentInjector
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        if (!injected) {
            injected = true
            generatedComponent() as FragmentInjector
        }
        val parentFrag = parentFragment
        // Only a parent fragment is accepted; a host activity implementing the callback still
        // leads to the exception.
        if (parentFrag is StoriesGalleryCallback) {
            callback = parentFrag
            return
        }
        throw IllegalStateException("caller class must implement StoryViewersCallback interface")
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Each inflater is cloned around a wrapper so inflated views receive the component-aware
        // context.
        return inflater.cloneInContext(FragmentContextWrapper(inflater, this))
    }

    override fun generatedComponent(): Any {
        // lazily created with double-checked locking
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        // The manager is non-null here because the block above assigns it before this line is
        // reached.
        return componentManager!!.generatedComponent()
    }

}

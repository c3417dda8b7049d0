/*
 * A list screen of post labels with shimmer loading, search and drag reordering, backed by
 * PostLabelsViewModel. The Hilt plumbing creates one context wrapper and, under a lock, one
 * component manager, and uses them for the context, the layout inflater and the view-model
 * factory. bindContent creates the adapter and touch helper and wires the controls. updateView
 * then renders each LabelsState: search results or the full list, empty and no-result layouts,
 * shimmer, and the edit-mode header. The remaining callbacks forward retries, reorders, edits and
 * new labels to the view model as actions.
 */
package unnamed

import android.content.ContextWrapper
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.postlabels.databinding.DialogLabelsBinding
import com.valvodor.loyalfanscreator.postlabels.ui.PostLabelsViewModel
import kotlin.reflect.KClass

class ViewPostLabelsFragment : ShimmerListFragment<DialogLabelsBinding, Any?>(DialogLabelsBindingInflater.INSTANCE as (LayoutInflater) -> DialogLabelsBinding),
    RetryListener, LabelActionListener, LabelSearchListener, PostLabelsFiltersCallback, GeneratedComponentHolder {
    /**
     * Volatile so the unlocked check in generatedComponent sees a manager created on another
     * thread.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null

    /**
     * Created once by ensureComponentManager and returned by getContext.
     */
    private var viewComponentManager: ContextWrapper? = null

    /**
     * True when the getContext fix flag is disabled. getContext then keeps returning the wrapper
     * while the base context is null.
     */
    private var contextInitialized: Boolean = false

    private val componentLock: Any = Any()

    /**
     * Lets only the first of the two onAttach overloads do the component step.
     */
    private var injected: Boolean = false

    /**
     * Wraps the default factory with Hilt's fragment factory. createViewModel reads this property.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
    }

    /**
     * The fragment's context is the ContextWrapper. It is null before attach unless
     * contextInitialized says the context is kept.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !contextInitialized) {
            return null
        }
        ensureComponentManager()
        return viewComponentManager
    }

    /**
     * Only the first call builds the wrapper. Later calls keep it even if the base context has
     * changed.
     */
    fun ensureComponentManager() {
        if (viewComponentManager == null) {
            viewComponentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper: ContextWrapper? = viewComponentManager
        // Fails when the fragment is attached again to a different activity than the one its
        // wrapper was built for.
        StateChecks.checkState(
            contextWrapper == null
                || FragmentComponentManager.findActivity(contextWrapper) === activity
            ,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureComponentManager()
        // generatedComponent creates the component manager on first use.
        if (!injected) {
            injected = true
            (generatedComponent() as FragmentInjector)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponentManager()
        if (!injected) {
            injected = true
            (generatedComponent() as FragmentInjector)
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated through this inflater see the component context wrapper, not the bare
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    /**
     * The key is the default-key prefix plus the class name, so each call on the same store
     * returns the same PostLabelsViewModel.
     */
    override fun createViewModel(): BaseViewModel<*>? {
        val store = viewModelStore
        val factory = defaultViewModelProviderFactory
        val extras = defaultViewModelCreationExtras
        val provider = ViewModelProvider(store, factory, extras)
        val modelClass: KClass<PostLabelsViewModel> = PostLabelsViewModel::class

        val className = modelClass.qualifiedName
        if (className != null) {
            return provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".plus(className), modelClass.java)
        } else {
            // qualifiedName is null for local and anonymous classes. Null is returned if reporting
            // does not throw.
            ErrorReporter2.illegalArgument("Local and anonymous classes can not be ViewModels")
        }
        return null
    }

    override fun generatedComponent(): Any {
        // Checked twice: outside the lock to skip locking once the manager exists, and inside it
        // so that only one manager is created.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * Set in bindContent. createAdapter and updateView read it, so they rely on bindContent having
     * run first.
     */
    lateinit var labelsAdapter: LabelsAdapter
    lateinit var labelItemTouchHelper: ItemTouchHelper

    /**
     * The touch helper's MessageReorderCallback is given this fragment as listener, and onReorder
     * below forwards positions to the view model.
     */
    override fun bindContent(viewBinding: DialogLabelsBinding, savedInstanceState: Bundle?) {
        // init the adapter
        // The sheet's rows carry the box that puts the post into a label or takes it out.
        labelsAdapter = LabelsAdapter(
            context = activity!!,
            isMessagesScreen = true
        )

        // init the item touch helper
        labelItemTouchHelper = ItemTouchHelper(
            MessageReorderCallback(
                adapter = labelsAdapter,
                listener = this,
            )
        )

        // The add, cancel-order, save-order and done controls share ClickHandler and differ only
        // by the numbers 0 to 3.
        viewBinding.addNewLabelButton.setOnClickListener(ClickHandler(this, 0))

        // init the search view
        val searchView = viewBinding.searchView
        searchView.setClearTwoVisible(true)
        searchView.searchInputChangedListener = MultiRoleHelper(this, false, viewBinding, 23)

        // init the recycler view
        viewBinding.labelsList.itemAnimator = null

        // click listeners
        viewBinding.searchLabels.setOnClickListener(ClickDispatcher5(viewBinding, 7))

        viewBinding.cancelCustomOrderImage.setOnClickListener(ClickHandler(this, 1))

        viewBinding.saveCustomOrderImage.setOnClickListener(ClickHandler(this, 2))

        viewBinding.doneButton.setOnClickListener(ClickHandler(this, 3))
    }

    override fun updateView(viewBinding: DialogLabelsBinding, viewState: Any?) {
        val viewState = viewState as LabelsState

        val actionButton = viewBinding.filterLabels
        val emptyListLayout = viewBinding.emptyListLayout
        val noSearchResultLayout = viewBinding.noSearchResultsLayout

        val searchInput = viewState.searchQuery
        if (searchInput.isNotEmpty()) {
            // search mode
            noSearchResultLayout.setVisible(viewState.searchResults.isEmpty())

            // In search mode the no-results layout is set now and set again after the adapter
            // applies the list. A copy of the results is submitted, not the state's own
            // collection.
            labelsAdapter.submitList(viewState.searchResults.toList()) {
                viewBinding.noSearchResultsLayout.setVisible(viewState.searchResults.isEmpty())
            }
        } else {
            emptyListLayout.setVisible(viewState.labels.isEmpty())

            // Outside search mode the full label list is shown, and the empty layout follows it
            // the same way.
            labelsAdapter.submitList(ArrayList<Any>(viewState.labels)) {
                viewBinding.emptyListLayout.setVisible(viewState.labels.isEmpty())
            }

            noSearchResultLayout.visibility = View.GONE
        }

        // Based on the full label list, not the search results, so both controls stay enabled
        // during a search that finds nothing.
        viewBinding.searchLabels.isEnabled = viewState.labels.isNotEmpty()
        actionButton.isEnabled = viewState.labels.isNotEmpty()

        if (viewState.isLoading) {
            // loading

            emptyListLayout.visibility = View.GONE
            // While loading, both empty layouts are hidden even though they were made visible
            // above.
            noSearchResultLayout.visibility = View.GONE
            startShimmer()
        } else {
            // hide loading
            stopShimmer()
        }

        // apply action for the action button
        actionButton.setOnClickListener(ActionClickListener3(6, viewState, this))

        // The custom-order header takes the header's place while the labels are reordered.
        viewBinding.customOrderHeaderLayout.setVisible(viewState.isEditing)

        // Editing swaps the normal header and the done button for the custom-order header.
        viewBinding.headerLayout.setVisible(!viewState.isEditing)

        viewBinding.doneButton.setVisible(!viewState.isEditing)

        if (viewState.isEditing) {
            // Attaching again to the same RecyclerView does nothing, so repeated renders in edit
            // mode are harmless.
            labelItemTouchHelper.attachToRecyclerView(viewBinding.labelsList)
        }
    }

    override fun onRetry() {
        (this.viewModel as PostLabelsViewModel).updateState(ResetAction(6))
    }

    override fun onReorder(from: Int, to: Int) {
        val viewModel = this.viewModel as PostLabelsViewModel
        // The reorder is applied through withViewState with the from and to positions.
        viewModel.withViewState(PriorityReorderFunction(from, to, viewModel, 3))
    }

    override fun getRecyclerView(): RecyclerView {
            val binding = binding
            // Throws when the binding is null, so it is valid only while the view exists.
            return binding?.labelsList!!
        }

    override fun createAdapter(): AdapterSupertype {
        return labelsAdapter
    }

    override fun createLayoutManager(): LinearLayoutManager {
        return LinearLayoutManager(requireContext())
    }

    override fun getShimmerLayoutId(): Int  = R.layout.list_item_post_label_loading_view

    override fun getShimmerRadius(): Float = 20f

    override fun onLabelEdited(old: String, new: String?) {
        val viewModel = this.viewModel as PostLabelsViewModel
        // A null new name is passed through unchanged.
        viewModel.updateState(ActionDispatcher3(old, new, viewModel, 14))
    }

    override fun onCreateLabel(label: String) {
        val viewModel = this.viewModel as PostLabelsViewModel
        viewModel.createLabel(label)
    }
}

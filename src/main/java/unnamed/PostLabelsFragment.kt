/*
 * Shows a label list that can be searched, reordered by dragging and edited, backed by
 * PostLabelsViewModel. The base fragment first calls bindViews, which wires the button and search
 * listeners and creates the adapter and touch helper. After that, each state the base class
 * delivers goes through bindState. bindState picks the search results or the full label list, sets
 * the empty, loading and button states, and attaches dragging when editing. User actions come back
 * through the listener overrides, which pass them to the view model as state updates.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.postlabels.ui.PostLabelsViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Objects

@AndroidEntryPoint
class PostLabelsFragment : ListBindingFragment<RootViewProvider, Any>(PostLabelsBindingInflater.DEFAULT), LabelActionListener, LabelSearchListener, PostLabelsFiltersCallback, RetryListener {


    /**
     * Set in bindViews, so createAdapter must run after it or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var labelsAdapter: LabelsAdapter
    lateinit var labelItemTouchHelper: ItemTouchHelper

    override val layoutId get() = R.layout.list_item_post_label_loading_view

    override val itemSpacing get() = 20.0f

    /**
     * Gives null while no binding is set, so callers must cope with a missing refresh layout.
     */
    override val swipeRefreshLayout: SwipeRefreshLayout? get() {
        return (binding as FragmentPostLabelsBinding?)?.swipeRefreshLayout
    }

    override fun bindViews(root: RootViewProvider, savedInstanceState: Bundle?) {
        val binding = root as FragmentPostLabelsBinding
        binding.backButton.setOnClickListener(FragmentClickListener(this, 0))

        labelsAdapter = LabelsAdapter(requireActivity(), isMessagesScreen = false)

        // Drag callbacks work on the same adapter the list shows and report moves back to this
        // fragment, which ends in onReorder.
        val callback = MessageReorderCallback(labelsAdapter, this)
        labelItemTouchHelper = ItemTouchHelper(callback)

        binding.actionButton.setOnClickListener(FragmentClickListener(this, 1))
        binding.searchView.apply {
            setClearTwoVisible(true)
            searchInputChangedListener = MultiRoleHelper(6, this@PostLabelsFragment, binding)
        }
        binding.editButton.setOnClickListener(CancelClickListener(binding, 1))
        binding.confirmButton.setOnClickListener(PostLabelsClickListener(this, binding, 1))
        binding.dismissButton.setOnClickListener(PostLabelsClickListener(this, binding, 0))
    }

    override fun createViewModel(): BaseViewModel<*> {
        return ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)[PostLabelsViewModel::class]
    }

    override fun createAdapter(): AdapterSupertype {
        return labelsAdapter
    }

    override fun createLayoutManager(): LinearLayoutManager {
        return LinearLayoutManager(requireContext())
    }

    override val recyclerView: RecyclerView get() {
        // Needs a binding to be present, since the non-null assertion throws when it is missing.
        return (binding as FragmentPostLabelsBinding?)?.labelsRecyclerView!!
    }

    /**
     * Runs on each new state, so every view it touches is set here again rather than kept from an
     * earlier call.
     */
    override fun bindState(root: RootViewProvider, state: Any) {
        root as FragmentPostLabelsBinding
        val labelsState = state as LabelsState

        val addButton = root.addButton
        val emptyView = root.emptyView
        val emptyResults = root.emptyResultsView

        val query = labelsState.searchQuery
        // A non-empty query picks the search branch: "ab" lists searchResults, while "" lists all
        // labels and hides the empty-results view.
        val showOptions = query.isNotEmpty()

        if (showOptions) {
            emptyResults.setVisible(labelsState.searchResults.isEmpty())
            // The callback gets the state, the binding and a branch code (0 for search, 1 for the
            // full list), so it knows which list was submitted.
            labelsAdapter.submitList(labelsState.searchResults.toList(), LabelsSubmitCallback(labelsState, root, 0))
        } else {
            emptyView.setVisible(labelsState.labels.isEmpty())
            labelsAdapter.submitList(ArrayList<Any>(labelsState.labels), LabelsSubmitCallback(labelsState, root, 1))
            emptyResults.setVisibility(View.GONE)
        }

        // Both buttons depend on the full label list, not on the search results, so they stay
        // enabled during a search that finds nothing.
        root.editButton.setEnabled(labelsState.labels.isNotEmpty())
        addButton.setEnabled(labelsState.labels.isNotEmpty())

        // While loading, both empty views are hidden so they don't show under the loading
        // indicator.
        if (labelsState.isLoading) {
            emptyView.setVisibility(View.GONE)
            emptyResults.setVisibility(View.GONE)
            showLoading()
        } else {
            hideLoading()
        }

        // Stops the pull-to-refresh spinner once a state arrives, whether the refresh succeeded or
        // not.
        root.swipeRefreshLayout.setRefreshing(false)
        addButton.setOnClickListener(ActionClickListener3(21, labelsState, this))

        // Drag-to-reorder is only attached when the state allows reordering
        if (labelsState.isEditing) {
            // ItemTouchHelper does nothing when attached again to the same RecyclerView, so
            // repeated states while editing are harmless.
            labelItemTouchHelper.attachToRecyclerView(root.labelsRecyclerView)
        }
    }

    /**
     * The color may be null; name and color go to the view model together in one state update.
     */
    override fun onLabelEdited(name: String, color: String?) {
        val viewModel = getViewModel() as PostLabelsViewModel
        viewModel.updateState(ActionDispatcher3(name, color, viewModel, 14))
    }

    /**
     * Resets view-model state, then swaps the action bar from its default actions to its edit
     * actions.
     */
    override fun onRetry() {
        (getViewModel() as PostLabelsViewModel).updateState(ResetAction(6))
        (binding as FragmentPostLabelsBinding?)?.defaultActionsView?.setVisibility(View.GONE)
        (binding as FragmentPostLabelsBinding?)?.editActionsView?.setVisibility(View.VISIBLE)
    }

    /**
     * Positions are adapter indices from the drag callback, passed unchanged to the view model.
     */
    override fun onReorder(from: Int, to: Int) {
        val viewModel = getViewModel() as PostLabelsViewModel
        viewModel.withViewState(PriorityReorderFunction(from, to, viewModel, 3))
    }

    override fun onCreateLabel(label: String) {
        (getViewModel() as PostLabelsViewModel).createLabel(label)
    }
}

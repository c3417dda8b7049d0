/*
 * Shows the release forms list with search, swipe-to-refresh, loading and empty states. bindViews
 * wires the buttons and creates the adapter, and bindState redraws everything from each
 * ReleaseFormsViewState. A row's actions button opens an actions sheet, its rename option opens a
 * rename dialog, and the dialog's save calls updateFormName, which forwards to the view model.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.releaseforms.ui.fragment.ReleaseFormsViewModel
import com.valvodor.loyalfanscreator.releaseformslib.model.ReleaseFormModel

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ReleaseFormsFragment : ListBindingFragment<FragmentReleaseFormsBinding, ReleaseFormsViewState>(FragmentReleaseFormsBinding::inflate),
    ReleaseFormListener, ReleaseFormActionsDialogCallback {

    /**
     * Assigned in bindViews. createAdapter returns it, so it must run after bindViews, or the
     * lateinit read throws.
     */
    private lateinit var releaseFormsAdapter: ColorAdapter

    override val recyclerView: RecyclerView
        get() = binding!!.releaseFormsList

    override fun createLayoutManager(): LinearLayoutManager {
        return LinearLayoutManager(requireContext())
    }

    override fun createAdapter(): AdapterSupertype {
        return releaseFormsAdapter
    }

    override fun bindViews(binding: FragmentReleaseFormsBinding, savedInstanceState: Bundle?) {
        binding.backButton.setOnClickListener(
            ReleaseFormClickListener2(this, 0)
        )

        binding.searchView.setClearTwoVisible(true)
        binding.searchView.searchInputChangedListener = SearchInputListeners(this, 9)

        binding.searchReleaseForm.setOnClickListener(
            CancelClickListener(binding, 4)
        )

        // activity!! throws if the fragment is not attached to an activity when views are bound.
        releaseFormsAdapter = ColorAdapter(activity!!, this, 12)

        binding.addNewReleaseFormButton.setOnClickListener(
            ReleaseFormClickListener2(this, 1)
        )

        binding.addReleaseForm.setOnClickListener(
            ReleaseFormClickListener2(this, 2)
        )
    }

    override fun bindState(binding: FragmentReleaseFormsBinding, state: ReleaseFormsViewState) {
        val emptyView = binding.noReleaseFormLayout
        val noResultsView = binding.releaseFormsNoResultsSearch

        val searchInput = state.searchInput
        val releaseFormsList = state.releaseFormsList

        // With a search term, noResultsView shows for an empty result and emptyView is hidden.
        // Without one, emptyView shows for an empty list and noResultsView is hidden.
        if (!searchInput.isNullOrEmpty()) {
            noResultsView.setVisible(releaseFormsList.isEmpty())
            emptyView.visibility = View.GONE
        } else {
            emptyView.setVisible(releaseFormsList.isEmpty())
            noResultsView.visibility = View.GONE
        }

        // Search is disabled whenever the current list is empty, including an empty search result.
        binding.searchReleaseForm.isEnabled = state.releaseFormsList.isNotEmpty()

        // While loading, both empty views are hidden, overriding the choice made above.
        if (state.loading) {
            emptyView.visibility = View.GONE
            noResultsView.visibility = View.GONE
            showLoading()
        } else {
            hideLoading()
        }

        // The refresh spinner is cleared on every state, so a pull-to-refresh stops at the next
        // state update whether or not it is still loading.
        releaseFormsAdapter.submitList(state.releaseFormsList)
        binding.swipeToRefreshReleaseForms.isRefreshing = false
    }

    override val itemSpacing: Float
        get() = 20f

    override val layoutId: Int
        get() = R.layout.list_item_release_form_loading

    /**
     * The view model is scoped to this fragment, not shared with the activity.
     */
    override fun createViewModel(): ReleaseFormsViewModel {
        return ViewModelProvider(this)[ReleaseFormsViewModel::class.java]
    }

    override val swipeRefreshLayout: SwipeRefreshLayout?
        get() = binding?.swipeToRefreshReleaseForms

    // A row's actions button: the rename/delete sheet of that form.
    override fun performCellButtonAction(releaseForm: ReleaseFormModel) {
        val bottomDialog = ReleaseFormActionsDialog()
        // The form's id and name go to the actions sheet as arguments, so renameReleaseForm can
        // receive them later.
        bottomDialog.arguments = Bundle().apply {
            putInt("releaseFormId.key", releaseForm.id)
            putString("releaseFormName.key", releaseForm.name)
        }
        // The sheet is a child of this fragment, which lets its rename callback reach this
        // fragment.
        bottomDialog.show(childFragmentManager, "ReleaseFormActionsBottomDialogFragment")
    }

    // The actions sheet's rename row: the rename dialog with the form's name.
    override fun renameReleaseForm(releaseFormId: Int, releaseFormName: String) {
        val dialog = RenameReleaseDialogFragment()
        dialog.arguments = Bundle().apply {
            putInt("formId.key", releaseFormId)
            putString("formName.key", releaseFormName)
        }
        dialog.show(childFragmentManager, "RenameReleaseDialogFragment")
    }

    // The rename dialog's save.
    fun updateFormName(formId: Int, name: String) {
        (getViewModel() as ReleaseFormsViewModel).renameReleaseForm(formId, name)
    }
}

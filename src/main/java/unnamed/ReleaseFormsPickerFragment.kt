package unnamed

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.releaseforms.ui.fragment.TagsAndReleaseFormsViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ReleaseFormsPickerFragment :
    HiltBaseFragment7<TagsAndReleaseFormsDialogBinding, ReleaseFormsState>(TagsAndReleaseFormsBindingInflater) {

    /**
     * ViewModelProvider(this) scopes the view model to this fragment, so it survives configuration
     * changes but not the fragment.
     */
    override fun createViewModel(): BaseViewModel<ReleaseFormsState> =
        ViewModelProvider(this)[TagsAndReleaseFormsViewModel::class.java]

    override fun onBindingCreated(binding: TagsAndReleaseFormsDialogBinding, savedInstanceState: Bundle?) {
        // Release forms
        releaseFormsAdapter = ViewHolderAdapter(layoutInflater, 8, false)
        binding.releaseFormsList.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = releaseFormsAdapter
            // The last argument tells this list's load-more listener apart from the tag creators'
            // one, which passes 1.
            addOnScrollListener(TagsAndReleaseFormsLoadMoreListener(this@ReleaseFormsPickerFragment, layoutManager, 0))
        }
        skeletonForReleaseForms = LoadingViewFactory.create(binding.releaseFormsList, R.layout.list_item_release_form_to_select_loading, 10)
        skeletonForReleaseForms.setShowShimmer(true)
        skeletonForReleaseForms.setShimmerDuration(750L)
        skeletonForReleaseForms.setCornerRadius(20f)
        skeletonForReleaseForms.setMaskColor(ColorUtil.getColor(binding.releaseFormsList.context, R.color.app_background_secondary))
        skeletonForReleaseForms.setShimmerColor(ColorUtil.getColor(binding.releaseFormsList.context, R.color.app_shimmer_color))

        // Tag creators
        tagCreatorsAdapter = ViewHolderAdapter(layoutInflater, 12, false)
        binding.tagCreatorsList.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = tagCreatorsAdapter
            addOnScrollListener(TagsAndReleaseFormsLoadMoreListener(this@ReleaseFormsPickerFragment, layoutManager, 1))
        }
        skeleton = LoadingViewFactory.create(binding.tagCreatorsList, R.layout.list_item_tag_creator_loading, 10)
        skeleton.setShowShimmer(true)
        skeleton.setShimmerDuration(750L)
        skeleton.setCornerRadius(50f)
        skeleton.setMaskColor(ColorUtil.getColor(binding.tagCreatorsList.context, R.color.app_background_secondary))
        skeleton.setShimmerColor(ColorUtil.getColor(binding.tagCreatorsList.context, R.color.app_shimmer_color))

        // Search
        binding.changeSearchOption.addCheckedChangeListener(TagsSearchListener(this, binding))

        // Buttons
        binding.btnSelectAll.setOnClickListener(PickerClickListener(this, 0))
        // The second argument tells the buttons apart: 0 select all, 1 submit, 2 close.
        binding.btnSubmit.setOnClickListener(PickerClickListener(this, 1))

        // Search release forms / tag creators
        binding.searchReleaseForms.setSearchInputChangedListener(SearchInputListener(17, binding, this))

        binding.btnClose.setOnClickListener(PickerClickListener(this, 2))
    }

    override fun bindState(binding: TagsAndReleaseFormsDialogBinding, state: ReleaseFormsState) {
        releaseFormsAdapter.submitList(state.releaseForms)
        tagCreatorsAdapter.submitList(state.tagCreators)

        // Select all is offered only on the release forms tab; tab 0 is tag creators.
        binding.btnSelectAll.visible = state.tab != 0
        // With a query, an empty list shows "no results"; without one, it shows the empty view.
        // The other tab's list and messages are always hidden.
        if (state.tab == 0) {
            if (state.query.isNotEmpty()) {
                binding.tagCreatorsEmpty.visibility = View.GONE
                binding.tagCreatorsNoResults.visible = state.tagCreators.isEmpty()
            } else {
                binding.tagCreatorsNoResults.visibility = View.GONE
                binding.tagCreatorsEmpty.visible = state.tagCreators.isEmpty()
            }
            binding.tagCreatorsList.visibility = View.VISIBLE
            binding.releaseFormsList.visibility = View.GONE
            binding.releaseFormsNoResults.visibility = View.GONE
            binding.releaseFormsEmpty.visibility = View.GONE
        } else {
            if (state.query.isNotEmpty()) {
                binding.releaseFormsEmpty.visibility = View.GONE
                binding.releaseFormsNoResults.visible = state.releaseForms.isEmpty()
            } else {
                binding.releaseFormsNoResults.visibility = View.GONE
                binding.releaseFormsEmpty.visible = state.releaseForms.isEmpty()
            }
            binding.releaseFormsList.visibility = View.VISIBLE
            binding.tagCreatorsList.visibility = View.GONE
            binding.tagCreatorsNoResults.visibility = View.GONE
            binding.tagCreatorsEmpty.visibility = View.GONE
        }

        // This runs after the tab branch so that loading hides every empty or no-results view,
        // whatever the tab decided.
        if (state.isLoading) {
            binding.tagCreatorsNoResults.visibility = View.GONE
            binding.tagCreatorsEmpty.visibility = View.GONE
            binding.releaseFormsEmpty.visibility = View.GONE
            binding.releaseFormsNoResults.visibility = View.GONE
            skeleton.showSkeleton()
        } else if (skeleton.isSkeleton()) {
            skeleton.showOriginal()
        }

        // Same rule as above, applied to the release forms list and its own skeleton.
        if (state.isLoadingReleaseForms) {
            binding.tagCreatorsNoResults.visibility = View.GONE
            binding.tagCreatorsEmpty.visibility = View.GONE
            binding.releaseFormsEmpty.visibility = View.GONE
            binding.releaseFormsNoResults.visibility = View.GONE
            skeletonForReleaseForms.showSkeleton()
        } else if (skeletonForReleaseForms.isSkeleton()) {
            skeletonForReleaseForms.showOriginal()
        }

        // For example, a selectedCount of 3 fills the count slot of nr_items_selected.
        binding.btnCancel.text = String.format(getString(R.string.nr_items_selected), state.selectedCount)
        binding.searchReleaseForms.setHintText(
            if (state.tab == 0) context?.getString(R.string.search_for_user_text) else context?.getString(
                R.string.search_release_form
            )
        )

        binding.btnSubmit.setLoading(state.isSubmitting)
        // The text color tracks the enabled flag, so a disabled button also looks inactive.
        binding.btnSubmit.isEnabled = state.isSubmitEnabled
        binding.btnSubmit.setButtonTextColor(if (state.isSubmitEnabled) R.color.app_text_color_over_primary else R.color.app_generic_inactive_icon_tint_color)
        // Cleared on every bind, so it stays true only until the next state arrives.
        awaitingState = false
    }

    override fun onPause() {
        super.onPause()
        viewModel.releaseForms.observe(this, ObserverAdapter(17, FragmentCallback(this, 2)))
    }

    override fun onStop() {
        super.onStop()
        // This drops every observer this fragment holds on releaseForms, including the one added
        // in onPause.
        viewModel.releaseForms.removeObservers(this)
    }

    var awaitingState = false

    private lateinit var skeleton: LoadingSkeleton

    private lateinit var skeletonForReleaseForms: LoadingSkeleton

    private lateinit var releaseFormsAdapter: ViewHolderAdapter

    private lateinit var tagCreatorsAdapter: ViewHolderAdapter
}

/*
 * Shows release forms and tag creators as two tabs of one picker, with search, load-more scrolling
 * and shimmering placeholders. onBindingCreated wires the adapters, skeletons and listeners once.
 * bindState then re-applies each ReleaseFormsState from the fragment-scoped
 * TagsAndReleaseFormsViewModel, picking the visible tab, the empty or no-results view and the
 * loading placeholders. The skeleton and adapter fields are lateinit and assigned only in
 * onBindingCreated, so bindState must not run first. onStop drops the fragment's observers on the
 * view model's releaseForms.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.releaseforms.ui.fragment.TagsAndReleaseFormsViewModel
import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.applySkeleton
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ReleaseFormsPickerFragment :
    HiltBaseFragment7<TagsAndReleaseFormsDialogBinding, ReleaseFormsState>(TagsAndReleaseFormsBindingInflater.INSTANCE as (android.view.LayoutInflater) -> TagsAndReleaseFormsDialogBinding) {

    /**
     * ViewModelProvider(this) keys the model to this fragment, so the same instance survives
     * configuration changes.
     */
    override fun createViewModel(): BaseViewModel<ReleaseFormsState> =
        ViewModelProvider(this)[TagsAndReleaseFormsViewModel::class.java]

    /**
     * Each list gets an adapter, a load-more listener and its skeleton; then the tab, search and
     * button listeners are attached.
     */
    override fun onBindingCreated(binding: TagsAndReleaseFormsDialogBinding, savedInstanceState: Bundle?) {
        // Release forms
        releaseFormsAdapter = ViewHolderAdapter(layoutInflater, 8, false)
        binding.releaseFormsList.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = releaseFormsAdapter
            // Each list gets its own load-more listener, built from that list's layout manager.
            addOnScrollListener(TagsAndReleaseFormsLoadMoreListener(this@ReleaseFormsPickerFragment, layoutManager, 0))
        }
        // Builds a mask of 10 placeholder rows from the loading layout; bindState shows it while
        // loading and restores the list afterwards.
        skeletonForReleaseForms = binding.releaseFormsList.applySkeleton(R.layout.list_item_release_form_to_select_loading, 10)
        skeletonForReleaseForms.showShimmer = true
        skeletonForReleaseForms.shimmerDurationInMillis = 750L
        skeletonForReleaseForms.maskCornerRadius = 20f
        // Colors are resolved against the list's own context, so they follow its theme.
        skeletonForReleaseForms.maskColor = ContextCompat.getColor(binding.releaseFormsList.context, R.color.app_background_secondary)
        skeletonForReleaseForms.shimmerColor = ContextCompat.getColor(binding.releaseFormsList.context, R.color.app_shimmer_color)

        // Tag creators
        tagCreatorsAdapter = ViewHolderAdapter(layoutInflater, 12, false)
        binding.tagCreatorsList.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = tagCreatorsAdapter
            addOnScrollListener(TagsAndReleaseFormsLoadMoreListener(this@ReleaseFormsPickerFragment, layoutManager, 1))
        }
        // Same setup as the release forms skeleton, but with a rounder mask: 50 versus 20.
        skeleton = binding.tagCreatorsList.applySkeleton(R.layout.list_item_tag_creator_loading, 10)
        skeleton.showShimmer = true
        skeleton.shimmerDurationInMillis = 750L
        skeleton.maskCornerRadius = 50f
        skeleton.maskColor = ContextCompat.getColor(binding.tagCreatorsList.context, R.color.app_background_secondary)
        skeleton.shimmerColor = ContextCompat.getColor(binding.tagCreatorsList.context, R.color.app_shimmer_color)

        // Search
        binding.tabLayout.addOnTabSelectedListener(TagsSearchListener(this, binding))

        // Buttons
        binding.addNewReleaseFormButton.setOnClickListener(ReleaseFormClickListener(this, 0))
        // The second argument tells the buttons apart: 0 adds a release form, 1 submits, 2 closes.
        binding.doneButton.setOnClickListener(ReleaseFormClickListener(this, 1))

        // Search release forms / tag creators
        binding.searchView.searchInputChangedListener = SearchInputListeners(this, 17)

        binding.topSpaceView.setOnClickListener(ReleaseFormClickListener(this, 2))
    }

    override fun bindState(binding: TagsAndReleaseFormsDialogBinding, state: ReleaseFormsState) {
        // Both adapters get their lists on every bind, the hidden tab's included, so that list is
        // current whenever it is shown.
        releaseFormsAdapter.submitList(state.releaseForms)
        tagCreatorsAdapter.submitList(state.tagsList)
        // Tab 0 is tag creators, tab 1 the release forms.
        val tab = if (state.showReleaseForms && !state.showTags) 1 else 0

        // Adding a release form is offered only on the release forms tab.
        binding.addNewReleaseFormButton.setVisible(tab != 0)
        // The tab comes from the flags: showReleaseForms true with showTags true still gives 0,
        // and only release forms without tags give 1. Within the tab, a non-empty searchInput
        // picks the no-results view and hides the no-data view, and an empty one does the reverse;
        // the other tab's four views are all hidden.
        if (tab == 0) {
            // For example, searchInput "ab" with an empty tagsList shows
            // tagCreatorsNoResultsSearch and hides noTagCreatorsLayout.
            if (state.searchInput.isNotEmpty()) {
                binding.noTagCreatorsLayout.visibility = View.GONE
                binding.tagCreatorsNoResultsSearch.setVisible(state.tagsList.isEmpty())
            } else {
                binding.tagCreatorsNoResultsSearch.visibility = View.GONE
                binding.noTagCreatorsLayout.setVisible(state.tagsList.isEmpty())
            }
            binding.tagCreatorsList.visibility = View.VISIBLE
            binding.releaseFormsList.visibility = View.GONE
            binding.releaseFormsNoResultsSearch.visibility = View.GONE
            binding.noReleaseFormLayout.visibility = View.GONE
        } else {
            if (state.searchInput.isNotEmpty()) {
                binding.noReleaseFormLayout.visibility = View.GONE
                binding.releaseFormsNoResultsSearch.setVisible(state.releaseForms.isEmpty())
            } else {
                binding.releaseFormsNoResultsSearch.visibility = View.GONE
                binding.noReleaseFormLayout.setVisible(state.releaseForms.isEmpty())
            }
            binding.releaseFormsList.visibility = View.VISIBLE
            binding.tagCreatorsList.visibility = View.GONE
            binding.tagCreatorsNoResultsSearch.visibility = View.GONE
            binding.noTagCreatorsLayout.visibility = View.GONE
        }

        // While loading, all four empty and no-results views are hidden whatever the tab branch
        // above set, and the tag creators list is masked.
        if (state.loading) {
            binding.tagCreatorsNoResultsSearch.visibility = View.GONE
            binding.noTagCreatorsLayout.visibility = View.GONE
            binding.noReleaseFormLayout.visibility = View.GONE
            binding.releaseFormsNoResultsSearch.visibility = View.GONE
            skeleton.showSkeleton()
        } else if (skeleton.isSkeleton()) {
            skeleton.showOriginal()
        }

        // The release forms skeleton follows the same loading flag.
        if (state.loading) {
            binding.tagCreatorsNoResultsSearch.visibility = View.GONE
            binding.noTagCreatorsLayout.visibility = View.GONE
            binding.noReleaseFormLayout.visibility = View.GONE
            binding.releaseFormsNoResultsSearch.visibility = View.GONE
            skeletonForReleaseForms.showSkeleton()
        } else if (skeletonForReleaseForms.isSkeleton()) {
            skeletonForReleaseForms.showOriginal()
        }

        // For example, 3 picked fill the count slot of nr_items_selected.
        binding.nrItemsSelected.text = String.format(getString(R.string.nr_items_selected), state.selectedTagsCount + state.selectedReleaseFormsCount)
        // context is null when the fragment has no host, and then a null hint is passed.
        binding.searchView.setHintText(
            if (tab == 0) context?.getString(R.string.search_for_user_text) else context?.getString(
                R.string.search_release_form
            )
        )

        /* comes in with the submit's state (left out: isSubmitting and isSubmitEnabled stand in another version of the state)
        binding.btnSubmit.setLoading(state.isSubmitting)
        // The text color tracks the enabled flag, so a disabled button also looks inactive.
        binding.btnSubmit.isEnabled = state.isSubmitEnabled
        binding.btnSubmit.setButtonTextColor(if (state.isSubmitEnabled) R.color.app_text_color_over_primary else R.color.app_generic_inactive_icon_tint_color)
        */
        // Cleared on every bind, so it stays true only until the next state arrives.
        awaitingState = false
    }

    override fun onPause() {
        super.onPause()
        /* comes in with the timeline's release-forms save (left out: FragmentCallback's kind 2 is another screen's)
        viewModel.releaseForms.observe(this, ObserverAdapter(17, FragmentCallback(this, 2)))
        */
    }

    /**
     * Removes every observer this fragment registered as owner on releaseForms.
     */
    override fun onStop() {
        super.onStop()
        (viewModel as TagsAndReleaseFormsViewModel).releaseForms.removeObservers(this)
    }

    var awaitingState = false

    /**
     * Masks tagCreatorsList; assigned in onBindingCreated.
     */
    private lateinit var skeleton: Skeleton

    private lateinit var skeletonForReleaseForms: Skeleton

    /**
     * Adapter for releaseFormsList, whose list each bindState replaces via submitList.
     */
    private lateinit var releaseFormsAdapter: ViewHolderAdapter

    /**
     * Adapter for tagCreatorsList, fed state.tagsList.
     */
    private lateinit var tagCreatorsAdapter: ViewHolderAdapter
}

/*
 * Runs the cam jam bottom sheet that lists creators a host can invite. List state comes from the
 * activity's GoLiveViewModel through HostCamJamCallback. Invitations go to GoLiveViewModel, and
 * other row events go to the activity-scoped HostCamJamViewModel. Paging is gated by
 * hasPendingLoad: loadMore sets it and asks the creators repository for the next page of the
 * current search. The dialog opens fully expanded.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.goliveskeleton.ui.viewmodel.GoLiveViewModel
import com.valvodor.loyalfanscreator.hostcamjam.ui.fragment.HostCamJamViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HostCamJamFragment : ShimmerListFragment2<FragmentHostCamImgJamBinding, AdaptableItem, AbstractViewHolder<AdaptableItem>, HostCamJamViewModel, HostCamJamViewState>(
        HostCamJamBindingFactory
) {

    override fun getViewModel(): HostCamJamViewModel {
        // Scoped to the activity, so the sheet shares one HostCamJamViewModel instance with
        // anything else in that activity.
        return ViewModelProvider(requireActivity())[HostCamJamViewModel::class]
    }

    /**
     * The go-live screen's own view model (the activity's): the host's cam jam, its creators search
     * and invitations live there. A second one scoped to this sheet would end the broadcast and
     * disconnect the socket when the sheet closes (GoLiveViewModel.onCleared).
     */
    private val gvm: GoLiveViewModel by activityViewModels()

    override fun onBindingCreated(binding: FragmentHostCamImgJamBinding, savedInstanceState: Bundle?) {
        binding.decorateUI()
    }

    private fun FragmentHostCamImgJamBinding.decorateUI() {
        // With no item animator, list updates are applied without change or move animations.
        recyclerView.itemAnimator = null
    }

    override fun bindState(binding: FragmentHostCamImgJamBinding, viewState: HostCamJamViewState) {
        binding.reactToStateChanges(viewState)
    }

    private fun FragmentHostCamImgJamBinding.reactToStateChanges(viewState: HostCamJamViewState) {

    }

    lateinit var hostCamJamAdapter: HostCamJamAdapter

    override fun createAdapter(): AbstractAdapter<out AbstractViewHolder<AdaptableItem>> {

        // Reading this lateinit field before onViewCreated assigns it throws
        // UninitializedPropertyAccessException.
        return hostCamJamAdapter
    }

    override fun createLayoutManager(): LinearLayoutManager {
        return LinearLayoutManager(requireContext())
    }

    override fun getRecyclerView() = binding.recyclerView

    /**
     * Only tag clicks are expected from the view holders. The tag is cast to String, and any other
     * ItemEvent throws IllegalStateException through error().
     */
    private val viewHolderCallback = { it: ItemEvent ->
        when (it) {
            is ItemEvent.TagClicked -> {
                viewModel.notifyTagClicked(it.tag as String)
            }

            else -> error("$it is unhandled in viewHolderCallback")
        }
    }
    /**
     * Invites go to the go-live view model, since the jam and its invitations live there. Every
     * other ActionEvent is passed to this sheet's own view model.
     */
    private val onEventCallback = { event: ActionEvent ->
        when (event) {
            is ActionEvent.InviteClicked -> gvm.inviteToCamJam(event.viewer)

            /* comes in with ActionEvent.CreatorClicked (left out: no row of this list opens a creator's profile or the live screen, and neither is a destination of a navigation graph; the go-live screen hosts none)
            is ActionEvent.CreatorClicked -> {
                val data = bundleOf(
                    IntentUtils.EXTRA_PROFILE_UUID to event.profileUuid,
                )
                findNavController().navigate(
                    R.id.creatorProfileFragment,
                    data,
                )
            }

            is ActionEvent.GoLiveForImgJamClicked -> {
                val data = bundleOf(
                    IntentUtils.EXTRA_TITLE to event.creatorId.orEmpty(),
                    IntentUtils.EXTRA_IS_IMG_JAM_JOIN to true,
                )
                findNavController().navigate(
                    R.id.liveFragment,
                    data,
                )
            }
            */

            else -> viewModel.notifyEventFired(event)
        }
    }
    /**
     * A load is allowed only while no earlier request is marked as pending.
     */
    override fun canLoadMore() = !hasPendingLoad

    override fun loadMore() {
        // Set before any checks, so the flag stays set even when there is no state or no next
        // page.
        hasPendingLoad = true
        val viewModel = gvm
        val state = viewModel.camJamViewState.value
        if (state != null) {
            val nextPageIndex = state.creatorsNextPageIndex
            // A next page index of -1 means there are no more pages, so no request is sent.
            if (nextPageIndex != -1) {
                // For example, with creatorsNextPageIndex 2 and searchInput "abc", this requests
                // page 2 of the "abc" search. The reducer then only clears isLoading.
                val searchParams = SearchParam(nextPageIndex, state.searchInput)
                viewModel.execute(viewModel.creatorsRepository.searchCreators(
                        searchParams
                ), { viewState ->
                    viewState.copy(
                            isLoading = false
                    )
                })
            }
        }
    }

    var hasPendingLoad: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Built before super.onViewCreated so that createAdapter finds the field set if the base
        // class asks for it there.
        hostCamJamAdapter = HostCamJamAdapter(
                activity!!,
                viewHolderCallback,
                onEventCallback,
                this
        )
        super.onViewCreated(view, savedInstanceState)
        // Marked pending so scrolling cannot start loadMore while the first search below is in
        // flight.
        hasPendingLoad = true
        val listCallback = HostCamJamCallback(this, 0)
        // Observed with the view's lifecycle, so updates stop when the sheet's view is destroyed,
        // while the fragment itself may live on.
        gvm.camJamState().observe(viewLifecycleOwner) { listCallback(it) }
        // Starts with an empty query, which loads the first page of creators.
        gvm.searchCreators("")

    }
    override fun onStart() {
        super.onStart()
        // The observer is tied to onStart and removed in onStop, so each start registers exactly
        // one observer and restarts do not stack them.
        gvm.actionEvents.observe(this, { event: ActionEvent ->
            when (event) {
                is ActionEvent.GroupStarted,
                is ActionEvent.TotalUserCountUpdated -> {

                }
            }
        })
    }

    override fun onStop() {
        super.onStop()
        gvm.actionEvents.removeObservers(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet expands once the dialog is shown, since expanding needs the dialog's views to
        // exist.
        dialog.setOnShowListener { expandBottomSheet(it) }
        return dialog
    }

}

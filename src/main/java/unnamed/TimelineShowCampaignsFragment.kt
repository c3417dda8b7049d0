package unnamed

import androidx.viewbinding.ViewBindings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseLFViewModel
import com.valvodor.loyalfanscreator.viewmodel.timeline.TimelineShowCampaignsViewModel

/**
 * Fragment that displays the list of campaigns.
 */
class TimelineShowCampaignsFragment :
    BaseHiltFragment<TimelineShowCampaignsViewModel>(), PromoCallbacks {
    /**
     * Set only once the adapter is on the list, so the state observer asks for a relayout only
     * after the list has its adapter.
     */
    var adapterAttached: Boolean = false
    /**
     * Assigned in onViewCreated; onStart runs after that, so the campaigns observer always finds
     * it set.
     */
    lateinit var campaignsAdapter: TransactionsAdapter
    /**
     * Assigned in onCreateView before any other method here reads it.
     */
    lateinit var binding: FragmentTimelineShowCampaignsBinding

    /**
     * Creates the view for the fragment.
     *
     * @param inflater The LayoutInflater object that can be used to inflate any views in the fragment.
     * @param container If non-null, this is the parent view that the fragment's UI should be attached to.
     * @param savedInstanceState If non-null, this fragment is being re-constructed from a previous saved state as given here.
     *
     * @return The view created for the fragment.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = layoutInflater.inflate(R.layout.fragment_timeline_show_campaigns, container, false)
        // Holds the ID currently being looked up, so the error below names the first missing view.
        // For example, if backButton exists but campaignsList does not, the message names
        // campaignsList.
        var id = R.id.backButton
        val backButton = ViewBindings.findChildViewById<View>(view, R.id.backButton) as AppCompatImageView?
        if (backButton != null) {
            id = R.id.campaignsList
            val campaignsList = ViewBindings.findChildViewById<View>(view, R.id.campaignsList) as RecyclerView?
            if (campaignsList != null) {
                id = R.id.campaignsLoading
                val campaignsLoading = ViewBindings.findChildViewById<View>(view, R.id.campaignsLoading) as ProgressBar?
                if (campaignsLoading != null) {
                    id = R.id.filterButton
                    val filterButton = ViewBindings.findChildViewById<View>(view, R.id.filterButton) as AppCompatImageView?
                    if (filterButton != null) {
                        id = R.id.newCampaign
                        val newCampaign = ViewBindings.findChildViewById<View>(view, R.id.newCampaign) as AppCompatButton?
                        if (newCampaign != null) {
                            id = R.id.newCampaignLayout
                            // newCampaignLayout, toolbarLayout and toolbarTitle are only checked
                            // for presence and are not kept in the binding.
                            if ((ViewBindings.findChildViewById<View>(view, R.id.newCampaignLayout) as FrameLayout?) != null) {
                                // Assumes the layout's root is a ConstraintLayout; any other root
                                // type throws ClassCastException here.
                                val root = view as ConstraintLayout
                                id = R.id.swipeToRefreshTimeline
                                val swipeToRefreshTimeline =
                                    ViewBindings.findChildViewById<View>(view, R.id.swipeToRefreshTimeline) as SwipeRefreshLayout?
                                if (swipeToRefreshTimeline != null) {
                                    id = R.id.toolbarLayout
                                    if ((ViewBindings.findChildViewById<View>(view, R.id.toolbarLayout) as Toolbar?) != null) {
                                        id = R.id.toolbarTitle
                                        if ((ViewBindings.findChildViewById<View>(view, R.id.toolbarTitle) as AppCompatTextView?) != null) {
                                            // Arguments are positional, so their order must match
                                            // the binding constructor's parameter order.
                                            binding = FragmentTimelineShowCampaignsBinding(
                                                root,
                                                backButton,
                                                campaignsList,
                                                campaignsLoading,
                                                filterButton,
                                                newCampaign,
                                                swipeToRefreshTimeline,
                                                6
                                            )
                                            return root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing, and `id` then names that view.
        ErrorReporter2.report("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    /**
     * Function called when the fragment starts.
     *
     * Sets up the UI state and campaign data observers.
     */
    override fun onStart() {
        super.onStart()
        // Observers are added on every start with the fragment as owner and removed in onStop, so
        // repeated start/stop cycles do not stack duplicate observers.
        // The view model's state is its loading flag.
        viewModel.state.observe(this) { state ->
            when (state) {
                true -> setProgress(binding, true)
                else -> {
                    setProgress(binding, false)
                    // Skips the relayout until onViewCreated has attached the adapter.
                    if (adapterAttached) {
                        (binding.discountPercentage as RecyclerView).layoutManager?.requestLayout()
                    }
                }
            }
        }
        viewModel.campaigns.observe(this) {
            campaignsAdapter.submitList(it)
        }
    }

    /**
     * Function called when the fragment stops.
     *
     * Removes the UI state and campaign data observers.
     */
    override fun onStop() {
        super.onStop()
        // Removes every observer tied to this owner on each LiveData, not just the ones added in
        // onStart.
        viewModel.state.removeObservers(this)
        viewModel.campaigns.removeObservers(this)
    }

    /**
     * Function called when the view has been created.
     *
     * Sets up the click listeners for the buttons, the campaigns list and the swipe to refresh layout.
     *
     * @param view The view created for the fragment.
     * @param savedInstanceState If non-null, this fragment is being re-constructed from a previous saved state as given here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {

            (deleteButton as AppCompatImageView).setOnClickListener { _ ->
                requireActivity().onBackPressed()
            }

            (editButton as AppCompatImageView).setOnClickListener { _ ->

            }

            (massMessageButton as AppCompatButton).setOnClickListener { _ ->

            }

            with(discountPercentage as RecyclerView) {
                layoutManager = LinearLayoutManager(requireContext())

                // A new adapter is built for each view, and this fragment is passed in as its
                // PromoCallbacks.
                campaignsAdapter = TransactionsAdapter(
                    requireContext(),
                  this@TimelineShowCampaignsFragment,
                )
                adapter = campaignsAdapter
                // Set after `adapter` is assigned, so the state observer never relayouts a list
                // without an adapter.
                adapterAttached = true
                // Inside `with`, `layoutManager` is the list's LinearLayoutManager assigned just
                // above.
                addOnScrollListener(PagingScrollListener(this@TimelineShowCampaignsFragment, layoutManager!!))
            }

            (shareButton as SwipeRefreshLayout).setOnRefreshListener {

            }
        }
    }

    /**
     * Function to return the name of the screen.
     *
     * @return The name of the screen.
     */
    override fun getScreenName(): String {
        return "ShowAllCampaignsFragment"
    }

    /**
     * Function to show the stop promo dialog.
     *
     * @param promoId The id of the promo that needs to be stopped.
     */
    override fun confirmStopPromotion(promoId: String) {
        val message = getString(R.string.campaign_promo_stop_message_text)
        val title = getString(R.string.campaign_promo_stop_message_title)
        val positiveButtonText = getString(R.string.stop_text)
        ConfirmationDialogFragment().apply {
            arguments = Bundle().also {
                it.putString("mdf.titleArgument.key", title)
                it.putString("mdf.messageArgument.key", message)
                it.putSerializable("mdf.actionArgument.key", ConfirmAction.STOP)
                it.putString("mdf.positiveButtonTextArgument.key", positiveButtonText)
                // The negative button text is put explicitly as null rather than left absent.
                it.putString("mdf.negativeButtonTextArgument.key", null)
            }
            // The promo is stopped only when the user confirms; the lambda captures promoId for
            // that moment.
            listener = ConfirmationDialogListener {
                viewModel.stopCampaignPromo(promoId)
            }
            // The tag lets this dialog be found again in parentFragmentManager.
        }.show(parentFragmentManager, "stop.promo.confirmation.tag")
    }

    override fun openCampaigns() {

    }

    override fun showCampaignFragment() {

    }

    /**
     * Function to share a campaign.
     *
     * @param campaignUrl The url of the campaign that needs to be shared.
     */
    override fun shareCampaignUrl(campaignUrl: String?) {
        // The share URL template from resources is passed together with the campaign's address.
        FragmentNavigator.share(this, getString(R.string.timeline_share_campaign_url), campaignUrl.orEmpty())
    }

    private fun setProgress(binding: FragmentTimelineShowCampaignsBinding, visible: Boolean) {
        binding.loadingView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Creates the view model of this screen.
     */
    override fun createViewModel(): BaseLFViewModel {
        // Scoped to this fragment's viewModelStore, so the same instance survives configuration
        // changes until the fragment is destroyed.
        return ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[TimelineShowCampaignsViewModel::class.java]
    }

}

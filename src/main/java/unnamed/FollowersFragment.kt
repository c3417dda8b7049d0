/*
 * Shows a searchable, paged list of followers in a RecyclerView, where swiping a row offers block
 * and mute actions. onCreateView inflates the layout and checks each required child view before it
 * builds the binding. onViewCreated then fills in the empty-state texts and wires up the back
 * button, search box, paging scroll listener, swipe helper and a shimmering skeleton. Three
 * view-model streams are observed only between onStart and onStop. A swipe action looks up the
 * User at the swiped adapter position and sends a mute or block toggle through the view model's
 * tracker, while isActionChecked reports the row's current flag.
 */
package unnamed

import androidx.viewbinding.ViewBindings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseLFViewModel
import com.valvodor.loyalfanscreator.commonui.ui.view.LFSearchView
import com.valvodor.loyalfanscreator.socketcomlib.events.BlockEvent
import com.valvodor.loyalfanscreator.socketcomlib.events.MuteEvent
import com.valvodor.loyalfanscreator.userlib.model.User
import com.valvodor.loyalfanscreator.viewmodel.fans.FollowersViewModel
import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.applySkeleton

class FollowersFragment :
    LFViewModelFragment<FollowersViewModel>(), SwipeActionListener {
    /**
     * Created in onViewCreated; onItemAction and isActionChecked index its currentList by adapter
     * position, so they must not run before the view exists.
     */
    lateinit var followersAdapter: TransactionsAdapter
    /**
     * Assigned in onCreateView once every required child view is found, and read in onViewCreated,
     * which the fragment lifecycle calls afterwards.
     */
    lateinit var binding: AudioPlayerBinding
    /**
     * Placeholder rows laid over the followers list, configured at the end of onViewCreated.
     */
    lateinit var skeleton: Skeleton
    var hasSkeletonStarted = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container, because the fragment manager attaches the
        // returned root itself.
        val view = inflater.inflate(R.layout.fragment_followers, container, false)
        // Holds the id being checked, so the error below names the first required view that was
        // not found, for example R.id.searchView when only that child is absent.
        var missingId = R.id.backButton
        val backButton = ViewBindings.findChildViewById<View>(view, R.id.backButton) as AppCompatImageView?
        if (backButton != null) {
            missingId = R.id.emptyList
            val emptyListView = ViewBindings.findChildViewById<View>(view, R.id.emptyList) as View?
            if (emptyListView != null) {
                val emptyList = CampaignOffersBinding.bind(emptyListView)
                missingId = R.id.followersList
                val followersList = ViewBindings.findChildViewById<View>(view, R.id.followersList) as RecyclerView?
                if (followersList != null) {
                    missingId = R.id.noResults
                    val noResultsView = ViewBindings.findChildViewById<View>(view, R.id.noResults) as View?
                    if (noResultsView != null) {
                        val noResults = NoResultsBinding.bind(noResultsView)
                        missingId = R.id.searchView
                        val searchView = ViewBindings.findChildViewById<View>(view, R.id.searchView) as LFSearchView?
                        if (searchView != null) {
                            missingId = R.id.toolbarLayout
                            // The toolbar must exist, but it is not kept in the binding.
                            if (ViewBindings.findChildViewById<View>(view, R.id.toolbarLayout) as Toolbar? != null) {
                                val layout = view as ConstraintLayout
                                binding = AudioPlayerBinding(
                                    layout,
                                    backButton,
                                    emptyList,
                                    followersList,
                                    noResults,
                                    searchView,
                                    4
                                )
                                return layout
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a check above fails; onCreateView has no other return on this path, so
        // this call cannot return normally.
        ErrorReporter2.report("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onStart() {
        super.onStart()
        // Each onStart adds fresh observer instances, which is why onStop removes them; otherwise
        // a stop and restart would leave two observers on each stream and every update would be
        // handled twice.
        viewModel.state.observe(this, ObserverAdapter(9, ObserverCallback(this, 0)))
        viewModel.firstPageTriggerView.observe(
            this,
            ObserverAdapter(9, ObserverCallback(this, 1))
        )
        viewModel.loadMoreTriggerView.observe(
            this,
            ObserverAdapter(9, ObserverCallback(this, 2))
        )
    }

    override fun onStop() {
        super.onStop()
        viewModel.firstPageTriggerView.removeObservers(this)
        viewModel.loadMoreTriggerView.removeObservers(this)
        viewModel.state.removeObservers(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ((binding.emptyList as CampaignOffersBinding).imageView as AppCompatImageView)
            .setImageResource(R.drawable.ic_no_followers)
        ((binding.emptyList as CampaignOffersBinding).subtitleView as AppCompatTextView).text =
            getString(R.string.no_followers_text)
        ((binding.emptyList as CampaignOffersBinding).titleView as AppCompatTextView).text =
            getString(R.string.no_followers_title)
        ((binding.emptyList as CampaignOffersBinding).extraView as ConstraintLayout).visibility = View.GONE
        ((binding.noResults as NoResultsBinding).container as ConstraintLayout).visibility = View.GONE
        (binding.backButton as AppCompatImageView).setOnClickListener(
            ClickDispatcher3(
                this,
                21
            )
        )
        (binding.searchView as LFSearchView).setFilterVisible(false)
        (binding.searchView as LFSearchView).searchInputChangedListener =
            TaskDispatcher(
                this,
                2
            )
        followersAdapter = TransactionsAdapter(requireContext(), this)
        val recycler = binding.followersList as RecyclerView
        // The layout manager is set before the scroll listener is built because the listener
        // receives layoutManager!!, which throws if it is still null.
        recycler.layoutManager = LinearLayoutManager(requireContext())
        recycler.addOnScrollListener(PagingScrollListener(this, recycler.layoutManager!!))
        // Swiping a row reveals the BLOCK and MUTE actions; this fragment is passed as the
        // SwipeActionListener whose onItemAction and isActionChecked are implemented below.
        ItemTouchHelper(
            SwipeButtonsCallback(
                requireContext(),
                SwipeMenu(
                    listOf(
                        ChatMenuAction.BLOCK,
                        ChatMenuAction.MUTE
                    )
                ),
                this
            )
        ).attachToRecyclerView(recycler)
        recycler.adapter = followersAdapter
        // Covers the list with 10 rows of the loading item layout, with shimmer on, a 750 ms
        // shimmer duration and a shimmer angle of 300.
        skeleton = recycler.applySkeleton(R.layout.list_item_notification_loading, 10)
        skeleton.showShimmer = true
        skeleton.shimmerDurationInMillis = 750L
        skeleton.shimmerAngle = 300
    }

    override fun getScreenName(): String {
        return "FollowersListFragment"
    }

    /**
     * The position indexes the adapter's current list and the row is cast to User, so an
     * out-of-range position or a non-User row throws.
     */
    override fun onItemAction(action: ChatMenuAction, position: Int) {
        val user = followersAdapter.currentList[position] as User
        when (action) {
            ChatMenuAction.MUTE -> {
                // Toggles against the row's current flag: isMute true sends "unmute", while false
                // or null sends "mute", which matches isActionChecked showing null as unchecked.
                viewModel.subscribeTo(
                    viewModel.tracker.send(
                        ChatTopicRequest(
                            MuteEvent::class.java,
                            if (user.isMute == true) MuteEvent(user.uid, "unmute") else MuteEvent(
                                user.uid,
                                "mute"
                            ),
                            "private-mute"
                        )
                    )

                )
            }
            // Same toggle for blocking, sent on the "private-block" topic, with an empty first
            // argument to BlockEvent in both cases.
            ChatMenuAction.BLOCK -> {
                    viewModel.subscribeTo(
                    viewModel.tracker.send(
                        ChatTopicRequest(
                            BlockEvent::class.java,
                            if (user.isBlock == true) BlockEvent(
                                "",
                                user.uid,
                                "unblock"
                            ) else BlockEvent("", user.uid, "block"),
                            "private-block"
                        )
                    ))
            }
            else -> {}
        }
    }

    /**
     * Builds a provider from this fragment's own store, default factory and default creation
     * extras, so the view model lives as long as that store.
     */
    override fun createViewModel(): BaseLFViewModel? {
        val store: ViewModelStore = viewModelStore
        val factory: Factory = defaultViewModelProviderFactory
        val extras: CreationExtras = defaultViewModelCreationExtras
        val provider = ViewModelProvider(store, factory, extras)
        val modelClass = FollowersViewModel::class
        val name = modelClass.qualifiedName
        // The key has the form ViewModelProvider's get(Class) builds, so this lookup and a plain
        // get of FollowersViewModel on the same store return one shared instance.
        if (name != null) {
            return provider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:" + name,
                modelClass.java
            )
        }
        // The qualified name is null for local and anonymous classes; such a class is rejected.
        ErrorReporter2.illegalArgument("Local and anonymous classes can not be ViewModels")
    }

    /**
     * Null flags count as unchecked, and actions other than MUTE and BLOCK are never shown as
     * checked.
     */
    override fun isActionChecked(action: ChatMenuAction, position: Int): Boolean {
        return when (action) {
            ChatMenuAction.MUTE -> (followersAdapter.currentList[position] as User).isMute
                ?: false
            ChatMenuAction.BLOCK -> (followersAdapter.currentList[position] as User).isBlock
                ?: false
            else -> false
        }
    }
}

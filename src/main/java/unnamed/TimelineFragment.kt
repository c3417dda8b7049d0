/*
 * Hosts a timeline feed: a three-span GridLayoutManager RecyclerView driven by TimelineAdapter3,
 * with swipe-to-refresh and paging. It also routes the adapter's many callback interfaces to
 * dialogs, pushed fragments, activities and TimelineViewModel calls. Data moves from the view
 * model's LiveData (feedItems, viewState, highlightsSource, loading flags) through observers
 * registered in onViewCreated into the adapter. User actions come back through the overridden
 * callbacks, which either navigate or change view-model state. Several handlers edit the feed
 * locally by posting a rebuilt list to feedItemsLiveData, and some persist flags in viewStateStore
 * preferences. The two lateinit players must be assigned before onViewCreated builds the adapter,
 * and binding exists only between onCreateView and onDestroyView.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseLFViewModel
import com.valvodor.loyalfanscreator.databinding.FragmentTimelineBinding
import com.valvodor.loyalfanscreator.model.view.timeline.DisplayablePost
import com.valvodor.loyalfanscreator.postlib.model.PostComments
import com.valvodor.loyalfanscreator.postlib.model.PostModel
import com.valvodor.loyalfanscreator.postlib.model.PostPollOption
import com.valvodor.loyalfanscreator.postlib.model.PostReaction
import com.valvodor.loyalfanscreator.postlib.model.withOwnPollVote
import com.valvodor.loyalfanscreator.releaseformslib.model.AddonsTagReleaseForm
import com.valvodor.loyalfanscreator.storieslib.model.StoryItemModel
import com.valvodor.loyalfanscreator.ui.activity.media.MediaContentActivity
import com.valvodor.loyalfanscreator.usersettingslib.response.UserDiscounts
import com.valvodor.loyalfanscreator.viewmodel.timeline.TimelineViewModel

/**
 * The fragment itself implements most of the adapter's callback interfaces, which is why
 * createAdapter passes this many times. Stories, labels and highlights callbacks are separate
 * objects that wrap the fragment instead.
 */
class TimelineFragment : BaseViewModelFragment<TimelineViewModel>(), TimelineCallbacks, HighlightsTabCallbacks,
    AnnouncementCallbacks, MaintenanceCallbacks, BundleCallbacks, PostDetailsListener,
    PostingCallbacks, MediaContentPlayer, ContentSortCallbacks, ClientCallback, PositionListener,
    StringEventListener, InfoTipCallbacks, ContentFilterCallbacks, PromoCallbacks, HighlightDialogCallback {

    /**
     * Assigned from outside before the view is created; it is handed to the adapter in
     * createAdapter and paused before most navigations away from the feed.
     */
    lateinit var mediaPlayerManager: MediaPlayerManager

    /**
     * Paused in onPause and when the fragment is hidden; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mediaPlaybackBehavior: MediaPlaybackBehavior

    /**
     * Mirrors the view model's state LiveData: true only when that value is exactly true, so a
     * null emission counts as false.
     */
    var hasLoaded: Boolean = false

    /**
     * Non-null only between onCreateView and onDestroyView; the handlers use binding?. so calls
     * made after the view is gone do nothing.
     */
    private var binding: FragmentTimelineBinding? = null

    /**
     * Built on first access, with the fragment as its host, when createAdapter reads it.
     */
    private val storiesCallbacks: StoriesCallbacks by lazy { StoriesCallbacks(this) }

    private val labelsCallbacks: LabelsCallbacks by lazy { LabelsCallbacks(this) }

    private val highlightsCallbacks: HighlightsCallbacks by lazy { HighlightsCallbacks(this) }

    /**
     * Kept nullable because the LiveData observers may fire before or after the adapter exists; a
     * null adapter makes those updates no-ops.
     */
    private var postAdapter: TimelineAdapter3? = null

    /**
     * Returns the companion's constant "TimelineFragment".
     */
    override fun getScreenName() = SCREEN_NAME

    /**
     * Scoped to this fragment's own viewModelStore, so the same TimelineViewModel survives
     * configuration changes but is not shared with the activity or sibling fragments.
     */
    override fun createViewModel(): BaseLFViewModel =
        ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[TimelineViewModel::class]

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates without attaching to the container, as Fragment views must be; the fragment
        // manager adds the root itself.
        return inflater.inflate(R.layout.fragment_timeline, container, false).let {
            // The binding is stored before the root is returned so onViewCreated can read it.
            FragmentTimelineBinding.bind(it).also { b ->
                binding = b
            }.root
        }
    }

    /**
     * Wires the list, then registers the observers, all tied to viewLifecycleOwner so they stop
     * when the view is destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let { b ->
            with(b.timelineFeedList) {
                // A GridLayoutManager with 3 spans; the cast on the next line relies on
                // createLayoutManager returning that type.
                layoutManager = createLayoutManager()
                (layoutManager as GridLayoutManager).apply {
                    // TimelineSpanSizeLookup receives both the RecyclerView and the fragment, so
                    // it can decide per position how many of the 3 spans an item fills, for
                    // example full-width posts versus grid tiles.
                    spanSizeLookup = TimelineSpanSizeLookup(this@with, this@TimelineFragment)
                }
                // layoutManager was assigned two lines above, so the !! does not throw here.
                addOnScrollListener(
                    PagingScrollListener(this@TimelineFragment, layoutManager!!)
                )
                /* comes in with EndlessScrollListener2 (left out: another class under that name: the build's EndlessScrollListener2 is the lists' abstract load-more base on a layout manager alone, and the feed pages through PagingScrollListener above)
                addOnScrollListener(
                    EndlessScrollListener2(this, layoutManager)
                )
                */
                // Kept in a field so the LiveData observers below can reach it. The adapter is
                // built here, after the lateinit players above must already be set.
                postAdapter = createAdapter()
                adapter = postAdapter
            }
            // A user pull asks the view model to reload; the spinner is switched off by the
            // isRefreshing observer below, not here.
            b.swipeToRefreshTimeline.setOnRefreshListener {
                viewModel.reloadFeed()
            }
        }

        with(viewModel) {
            // Drives the swipe spinner from the view model, so both pull-to-refresh and
            // refreshTimeline end the same way.
            isRefreshing.observe(viewLifecycleOwner) {
                binding?.swipeToRefreshTimeline?.isRefreshing = it
            }

            // submitList hands the list to the adapter, which replaces what it shows; handlers
            // that post to feedItemsLiveData reach the screen through this observer.
            feedItems.observe(viewLifecycleOwner) {
                postAdapter?.submitList(it)
            }

            // The next page is asked for only while no load is running (PagingScrollListener kind 18).
            state.observe(viewLifecycleOwner) {
                hasLoaded = it == true
            }

            // The view state carries the grid toggle, selected tab and search term that the
            // adapter uses for rendering.
            viewState.observe(viewLifecycleOwner) {
                postAdapter?.setViewState(it)
            }

            // Any page emission forces a full rebind of the adapter, whatever the page value is.
            pageSubject.observe(viewLifecycleOwner) {
                postAdapter?.notifyDataSetChanged()
            }

            // Forwards the loading counter to the adapter's bottom loading indicator.
            loadingCounter.observe(viewLifecycleOwner) {
                postAdapter?.setIsBottomLoading(it)
            }

            // Highlights reach the adapter separately from the feed list.
            highlightsSource.observe(viewLifecycleOwner) {
                postAdapter?.setHighlights(it)
            }

            // A post's Edit post or Repost (onEvent) opens it in the create-post screen.
            postToEdit.observe(viewLifecycleOwner, ObserverAdapter(5, TimelineEventHandler(this@TimelineFragment, 5)::invoke))
        }
    }

    /**
     * The view-state toggle in the feed header switches between grid and list media modes.
     */
    override fun onViewStateClicked() {
        toggleVideoStore()
    }

    private fun toggleVideoStore() {
        val viewModel = viewModel
        // When the view state has never been set, a default TimelineMediaViewModeUiState is used,
        // so the first toggle flips the default's isGridViewEnabled.
        val state = (viewModel.viewState.value ?: TimelineMediaViewModeUiState())
        val enabled = !state.isGridViewEnabled
        // settingsSource is cleared before the new state is published, matching onSortChanged,
        // which also clears it on a mode change.
        viewModel.settingsSource = null
        // Set with value rather than postValue, so the change applies synchronously on the main
        // thread before the preference write below.
        viewModel.viewState.value = state.copy(isGridViewEnabled = enabled)
        // Persists the new flag under "key.viewstate.videostore" with apply(), which writes to
        // disk asynchronously.
        viewModel.viewStateStore.preferences.edit().putBoolean("key.viewstate.videostore", enabled).apply()
    }

    /**
     * Builds the adapter with the fragment as most of its listeners plus the players and helper
     * callbacks. The trailing lambda reads the current user from the view model each time the
     * adapter calls it, not once at creation.
     */
    private fun createAdapter(): TimelineAdapter3 {
        val viewModel = viewModel
        return TimelineAdapter3(
            requireContext(),
            this,
            this,
            this,
            this,
            this,
            this,
            this,
            this,
            this,
            this.mediaPlayerManager,
            this.mediaPlaybackBehavior,
            this.storiesCallbacks,
            this.labelsCallbacks,
            this.highlightsCallbacks,
            this,
            this,
            this
        ) { viewModel.getCurrentUserModel() }
    }

    /**
     * Opens the sales dialog for the post, passing the whole PostModel as a Parcelable under
     * ".salesPost.key".
     */
    override fun onPostReport(postModel: PostModel) {
        PostSalesDialogFragment().apply {
            arguments = Bundle().also {
                it.putParcelable(".salesPost.key", postModel)
            }
        }.show(childFragmentManager, "timeline.post.sales.dialog.tag")
    }

    /**
     * Drops the view model observers and the binding before calling super; after binding is null,
     * refreshTimeline and scrollToTop do nothing.
     */
    override fun onDestroyView() {
        with(viewModel) {
            isRefreshing.removeObservers(this@TimelineFragment)
            feedItems.removeObservers(this@TimelineFragment)
            pageSubject.removeObservers(this@TimelineFragment)
            highlightsSource.removeObservers(this@TimelineFragment)
            viewState.removeObservers(this@TimelineFragment)
        }
        binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        // Pauses playback before super.onPause so media stops as soon as the fragment leaves the
        // foreground.
        mediaPlaybackBehavior.pause()
        super.onPause()
    }

    private fun createLayoutManager(): GridLayoutManager {
        // Three columns; the span-size lookup set in onViewCreated decides how many columns each
        // item takes.
        return GridLayoutManager(requireContext(), 3)
    }

    override fun onCreatePostClick() {
        // Players are paused before pushing the create-post screen so no feed media keeps playing
        // under it.
        mediaPlayerManager.pauseAll()
        FragmentNavigator.pushSlideRight(
            fragment = this,
            addedFragment = CreatePostFragment(),
            tag = "CreatePostScreen"
        )
    }

    /**
     * Only the full-screen branch pauses players first; the dialog branch leaves them as they are.
     */
    override fun onPostRepost(postModel: PostModel) {
        // Audio and video posts open a details dialog in place. Other posts push a full
        // PostDetailsFragment.
        // DetailsDialogFragment.create is MultiTypeHelper's createPostFragment under another name, same arguments.
        if (postModel.isAudio || postModel.isVideo) {
            // Missing reactions or comments are replaced by zero-count objects, so the dialog gets
            // non-null values.
            MultiTypeHelper.createPostFragment(
                postModel.id,
                postModel.reactions ?: PostReaction(0),
                postModel.comments ?: PostComments(0),
                postModel.reacted,
                postModel.shortUrl,
                postModel.isPostExpired()
            ).show(childFragmentManager, "timeline.post.details.dialog.tag")
        } else {
            mediaPlayerManager.pauseAll()
            // The comment id is null and the video-store flag false, so the details screen opens
            // on the post itself in the plain timeline context.
            val fragment = PostDetailsFragment().apply {
                arguments = Bundle().also {
                    it.putParcelable(".timelinePost.key", postModel)
                    it.putString(".timelineCommentId.key", null)
                    it.putBoolean(".isVideoStorePost.key", false)
                }
            }
            FragmentNavigator.pushSlideRight(
                fragment = this,
                addedFragment = fragment,
                tag = "PostDetailsFragmentTag"
            )
        }
    }

    override fun onPostComment(postModel: PostModel) {
        val entityId = postModel.id
        // A post with no reactions object still opens the sheet, with PostReaction(0).
        val reactions = postModel.reactions ?: PostReaction(0)

        PostReactionsBottomSheet().apply {
            arguments = Bundle().also {
                it.putString(".reactionsObjectId.key", entityId)
                it.putParcelable(".reactions.key", reactions)
            }
        }.show(childFragmentManager, "timeline.post.reactions.dialog.tag")
    }

    /**
     * Opens the post's video in MediaContentActivity; posts without a video URL return at once and
     * nothing opens.
     */
    override fun onPostShare(postModel: PostModel) {
        val videoUrl = postModel.videoObject?.videoUrl ?: return
        // In photos/videos mode the viewer gets every video URL from the current feed, so the user
        // can move between them.
        if (viewModel.viewState.value?.isPhotosOrVideos == true) {
            // Only video posts with a URL are kept. For example, a feed of [video A, photo, video
            // B] gives [A, B].
            val mediaUrls = viewModel.feedItems.value
                ?.filter { it.timeline?.isVideo == true }
                ?.mapNotNull { it.timeline?.videoObject?.videoUrl }
                ?: emptyList()
            val urls = mediaUrls as ArrayList<String>
            val intent = Intent(requireContext(), MediaContentActivity::class.java)
            // The selected index is the position of this post's URL in the filtered list: clicking
            // B in the example above passes 1, and a URL not in the list gives -1.
            intent.putExtra("mca.selectedVideoUrl.key", urls.indexOf(videoUrl))
            intent.putStringArrayListExtra("mca.videoUrl.key", urls)
            startActivity(intent)
        } else {
            // Outside photos/videos mode the viewer opens on this single video.
            startActivity(MediaContentActivity.newIntent(requireContext(), videoUrl))
        }
    }

    /**
     * Same arguments and tag as the full-screen branch of onPostRepost, but here for every post
     * type.
     */
    override fun onPostLike(postModel: PostModel) {
        mediaPlayerManager.pauseAll()
        val fragment = PostDetailsFragment().apply {
            arguments = Bundle().also {
                it.putParcelable(".timelinePost.key", postModel)
                it.putString(".timelineCommentId.key", null)
                it.putBoolean(".isVideoStorePost.key", false)
            }
        }
        FragmentNavigator.pushSlideRight(
            fragment = this,
            addedFragment = fragment,
            tag = "PostDetailsFragmentTag"
        )
    }

    override fun shareCampaignUrl(campaignUrl: String?) {
        val url = getString(R.string.timeline_share_campaign_url)
        // A null campaign URL is shared as an empty string, after the localized text.
        viewModel.userRepository.shareText(url, campaignUrl.orEmpty())
    }

    override fun onDiscountsUnavailable() {
        // A missing logged-in user name leaves an empty user name at the end of the shared link.
        val username: String = viewModel.sessionPrefs.getLoggedInUserName().orEmpty()
        val url = getString(R.string.timeline_share_bundle_url)
        viewModel.userRepository.shareText(url, "https://www.fanpage.example/${username}")
    }

    /**
     * Deletion runs only from the confirmation listener, so dismissing the dialog leaves the
     * bundle as it is.
     */
    override fun confirmDeleteBundle(bundleId: Int) {
        val messageTitle: String = getString(R.string.bundle_delete_message_title)
        val messageBody: String = getString(R.string.bundle_delete_message_text)
        val actionText: String = getString(R.string.yes_button)
        ConfirmationDialogFragment().apply {
            arguments = Bundle().also {
                it.putString("mdf.titleArgument.key", messageTitle)
                it.putString("mdf.messageArgument.key", messageBody)
                it.putSerializable("mdf.actionArgument.key", ConfirmAction.DELETE)
                it.putString("mdf.positiveButtonTextArgument.key", actionText)
                // The negative button text is null here, so the dialog decides how, or whether, to
                // show that button.
                it.putString("mdf.negativeButtonTextArgument.key", null)
            }
            // The listener captures bundleId, so the id that was confirmed is the one deleted.
            listener = ConfirmationDialogListener {
                this@TimelineFragment.viewModel.deleteBundle(bundleId)
            }
        }.show(childFragmentManager, "delete.bundle.confirmation.tag")
    }

    /**
     * Same confirmation pattern as confirmDeleteBundle, with the STOP action and the promotion id
     * captured in the listener.
     */
    override fun confirmStopPromotion(promoId: String) {
        val messageBody: String = getString(R.string.campaign_promo_stop_message_text)
        val messageTitle: String = getString(R.string.campaign_promo_stop_message_title)
        val actionText: String = getString(R.string.stop_text)
        ConfirmationDialogFragment().apply {
            arguments = Bundle().also {
                it.putString("mdf.titleArgument.key", messageTitle)
                it.putString("mdf.messageArgument.key", messageBody)
                it.putSerializable("mdf.actionArgument.key", ConfirmAction.STOP)
                it.putString("mdf.positiveButtonTextArgument.key", actionText)
                it.putString("mdf.negativeButtonTextArgument.key", null)
            }
            listener = ConfirmationDialogListener {
                this@TimelineFragment.viewModel.stopPromotion(promoId)
            }
        }.show(childFragmentManager, "stop.promo.confirmation.tag")
    }

    override fun onTagSelected(userNameTag: String) {

    }

    override fun onMentionSelected(mention: String) {

    }

    /**
     * A null reaction defaults to "like" before toggling.
     */
    override fun onLinkClick(objectId: String, reaction: String?) {
        viewModel.toggleReaction(objectId, reaction ?: "like")
    }

    override fun onUrlClick(url: String) {
        // The clicked URL is passed to toggleReaction as the object id, with the "like" reaction.
        viewModel.toggleReaction(url, "like")
    }

    /**
     * Applies the user's poll vote to the local feed before asking the view model to record it, so
     * the choice shows without waiting for a reload.
     */
    override fun onMentionClick(objectId: String, postId: String) {
        val viewModel = viewModel
        // Only the item whose id equals postId is rebuilt; other items are reused unchanged.
        val list = viewModel.getFeedItems().map {
            if (it.id == postId) {
                // The rebuilt item keeps its id and tag visibility, takes the timeline with the
                // vote applied, and sets grid mode from the current photos/videos flag.
                DisplayablePost(
                    it.id,
                    it.timeline?.withOwnPollVote(objectId),
                    tagsReleaseFormsVisible = it.tagsReleaseFormsVisible,
                    isGridViewMode = viewModel.viewState.value?.isPhotosOrVideos == true
                )
            } else {
                it
            }
        }
        // postValue delivers on the main thread later, so the feedItems observer may see this list
        // after the vote call below has started.
        viewModel.feedItemsLiveData.postValue(list)

        viewModel.voteOnPoll(postId, objectId)
    }

    /**
     * Shares the post id after the localized post-share text.
     */
    override fun onHashtagClick(postId: String) {
        val url = getString(R.string.timeline_share_post_url)
        viewModel.userRepository.shareText(url, postId)
    }

    /**
     * Offers durations taken from the first bundle item in the feed. If there is no such item, or
     * it has no bundles, the dialog gets an empty array.
     */
    override fun openSubscriptionDialog() {
        // The subscription-bundle dialog (PriceFragment, on these cbdf keys): the months of the bundles the
        // feed shows are taken.
        val bundles = viewModel.feedItemsLiveData.value?.firstOrNull { it.isBundleItem() }?.displayableBundles
        // listOfNotNull skips missing bundles. For example, a first bundle of 3 months, no second
        // bundle and a third of 12 months gives [3, 12].
        val durations: IntArray = listOfNotNull(bundles?.firstBundle, bundles?.secondBundle, bundles?.thirdBundle)
            .map { it.monthsNumber }.toIntArray()
        val price = viewModel.subscriptionPrice
        PriceFragment().apply {
            arguments = Bundle().also {
                it.putDouble("cbdf.subscriptionPriceArgument.key", price)
                it.putIntArray("cbdf.durationOptionsArgument.key", durations)
            }
            // The view model acts as the dialog's presenter, so the dialog's actions go straight
            // to it.
            presenter = this@TimelineFragment.viewModel
        }.show(childFragmentManager, "create.bundle.tag")
    }

    override fun openCampaigns() {
        FragmentNavigator.pushSlideRight(
            fragment = this,
            addedFragment = TimelineShowCampaignsFragment(),
            tag = "TimelineShowCampaignsFragment"
        )
    }

    /**
     * Opens the campaign form with the view model's private-promo flag, sliding it up after
     * pausing players.
     */
    override fun showCampaignFragment() {
        mediaPlayerManager.pauseAll()
        // The campaign form (CreateCampaignFragment, which reads the same key).
        val isPrivate = viewModel.isPrivatePromo
        val fragment = CreateCampaignFragment().apply {
            arguments = Bundle().also {
                it.putBoolean("privateCampaign.key", isPrivate)
            }
        }
        FragmentNavigator.pushSlideUp(
            fragment = this,
            addedFragment = fragment,
            tag = "TimelineCampaignFragmentTag"
        )
    }

    /**
     * Posts a new state only when the filter really changes, so repeated identical filters cause
     * no extra emissions. A null filter is stored as null.
     */
    override fun setTimelineFilter(filter: String?) {
        val viewModel = viewModel
        val state = (viewModel.viewState.value ?: TimelineMediaViewModeUiState())
        if (filter != state.mediaSearchTerm) {
            // postValue means the state updates asynchronously; viewState.value keeps the old
            // filter until then.
            viewModel.viewState.postValue(state.copy(mediaSearchTerm = filter))
        }
    }

    /**
     * Switching tabs clears the media search term to "" and resets settingsSource. Choosing the
     * tab that is already selected does nothing.
     */
    override fun onSortChanged(selectedItemIndex: ContentTab) {
        val viewModel = viewModel
        val state = (viewModel.viewState.value ?: TimelineMediaViewModeUiState())
        if (state.selectedTab != selectedItemIndex) {
            viewModel.settingsSource = null
            viewModel.viewState.postValue(
                state.copy(
                    selectedTab = selectedItemIndex,
                    mediaSearchTerm = ""
                )
            )
        }
    }

    override fun onDiscountsChanged(discounts: UserDiscounts) {
        /* comes in with the subscription-bundle dialog, PriceFragment on these cbdf keys (left out: nothing calls onDiscountsChanged, the bundle rows open only openSubscriptionDialog; BundleCreationListener, subscriptionDurations and the view model's updateBundle stand in no file)
        val discount = discounts.discount.toInt()
        val monthsNumber = discounts.monthsNumber
        val price = viewModel.subscriptionPrice
        val durations: IntArray = viewModel.subscriptionDurations.toIntArray()
        CreateBundleFragment().apply {
            arguments = Bundle().also {
                it.putInt("cbdf.discountArgument.key", discount)
                it.putInt("cbdf.durationArgument.key", monthsNumber)
                it.putDouble("cbdf.subscriptionPriceArgument.key", price)
                it.putIntArray("cbdf.durationOptionsArgument.key", durations)
            }
            listener = BundleCreationListener {
                this@TimelineFragment.viewModel.updateBundle(it)
            }
        }.show(childFragmentManager, "create.bundle.tag")
        */
    }

    override fun openMassMessage(discounts: UserDiscounts?) {
        /* comes in with NewMassMessageFragment (left out: nothing calls openMassMessage: the bundle row's message action, its one caller, stands in no file, and the timeline's bundle rows open only the subscription dialog; NewMassMessageFragment is in no file, the mass message screen's newScheduledPostDialog(subscriptionBundle =) would take its place)
        FragmentNavigator.pushSlideRight(
            fragment = this,
            addedFragment = NewMassMessageFragment.newInstance(discounts = discounts),
            tag = "MassMessageFragment"
        )
        */
    }

    /**
     * Positions other than -999 are passed as they are to filterByLabel.
     */
    override fun onPositionChanged(position: Int) {
        // -999 stands for the "view all" entry
        if (position == -999) {
            viewModel.reloadFeed()
            return
        }
        viewModel.filterByLabel(position)
    }

    /**
     * Opens the highlight bottom dialog; the parameters carry a highlight's id, cover and title
     * although the method is named onMessage.
     */
    override fun onMessage(
        postId: String,
        coverUrl: String,
        text: String,
        stories: ArrayList<*>?
    ) {
        // A null list becomes empty; each element is cast to Parcelable, so an element that is not
        // Parcelable throws ClassCastException.
        val selectedStory = ArrayList<Parcelable>(stories.orEmpty().map { it as Parcelable })
        HighlightBottomDialogFragment().apply {
            arguments = Bundle().also {
                it.putString("highlightId.key", postId)
                it.putString("highlightCoverUrl.key", coverUrl)
                it.putString("highlightTitle.key", text)
                it.putParcelableArrayList("highlightStories.key", selectedStory)
            }
        }.show(childFragmentManager, "HighlightDialogFragment")
    }

    /**
     * Uses the same four keys as onMessage's dialog, but opens the edit screen as a slide-up
     * fragment.
     */
    override fun onHighlightEditClicked(stories: List<StoryItemModel>, highlightId: String, coverUrl: String, title: String) {
        FragmentNavigator.pushSlideUp(
            fragment = this,
            addedFragment = EditHighlightFragment().apply {
                arguments = bundleOf(
                    "highlightId.key" to highlightId,
                    "highlightCoverUrl.key" to coverUrl,
                    "highlightTitle.key" to title,
                    "highlightStories.key" to ArrayList(stories)
                )
            },
            tag = "EditHighlightFragment"
        )
    }

    /**
     * The String-id overload of the view model's removeHighlight; removeHighlight below uses the
     * Int overload.
     */
    override fun onHighlightDeleteClicked(highlightId: String) {
        viewModel.removeHighlight(highlightId)
    }

    /**
     * Only the stories are passed; highlightId, coverUrl and title are not sent to the gallery.
     */
    override fun onHighlightViewClicked(highlightId: String, coverUrl: String, title: String, stories: List<StoryItemModel>) {
        FragmentNavigator.pushSlideUp(
            fragment = this,
            addedFragment = StoriesGalleryFragment().apply {
                arguments = bundleOf("highlightStories.key" to ArrayList(stories))
            },
            tag = "StoriesGalleryFragment"
        )
    }

    /**
     * Loads the next highlights page from the view model's currentPage; a value of -1 skips the
     * load.
     */
    override fun onComplete() {
        val viewModel = viewModel
        val nextPage = viewModel.currentPage
        if (nextPage != -1) {
            viewModel.loadHighlightsPage(nextPage)
        }
    }

    override fun removeHighlight(highlightId: Int) {
        val viewModel = viewModel
        viewModel.removeHighlight(highlightId)
    }

    /**
     * The fragment tag stays "AddToHighlightsMainDialogFragment", so lookups by that tag still
     * find this screen.
     */
    override fun onClosed() {
        // The new-highlight tile opens AddHighlightFragment (named AddToHighlightsMainDialogFragment here before).
        FragmentNavigator.pushSlideUp(
            fragment = this,
            addedFragment = AddHighlightFragment(),
            tag = "AddToHighlightsMainDialogFragment"
        )
    }

    override fun onAutomationOption(type: AutomationType) {
        when (type) {
            AutomationType.KEYWORDS -> {
                /* comes in with AppNavigator.openKeywords (left out: no file holds the keywords screen)
                viewModel.userRepository.openKeywords()
                */
            }

            // Opens the automations screen through the activity held by the user repository; if
            // that returns null, nothing happens.
            AutomationType.MESSAGE_AUTOMATION -> {
                viewModel.userRepository.getActivity()?.let {
                    FragmentNavigation.addFragmentSlideRight(
                        it,
                        MessageAutomationsFragment(),
                        "MessagesAutomationsFragment"
                    )
                }
            }
        }
    }

    /**
     * Handles the choice made in MoreOptionsDialogFragment, which onPostSettingsChanged and
     * showHideOptions open. objectId is a post id, or an announcement id for HIDE_POST.
     */
    override fun onEvent(eventType: MenuItemType, objectId: String) {
        when (eventType) {
            MenuItemType.TAGS_AND_RELEASE_FORMS -> {
                val post = viewModel.getFeedItems().firstOrNull { it.id == objectId }
                val tagReleaseForms = post?.timeline?.tagsReleaseForms ?: emptyList()
                // Turns the post's mixed tags into string ids: creator tags keep their id, release
                // forms have their id converted with toString. For example, [creator tag "u1",
                // release form 42] gives ["u1", "42"].
                val list = tagReleaseForms.map {
                    when (it) {
                        is AddonsTagReleaseForm.AddonsCreatorTag -> it.id
                        is AddonsTagReleaseForm.AddonsReleaseForm -> it.id.toString()
                    }
                }

                AppNavigator.openTagsAndReleaseForms(viewModel.userRepository, ArrayList(list), objectId, 0)
            }

            MenuItemType.PIN_POST, MenuItemType.UNPIN_POST -> {
                val post = viewModel.getFeedItems().firstOrNull { it.id == objectId }
                if (post != null) {
                    // A post with no timeline counts as unpinned, so the action pins it.
                    val isPinned = post.timeline?.pinned == true
                    val update = !isPinned
                    // The same flag goes to the server call and to the local rebuild, so a pinned
                    // post (true) sends false to both.
                    viewModel.pinPost(objectId, update)
                    viewModel.rebuildFeed(objectId, update)
                }
            }

            MenuItemType.EDIT_POST, MenuItemType.REPOST -> {
                val post = viewModel.getFeedItems().firstOrNull { it.id == objectId }
                if (post != null) {
                    // Setting postToEdit triggers the observer registered in onViewCreated; a post
                    // not in the feed sets nothing.
                    viewModel.postToEdit.value = post.timeline
                }
            }

            MenuItemType.DELETE_POST -> {
                val message = getString(R.string.timeline_delete_post_text)
                val title = getString(R.string.timeline_delete_post_title)
                MessageDialogFragment().apply {
                    this.arguments = Bundle().also {
                        it.putString("mdf.titleArgument.key", title)
                        it.putString("mdf.messageArgument.key", message)
                        // Unlike the confirmation dialogs, the button texts go in as string
                        // resource ids with putInt, under the same key names.
                        it.putInt("mdf.positiveButtonTextArgument.key", R.string.timeline_post_option_delete)
                        it.putInt("mdf.negativeButtonTextArgument.key", R.string.cancel_button)
                    }
                    // DialogCallback's kind 2: the view model deletes the post.
                    this.listener = DialogCallback(objectId, 2, this@TimelineFragment.viewModel)
                }.show(childFragmentManager, "")
            }

            MenuItemType.HIDE_POST -> {
                val viewModel = viewModel
                // Remembers the hidden announcement under its id plus ".announcement.key", so it
                // can be recognised after a reload.
                viewModel.viewStateStore.preferences.edit()
                    .putBoolean(objectId + ".announcement.key", true)
                    .apply()
                // Only announcement items with that id are removed; a regular post that shares the
                // id stays.
                val list = viewModel.getFeedItems().filterNot {
                    it.isAnnouncementItem() && it.announcement?.id == objectId
                }
                viewModel.feedItemsLiveData.postValue(list)
            }

            else -> AppLogger.instance.error("Menu Option $eventType not handled")
        }
    }

    /**
     * In photos/videos mode indexOfMedia is not used; the gallery opens at the post's position
     * among photo posts. In list mode it picks the image inside the post.
     */
    override fun onPostMediaClick(model: PostModel, indexOfMedia: Int) {
        mediaPlayerManager.pauseAll()
        if (viewModel.viewState.value?.isPhotosOrVideos == true) {
            // The photos grid's gallery (TimelinePhotosGalleryFragment), a pager over the photo posts.
            // Only photo posts are kept, in feed order. Their positions therefore differ from feed
            // positions.
            val mediaContent = viewModel.feedItems.value?.mapNotNull {
                val timeline = it.timeline
                if (timeline?.isPhoto == true) {
                    timeline
                } else {
                    null
                }
            } ?: emptyList()
            val fragment = TimelinePhotosGalleryFragment()
            fragment.photos = mediaContent
            // indexOf relies on PostModel equality. For example, a feed of [photo P1, video V,
            // photo P2] gives [P1, P2], and clicking P2 starts at 1.
            fragment.initialPosition = mediaContent.indexOf(model)
            FragmentNavigator.pushFade(
                fragment = this,
                addedFragment = fragment,
                tag = "PostPagerImageDetailsTag"
            )
        } else {
            val fragment = TimelineGalleryFragment().apply {
                arguments = Bundle().also {
                    // The scheduled flag is false because these posts come from the live feed.
                    it.putParcelable(".timeline.post.key", model)
                    it.putInt(".timeline.selected.image.key", indexOfMedia)
                    it.putBoolean(".timeline.is.scheduled.key", false)
                }
            }
            FragmentNavigator.pushFade(
                fragment = this,
                addedFragment = fragment,
                tag = "PostImageDetailsTag"
            )
        }
    }

    /**
     * Opens the URL through FragmentNavigation with the host activity; requireActivity throws if
     * the fragment is detached.
     */
    override fun onProfileClick(url: String) {
        FragmentNavigation.openUrl(requireActivity(), url)
    }

    override fun onPollOptionsLoaded(postId: String, options: List<Int>) {
        // The labels sheet (ViewPostLabelsFragment) for the post's labels.
        val labelIds = ArrayList(options)
        // The label ids are copied into an ArrayList because putIntegerArrayList takes an
        // ArrayList<Integer>. The sheet opens in view mode for a published post (both flags
        // false).
        ViewPostLabelsFragment().apply {
            arguments = Bundle().also {
                it.putIntegerArrayList("LabelsIds.Key", labelIds)
                it.putString("PostId.key", postId)
                it.putBoolean("IsForCreatePost.Key", false)
                it.putBoolean("IsScheduledPost.Key", false)
            }
        }.show(childFragmentManager, "LabelsBottomDialogFragment")
    }

    /**
     * Sets the spinner by hand because setting isRefreshing from code does not call the swipe
     * listener; the isRefreshing observer clears it when loading ends.
     */
    override fun refreshTimeline() {
        binding?.let {
            it.swipeToRefreshTimeline.isRefreshing = true
        }
        viewModel.reloadFeed()
    }

    /**
     * Jumps straight to the first item without smooth scrolling; does nothing when the view is
     * gone.
     */
    override fun scrollToTop() {
        binding?.let {
            it.timelineFeedList.scrollToPosition(0)
        }
    }

    override fun openAddToStory() {
        FragmentNavigator.pushSlideUp(
            fragment = this,
            addedFragment = AddToStoryDialogFragment(),
            tag = "AddToStoryBottomSheetDialog"
        )
    }

    override fun openStoriesGallery() {
        FragmentNavigator.pushSlideUp(
            fragment = this,
            addedFragment = StoriesGalleryFragment(),
            tag = "StoriesGalleryFragment"
        )
    }

    /**
     * Opens the voters dialog for one poll option of the given post.
     */
    override fun onPollOptionClick(option: PostPollOption, postId: String) {
        PollVotersDialogFragment().apply {
            arguments = bundleOf(
                ".postPollOption.key" to option,
                ".postId.key" to postId
            )
        }.show(childFragmentManager, ".poll.voters.dialog.tag")
    }

    override fun onUserTagClick(view: View, userNameTag: String) {
        /* comes in with UserTagPopup (left out: nothing calls the feed's onUserTagClick: PostLongClickListener, the one caller of that name, no file creates, and it calls PostActionListener's; UserTagPopup is in no file)
        UserTagPopup.show(this, view, userNameTag) {
            this.viewModel.openProfileUrl(userNameTag)
        }
        */
    }

    /**
     * A hidden fragment keeps running under show/hide transactions, so playback is paused here;
     * nothing in this method resumes it when the fragment is shown again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        AppLogger.instance.debug("Timeline fragment hidden: $hidden")
        if (hidden) {
            mediaPlaybackBehavior.pause()
        }
    }

    /**
     * Builds the post's options menu as two sections, with the delete action kept alone in the
     * second.
     */
    override fun onPostSettingsChanged(
        isPinned: Boolean,
        isPollVisible: Boolean,
        isScheduled: Boolean,
        postId: String,
    ) {
        // Scheduled posts get no pin entry; otherwise the entry is the opposite of the current pin
        // state.
        val pinOption: List<MenuItemType> = if (isScheduled) {
            emptyList()
        } else {
            listOf(if (isPinned) MenuItemType.UNPIN_POST else MenuItemType.PIN_POST)
        }
        // Scheduled posts offer REPOST where published posts offer EDIT_POST.
        val editOrRepostOption = listOf(
            if (isScheduled) MenuItemType.REPOST else MenuItemType.EDIT_POST
        )
        val tagsOption: List<MenuItemType> = if (isPollVisible) {
            listOf(MenuItemType.TAGS_AND_RELEASE_FORMS)
        } else {
            emptyList()
        }
        val dangerSection = listOf(
            MenuItemType.DELETE_POST
        )
        // For example, isPinned=false, isPollVisible=true, isScheduled=false gives [[PIN_POST,
        // EDIT_POST, TAGS_AND_RELEASE_FORMS], [DELETE_POST]].
        val menuItems = listOf(
            pinOption.plus(editOrRepostOption).plus(tagsOption),
            dangerSection
        )
        val options = MoreOptionsMenu(
            postId = postId,
            menu = menuItems
        )
        MoreOptionsDialogFragment().apply {
            arguments = Bundle().also {
                it.putParcelable("moreOptionsMenu.key", options)
            }
        }.show(childFragmentManager, "timeline.post.actions.dialog.tag")
    }

    /**
     * A one-section menu holding HIDE_POST, shown with the same dialog tag as the full post menu.
     */
    override fun showHideOptions(postId: String) {
        val options = MoreOptionsMenu(
            postId = postId,
            menu = listOf(
                listOf(MenuItemType.HIDE_POST),
            )
        )
        MoreOptionsDialogFragment().apply {
            arguments = Bundle().also {
                it.putParcelable("moreOptionsMenu.key", options)
            }
        }.show(childFragmentManager, "timeline.post.actions.dialog.tag")
    }

    override fun hidePost(postId: String) {
        val viewModel = viewModel
        // Unlike HIDE_POST in onEvent, the preference key here is the bare post id.
        viewModel.viewStateStore.preferences.edit().putBoolean(postId, true).apply()
        // Removes every feed item with this id, whatever its type.
        val list = viewModel.getFeedItems().filter { it.id != postId }
        viewModel.feedItemsLiveData.postValue(list)
    }

    override fun postNotCreatedError() {
    }

    override fun onHandleMenuAction(id: String) {
        // Unknown ids fall through the when and do nothing.
        when (id) {
            "go.live.item.id" -> {
                // On devices limited to armeabi, both live options show the not-available dialog
                // and return before opening anything.
                if (DeviceRestrictionCheck.isArmeabiOnly()) {
                    showFeatureNotAvailable()
                    return
                }
                val viewModel = viewModel
                // The flag is read from the session's primary preferences under ".streamOnNgs.key"
                // and defaults to false when unset.
                viewModel.userRepository.openGoLive(
                    viewModel.sessionPrefs.primary.getBoolean(".streamOnNgs.key", false)
                )
            }

            "start.cam.jam.item.id" -> {
                if (DeviceRestrictionCheck.isArmeabiOnly()) {
                    showFeatureNotAvailable()
                    return
                }
                // This entry passes false instead of reading the stored flag.
                viewModel.userRepository.openGoLive(false)
            }

            "post.labels.item.id" -> {
                FragmentNavigator.pushSlideRight(
                    fragment = this@TimelineFragment,
                    addedFragment = PostLabelsFragment(),
                    tag = "PostLabelsFragment"
                )
            }

            "start.promotion.item.id" -> showCampaignFragment()

            "add.subscription.item.id" -> {
                // Opens the same subscription dialog as the bundle rows.
                openSubscriptionDialog()
            }
        }
    }

    /**
     * A message dialog with a close button only; no listener is set, so closing it just dismisses
     * it.
     */
    private fun showFeatureNotAvailable() {
        val message = getString(R.string.go_live_feature_not_available_on_device)
        val title = getString(R.string.feature_not_available_on_device_title)
        MessageDialogFragment().apply {
            this.arguments = Bundle().also {
                it.putString("mdf.titleArgument.key", title)
                it.putString("mdf.messageArgument.key", message)
                it.putInt("mdf.positiveButtonTextArgument.key", R.string.close_button)
            }
        }.show(childFragmentManager, "feature.not.available.tag")
    }

    companion object {
        /**
         * The value getScreenName reports.
         */
        const val SCREEN_NAME = "TimelineFragment"
    }
}

/*
 * Shows one scheduled post, passed in the arguments as a post event with its date, as a one-row
 * timeline list, and offers edit, post-now and delete for it. onViewCreated builds the toolbar
 * title, list and adapter from the arguments. onStart turns the event into the view model's post
 * details and registers the LiveData observers once, and onDestroyView removes them again. onEvent
 * handles the options menu: delete and post-now go through a confirmation dialog whose result
 * reaches onConfirmed and the view model, while edit asks the view model for the post and hands it
 * on when postForEditingLive delivers it. A delete or post-now response closes the screen through
 * the back dispatcher, and most callbacks the timeline adapter demands are answered with no-ops.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseLFViewModel
import com.valvodor.loyalfanscreator.commonlib.model.LocalDateTimeModel
import com.valvodor.loyalfanscreator.data.model.response.DeleteScheduledPostResponse
import com.valvodor.loyalfanscreator.data.model.response.PostNowScheduledPostResponse
import com.valvodor.loyalfanscreator.data.model.response.PostEventObject
import com.valvodor.loyalfanscreator.data.model.response.toDisplayablePost
import com.valvodor.loyalfanscreator.model.view.timeline.DisplayablePost
import com.valvodor.loyalfanscreator.model.view.timeline.DisplayablePostDetails
import com.valvodor.loyalfanscreator.postlib.model.PostModel
import com.valvodor.loyalfanscreator.postlib.model.PostPollOption
import com.valvodor.loyalfanscreator.ui.activity.media.MediaContentActivity
import com.valvodor.loyalfanscreator.usersettingslib.response.UserDiscounts
import com.valvodor.loyalfanscreator.viewmodel.calendar.ScheduledPostDetailsViewModel
import kotlinx.coroutines.launch

class ScheduledPostDetailsFragment : LFViewModelFragment<ScheduledPostDetailsViewModel>(),
    TimelineCallbacks,
    PostDetailsListener,
    ConfirmationDialogListener,
    Flushable,
    MaintenanceCallbacks,
    BundleCallbacks,
    PromoCallbacks,
    DiscountListener,
    PostingCallbacks,
    AnnouncementCallbacks,
    HighlightsTabCallbacks,
    ContentSortCallbacks,
    ContentFilterCallbacks,
    MediaContentPlayer,
    PositionListener,
    ClientCallback,
    ActionCallback2,
    InfoTipCallbacks,
    StringEventListener,
    StatusListener {

    /**
     * Must be set before onViewCreated, since the adapter is built with it there and
     * onPostMediaClick pauses it; reading it unset throws UninitializedPropertyAccessException.
     */
    lateinit var mediaPlayerManager: AudioPlayerManager

    /**
     * Same rule as mediaPlayerManager; onDestroyView also releases it, so it must stay set for the
     * whole life of the view.
     */
    lateinit var mediaPlaybackBehavior: MediaPlaybackBehavior

    /**
     * Set in onCreateView and read by the click handlers and LiveData observers, which
     * onDestroyView detaches so they only run while a view exists.
     */
    private lateinit var binding: AudioPlayerBinding

    /**
     * Stays null when the arguments hold no post event, because onViewCreated only builds it in
     * that case.
     */
    private var adapter: TimelineAdapter3? = null

    /**
     * Guards onStart: onStart runs again after onStop without the view being destroyed, and each
     * observe call with a new method reference would add a second observer and deliver every value
     * twice.
     */
    private var observersAdded = false

    /**
     * These three callback objects are created on first use in onViewCreated and then reused by
     * later views of the same fragment instance.
     */
    private val storiesCallbacks by lazy { StoriesCallbacks(this) }

    private val labelsCallbacks by lazy { LabelsCallbacks(this) }

    private val highlightsCallbacks by lazy { HighlightsCallbacks(this) }

    fun onLastPost() = Unit

    fun onPostMediaLoaded() = Unit

    fun onIndexChanged(index: Int) = Unit

    override fun onEvent(item: MenuItemType, value: String) {
        when(item) {
            // DELETE and POST_NOW only ask for confirmation here; the request itself is made in
            // onConfirmed with the ConfirmAction passed to the dialog.
            MenuItemType.DELETE_POST ->
                ConfirmationDialogFragment.newInstance(
                    title = getString(R.string.calendar_delete_post_title),
                    message = getString(R.string.calendar_delete_post_text),
                    positiveText = getString(R.string.delete_text),
                    negativeText = null,
                    action = ConfirmAction.DELETE
                ).show(childFragmentManager, "delete.post.confirmation.tag")

            MenuItemType.POST_NOW -> {
                ConfirmationDialogFragment.newInstance(
                    title = getString(R.string.calendar_post_now_dialog_title),
                    message = getString(R.string.calendar_post_now_dialog_text),
                    positiveText = getString(R.string.yes_button),
                    negativeText = getString(R.string.no_text),
                    action = ConfirmAction.POST_NOW
                ).show(childFragmentManager, "post.now.confirmation.tag")
            }

            MenuItemType.EDIT_POST -> {
                // Loading is switched on before the request; the post for editing comes back
                // through postForEditingLive, which onStart observes.
                viewModel.setLoading(true)

                viewModel.getEventPostForEditing()
            }

            else -> AppLogger.instance.log("Menu Option $item not handled")
        }
    }

    override fun onPostComment(post: PostModel) = Unit

    fun onTagClicked(tag: String?) = Unit

    override fun onPostRepost(post: PostModel) = Unit

    override fun onDiscountsChanged(discounts: UserDiscounts) = Unit

    // The row's labels (onPollOptionsLoaded): the labels sheet for the post. Bundle only takes an
    // ArrayList, so the ids are copied into one (a post with no labels hands an empty list).
    override fun onPollOptionsLoaded(postId: String, currentLabelsIds: List<Int>) {
        val labelsIds = ArrayList(currentLabelsIds)

        // The value named bundle is the labels bottom sheet itself; its arguments carry the
        // current label ids, the post id and two fixed flags, false for create-post and true for
        // scheduled post.
        val bundle = ViewPostLabelsFragment().apply {
            arguments = Bundle().apply {
                putIntegerArrayList("LabelsIds.Key", labelsIds)

                putString("PostId.key", postId)

                putBoolean("IsForCreatePost.Key", false)

                putBoolean("IsScheduledPost.Key", true)
            }
        }

        // Shown in childFragmentManager, so the sheet is owned by this fragment.
        bundle.show(childFragmentManager, "LabelsBottomDialogFragment")
    }

    fun onUrlClicked(url: String?) = Unit

    fun onRefresh() = Unit

    override fun onPositionChanged(index: Int) = Unit

    fun onViewClicked(view: View?, value: String) = Unit

    fun onCustomActionClicked(action: String) = Unit

    override fun onComplete() = Unit

    fun onBundlesChanged() = Unit

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root is not attached here; the fragment manager adds the returned view to the
        // container itself.
        binding = AudioPlayerBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onHashtagClick(value: String) = Unit

    override fun onPollOptionClick(option: PostPollOption, postId: String) = Unit

    override fun onTabSelected(selectedTab: ContentTab) = Unit

    override fun onDiscountsFetched(discounts: UserDiscounts?) = Unit

    override fun onProfileClick(username: String) {
        // The username is passed to openUrl as it stands.
        FragmentNavigation.openUrl(requireActivity(), username)
    }

    override fun onStart() {
        super.onStart()

        // Rebuilt on every start from the arguments: the event's id is both the id of the details
        // and the id given to toDisplayablePost, and only the resulting timeline is kept.
        val postEvent = getPostEvent()

        val eventDate = arguments?.parcelable<LocalDateTimeModel>(".eventDate.key")

        // Both arguments are needed; if either is missing, the view model's post list is left as
        // it was.
        if (postEvent != null && eventDate != null) {
            with(viewModel) {
                postDetails = DisplayablePostDetails(postEvent.id, postEvent.toDisplayablePost(
                    postEvent.id,
                    eventDate
                ).timeline)

                // A list of exactly one post, which becomes the single row of the list.
                postState.value = listOf(postDetails)
            }
        }

        /* comes in with a screen state (ButoState) of ScheduledPostDetailsViewModel (left out: this version's view model has none and sets none: it hands the post list on through postStateLive; ButoState, Success and Error stand in no file)
        viewModel.state.observe(this, ::onStateChanged)
        */
        if (observersAdded) return
        observersAdded = true
        // Observed with the fragment, not its view, as owner, so onDestroyView has to remove them
        // by hand.
        viewModel.postStateLive.observe(this, ::onPostStateChanged)
        viewModel.deleteEventLive.observe(this, ::onDeleteEventStateChanged)
        viewModel.rescheduleLive.observe(this, ::onRescheduleStateChanged)
        // The post is handed on once: the value is cleared, so a later start does not open the editor again.
        viewModel.postForEditingLive.observe(this) { post ->
            if (post != null) {
                viewModel.postForEditing.value = null
                ScheduledPostDetailsCallback(this, 2).invoke(post)
            }
        }
    }

    /* comes in with a screen state (ButoState) of ScheduledPostDetailsViewModel (left out: this version's view model has none and sets none: it hands the post list on through postStateLive; ButoState, Success and Error stand in no file)
    private fun onStateChanged(state: ButoState?) {
        when(state) {
            is Success -> {
                // timelineSettings destructures into the date-format flag, the split flag and the
                // post type, in that order.
                val (ddMMyyyy, splittable, postType) = viewModel.timelineSettings

                adapter?.apply {
                    posts = state.value
                    refreshDateFormat(ddMMyyyy, splittable, postType)
                }
            }
            is Error -> {
                // On error the list is emptied and the date formatting reset to defaults (false,
                // false, 0) before the message is shown.
                viewModel.postState.value = emptyList()

                adapter?.refreshDateFormat(false, false, 0)

                displayError(state.errorMessage)
            }
            else -> Unit
        }
    }

    */

    private fun onPostStateChanged(postState: List<DisplayablePostDetails>?) {
        // A null list is ignored. If onViewCreated built no adapter, apply runs on null: nothing
        // is submitted and the RecyclerView is given a null adapter.
        if (postState != null) {
            binding.postEventDetails.adapter = adapter.apply {
                // Each details entry becomes a DisplayablePost with the same id and timeline, so
                // one details entry gives one row.
                this?.submitList(postState.map { DisplayablePost(it.id, it.timeline) })
            }
        }
    }

    private fun onDeleteEventStateChanged(deleteEventState: DeleteScheduledPostResponse?) {
        // Any non-null response ends the screen: its message is shown through showErrorMessage and
        // the back dispatcher pops this fragment.
        if (deleteEventState != null) {
            showErrorMessage(deleteEventState.message)

            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun onRescheduleStateChanged(rescheduleState: PostNowScheduledPostResponse?) {
        if (rescheduleState != null) {
            // Runs in the view model's scope rather than one tied to this fragment's view, which
            // the lines below pop straight away.
            viewModel.viewModelScope.launch {
                viewModel.setScheduledPostUpdated(true)
            }

            showErrorMessage(rescheduleState.message)

            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onDiscountsUnavailable() = Unit

    // What the timeline adapter's other listeners ask of a single scheduled post: nothing.
    override fun onUserTagClick(view: View, userNameTag: String) = Unit

    override fun hidePost(postId: String) = Unit

    override fun onTagSelected(userNameTag: String) = Unit

    override fun onMentionSelected(mention: String) = Unit

    override fun onLinkClick(objectId: String, reaction: String?) = Unit

    override fun onUrlClick(url: String) = Unit

    override fun refreshTimeline() = Unit

    override fun openSubscriptionDialog() = Unit

    override fun confirmDeleteBundle(bundleId: Int) = Unit

    override fun openMassMessage(discounts: UserDiscounts?) = Unit

    override fun shareCampaignUrl(campaignUrl: String?) = Unit

    override fun confirmStopPromotion(promoId: String) = Unit

    override fun openCampaigns() = Unit

    override fun showCampaignFragment() = Unit

    override fun onCreatePostClick() = Unit

    override fun postNotCreatedError() = Unit

    override fun showHideOptions(postId: String) = Unit

    override fun onHandleMenuAction(id: String) = Unit

    override fun openAddToStory() = Unit

    override fun openStoriesGallery() = Unit

    override fun removeHighlight(highlightId: Int) = Unit

    override fun onSortChanged(selectedItemIndex: ContentTab) = Unit

    override fun setTimelineFilter(filter: String?) = Unit

    override fun onViewStateClicked() = Unit

    override fun scrollToTop() = Unit

    override fun onAutomationOption(type: AutomationType) = Unit

    override fun onError(message: String) = Unit

    override fun onReady() = Unit

    override fun onDestroyView() {
        super.onDestroyView()

        // Releases the playback set up for this view; mediaPlaybackBehavior must have been set or
        // this throws.
        mediaPlaybackBehavior.release()

        // The four observers were registered with the fragment as owner, so they would otherwise
        // keep firing after the view and its binding are gone.
        viewModel.postStateLive.removeObservers(this)

        viewModel.deleteEventLive.removeObservers(this)

        viewModel.rescheduleLive.removeObservers(this)

        viewModel.postForEditingLive.removeObservers(this)

        // Lets the next onStart register the observers again for the new view.
        observersAdded = false
    }

    override fun onConfirmed(action: ConfirmAction) {
        // The post id is read from the arguments again; without a post event a confirmation does
        // nothing. Any action other than DELETE and POST_NOW throws IllegalArgumentException.
        getPostEvent()?.let { postEvent ->
            when(action) {
                ConfirmAction.DELETE -> viewModel.deleteScheduledPost(id = postEvent.id)

                ConfirmAction.POST_NOW -> viewModel.postNow(id = postEvent.id)

                else -> throw IllegalArgumentException("$action not supported")
            }
        }
    }

    override fun onMessage(
        tag: String?,
        type: String?,
        id: String?,
        options: ArrayList<*>?
    ) {
        // Only logged; no client message changes this screen.
        AppLogger.instance.log("Callback message $tag $type $id")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back works even when the arguments hold no post event; everything else below needs one.
        binding.backButton.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        getPostEvent()?.let { postEvent ->
            setPostForText(postEvent)

            binding.postEventDetails.apply {
                // The layout manager is set first so the load-more listener can take it;
                // onLoadMore is empty because a single post has nothing more to load.
                layoutManager = LinearLayoutManager(requireContext())

                val manager = layoutManager as LinearLayoutManager

                addOnScrollListener(object : BaseLoadMoreRecyclerScrollListener(manager) {
                    override fun onLoadMore() = Unit
                })

                // This fragment fills almost every callback slot, mostly with no-op handlers; the
                // adapter is kept in the field so onPostStateChanged can submit to it.
                this@ScheduledPostDetailsFragment.adapter = TimelineAdapter3(
                    context = requireContext(),
                    timelineCallbacks = this@ScheduledPostDetailsFragment,
                    postDetailsListener = this@ScheduledPostDetailsFragment,
                    postingCallbacks = this@ScheduledPostDetailsFragment,
                    highlightsTabCallbacks = this@ScheduledPostDetailsFragment,
                    announcementCallbacks = this@ScheduledPostDetailsFragment,
                    maintenanceCallbacks = this@ScheduledPostDetailsFragment,
                    bundleCallbacks = this@ScheduledPostDetailsFragment,
                    promoCallbacks = this@ScheduledPostDetailsFragment,
                    contentSortCallbacks = this@ScheduledPostDetailsFragment,
                    mediaPlayerManager = mediaPlayerManager,
                    mediaPlaybackBehavior = mediaPlaybackBehavior,
                    storiesCallbacks = storiesCallbacks,
                    labelsCallbacks = labelsCallbacks,
                    highlightsCallbacks = highlightsCallbacks,
                    contentFilterCallbacks = this@ScheduledPostDetailsFragment,
                    infoTipCallbacks = this@ScheduledPostDetailsFragment,
                    mediaContentPlayer = this@ScheduledPostDetailsFragment
                ) { null }

                // Here adapter is the RecyclerView's own property, set from the field just filled.
                adapter = this@ScheduledPostDetailsFragment.adapter
            }

            // The post's options, as a long tap on its row opens them.
            binding.moreOptionsButton.setOnClickListener { onPostSettingsChanged(false, false, true, postEvent.id) }
        }
    }

    override fun onPostLike(post: PostModel) = Unit

    override fun flush() = Unit

    override fun onPostMediaClick(post: PostModel, position: Int) {
        // Playback is paused before the gallery slides in over this screen.
        mediaPlayerManager.pauseAll()

        // The gallery gets the post, the tapped media position and a flag marking the post as
        // scheduled.
        val timelineFragment = TimelineGalleryFragment().apply {
            arguments = Bundle().apply {
                putParcelable(".timeline.post.key", post)

                putInt(".timeline.selected.image.key", position)

                putBoolean(".timeline.is.scheduled.key", true)
            }
        }

        FragmentNavigator.pushSlideRight(this, timelineFragment, "PostImageDetailsTag")
    }

    override fun onMentionClick(mention: String, username: String) = Unit

    fun onEmpty() = Unit

    override fun onPostSettingsChanged(
        isNext: Boolean,
        isScheduled: Boolean,
        isActive: Boolean,
        postId: String
    ) {
        // A fixed menu in two groups, edit and post now first and delete alone second, for
        // whatever post id is passed; onEvent handles each of these items.
        val menuList = listOf(
            listOf(
                MenuItemType.EDIT_POST,
                MenuItemType.POST_NOW
            ),
            listOf(MenuItemType.DELETE_POST)
        )

        // The menu travels as one parcelable MoreOptionsMenu that carries the post id.
        MoreOptionsDialogFragment().apply {
            arguments = Bundle().apply {
                putParcelable("moreOptionsMenu.key", MoreOptionsMenu(postId, menuList))
            }
        }.show(childFragmentManager, "scheduled.post.actions.dialog.tag")
    }

    fun onCreateSubscriptionBundleAction(actionType: String) = Unit

    fun onPlaybackError(message: String) = Unit

    fun onMaintenance(serviceName: String) = Unit

    override fun onSelectionChanged(index: Int) = Unit

    fun onRetry() = Unit

    fun onCreatePromotionAction(tag: String) = Unit

    override fun onClosed() = Unit

    override fun getScreenName(): String = "ScheduledPostDetailsFragment"

    fun onTextChanged(currentText: String?) = Unit

    /**
     * Scoped to this fragment, so the view model and its LiveData outlive each view while the
     * fragment lives.
     */
    override fun createViewModel(): BaseLFViewModel =
        ViewModelProvider(this).get(ScheduledPostDetailsViewModel::class)

    fun onDismissed() = Unit

    override fun onPostReport(post: PostModel) = Unit

    fun onLinkClicked(url: String, thumbnailUrl: String) = Unit

    fun onSettingsAction(actionType: String) = Unit

    /**
     * Read fresh from the arguments on each call; null when arguments are unset or the key is
     * absent.
     */
    private fun getPostEvent(): PostEventObject? = arguments?.parcelable<PostEventObject>(".postEvent.key")

    override fun onPostShare(post: PostModel) {
        // Only a post with a video URL opens the media activity; for any other post a share tap
        // does nothing.
        post.videoObject?.videoUrl?.let { videoUrl ->
            startActivity(MediaContentActivity.newIntent(requireContext(), videoUrl))
        }
    }

    private fun setPostForText(event: PostEventObject) {
        // With no rule, the toolbar title keeps the layout's text.
        val rule = event.privacy.rule ?: return

        // Matching is case-sensitive: "friends" gives the followers text, but "Friends" falls to
        // the last branch and shows as "Friends", and "subscribers" shows as "Subscribers".
        binding.toolbarTitle.text = when(rule) {
            "friends" -> getString(R.string.calendar_post_for, getString(R.string.calendar_followers))

            "STORE" -> getString(R.string.post_for_video_store_text)

            // Any other audience is shown with its first letter capitalized
            else -> getString(R.string.calendar_post_for, rule.replaceFirstChar { it.uppercaseChar() })
        }
    }
}

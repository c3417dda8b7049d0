package com.valvodor.loyalfanscreator.timeline.ui.viewmodel

import com.valvodor.loyalfanscreator.postlib.model.body.AddReactionBody
import android.os.Bundle
import com.valvodor.loyalfanscreator.arch.ui.BaseListViewModel
import com.valvodor.loyalfanscreator.postlib.model.PostModel
import com.valvodor.loyalfanscreator.postlib.model.body.LoadTimelineForLabelBody
import com.google.gson.Gson
import unnamed.ActionDispatcher3
import unnamed.ActivityProvider
import unnamed.AuthSession
import unnamed.FlowSource
import unnamed.AudioDetailsParams
import unnamed.ResourceUtils
import unnamed.LabelActionCallback
import unnamed.NotificationCenter
import unnamed.NotificationsFlow
import unnamed.ParticipantUpdateBus
import unnamed.PostActionsProvider
import unnamed.PostDetailsFragment
import unnamed.PostFlow
import unnamed.PostModelMapper
import unnamed.PostService
import unnamed.ReactionRepository
import unnamed.RepositoryProvider
import unnamed.ResourceHelper
import androidx.lifecycle.SavedStateHandle
import unnamed.StateResetFunction
import unnamed.TagNotificationsFlow
import unnamed.TimelineEventSubscriber
import unnamed.TimelineLabelLambda
import unnamed.TimelineLoadingFeed
import unnamed.TimelineViewState
import unnamed.addFragmentSlideRight

/**
 * Drives a timeline filtered by the label id kept in saved state under "timelineLabelId.key". It
 * covers paging, search, the filtered (excluded-type) view, reactions and live notification
 * updates.
 */
class NewTimelineViewModel(
    val repositories: RepositoryProvider,
    private val latestFlow: PostFlow,
    private val popularFlow: PostFlow,
    private val followingFlow: PostFlow,
    private val userFlow: AudioDetailsParams,
    private val sessionFlow: FlowSource,
    private val labelFlow: AudioDetailsParams,
    val authSession: AuthSession,
    private val notificationCenter: NotificationCenter,
    val notificationFlows: NotificationsFlow,
    val savedState: SavedStateHandle,
    val activityProvider: ActivityProvider,
    private val reactionRepository: ReactionRepository,
    private val labelFlows: TagNotificationsFlow,
    private val secondaryReaction: ReactionRepository,
    private val firstActions: PostActionsProvider,
    private val tertiaryReaction: ReactionRepository,
    private val secondActions: PostActionsProvider,
    private val finalReaction: ReactionRepository,
    private val resourceHelper: ResourceHelper,
    private val eventBus: ParticipantUpdateBus,
    gson: Gson
) : BaseListViewModel<TimelineViewState>() {

    /**
     * One subscriber per topic, so each listener passed to unsubscribe is the same instance that
     * was subscribed.
     */
    private val pollVoteListener = TimelineEventSubscriber(gson, this, 0)
    private val tipListener = TimelineEventSubscriber(gson, this, 1)
    private val postListener = TimelineEventSubscriber(gson, this, 2)

    var currentPosts = emptyList<PostModel>()

    override fun createInitialState(): TimelineViewState {
        // Starts with a single loading placeholder item and isLoading set, so the list shows a
        // loader before the first page arrives.
        return TimelineViewState(
            timelineList = mutableListOf(TimelineLoadingFeed()),
            nextPageToken = null,
            isLoading = true,
            isLoadingBlocking = false,
            postLabelName = null,
            postLabelCount = null,
            searchTimelineInput = "",
            isTimelineInSelectionMode = false,
            postsSelectedCount = 0
        )
    }

    /**
     * Runs super.reload() first, then starts one collection per source. Each LabelActionCallback
     * number selects which update it applies.
     */
    override fun reload() {
        super.reload()
        collectFlowWithCallbacks(
            sessionFlow.createFlow(),
            LabelActionCallback(this, 0),
            null
        )
        collectFlowWithCallbacks(
            userFlow.createFlow(),
            LabelActionCallback(this, 4),
            null
        )
        collectFlowWithCallbacks(
            labelFlow.createFlow(),
            LabelActionCallback(this, 5),
            null
        )
        val subjectA = notificationFlows.subjectA
        collectFlowWithCallbacks(
            ResourceUtils.toFlow(subjectA, subjectA),
            LabelActionCallback(this, 6),
            null
        )
        val subjectB = notificationFlows.subjectB
        collectFlowWithCallbacks(
            ResourceUtils.toFlow(subjectB, subjectB),
            LabelActionCallback(this, 7),
            null
        )
        collectFlowWithCallbacks(
            notificationFlows.purchaseFlow(),
            LabelActionCallback(this, 10),
            null
        )
        collectFlowWithCallbacks(
            notificationFlows.tipFlow(),
            LabelActionCallback(this, 11),
            null
        )
        val labelSubjectD = labelFlows.labelSubjectD
        collectFlowWithCallbacks(
            ResourceUtils.toFlow(labelSubjectD, labelSubjectD),
            LabelActionCallback(this, 14),
            null
        )
        val labelSubjectC = labelFlows.labelSubjectC
        collectFlowWithCallbacks(
            ResourceUtils.toFlow(labelSubjectC, labelSubjectC),
            LabelActionCallback(this, 16),
            null
        )
        val labelSubjectB = labelFlows.labelSubjectB
        collectFlowWithCallbacks(
            ResourceUtils.toFlow(labelSubjectB, labelSubjectB),
            LabelActionCallback(this, 17),
            null
        )
        val labelSubjectA = labelFlows.labelSubjectA
        collectFlowWithCallbacks(
            ResourceUtils.toFlow(labelSubjectA, labelSubjectA),
            LabelActionCallback(this, 1),
            null
        )
        val subjectE = notificationFlows.subjectE
        collectFlowWithCallbacks(
            ResourceUtils.toFlow(subjectE, subjectE),
            LabelActionCallback(this, 3),
            null
        )
    }

    override fun onStart() {
        // These topic strings and listeners must match the ones in onResume exactly, because
        // unsubscribe is keyed by both.
        notificationCenter.subscribe(
            "notifications_post_poll_vote",
            pollVoteListener
        )
        notificationCenter.subscribe(
            "notifications_tip_on_object",
            tipListener
        )
        notificationCenter.subscribe(
            "notifications_post",
            postListener
        )
    }

    override fun onResume() {
        notificationCenter.unsubscribe(
            "notifications_post_poll_vote",
            pollVoteListener
        )
        notificationCenter.unsubscribe(
            "notifications_tip_on_object",
            tipListener
        )
        notificationCenter.unsubscribe(
            "notifications_post",
            postListener
        )
    }

    override fun loadMore() {
        // The cast yields null when the key is absent, and the request is then sent with null
        // labelIds. A stored non-Int value makes the cast throw.
        val id = savedState.get("timelineLabelId.key") as Int?

        pagingEnabled = true

        // The session flag is forwarded to PostModelMapper for every mapped post. The cast throws
        // if session is not an AuthSession.
        val flag = (repositories.session as AuthSession).isEnabled()

        subscribeWithCallbacks(
            observable = (repositories.service as PostService)
                .loadLabelTimeline(LoadTimelineForLabelBody(labelIds = id))
                .map(PostModelMapper(flag, false)),
            onNext = TimelineLabelLambda(this, id, 0)
        )
    }

    override fun refresh() {
        val id = savedState.get("timelineLabelId.key") as Int?

        withViewState(TimelineLabelLambda(this, id, 1))
    }

    /**
     * Retry repeats the last kind of load. A non-empty search text takes priority over selection
     * mode, and otherwise a plain load runs.
     */
    override fun onRetry() {
        val viewState = viewState
        if (viewState.searchTimelineInput.isNotEmpty()) {
            search(viewState.searchTimelineInput)
        } else if (viewState.isTimelineInSelectionMode) {
            loadFilteredTimeline()
        } else {
            loadMore()
        }
    }

    fun search(query: String) {
        val id = savedState.get("timelineLabelId.key") as Int?

        observeViewState(StateResetFunction(5))
        pagingEnabled = true

        // An empty query takes a separate path instead of dispatching a search for "".
        if (query.isEmpty()) {
            withViewState(TimelineLabelLambda(this, id, 3))
            return
        }

        withViewState(ActionDispatcher3(this, id, query, 8))
    }

    /**
     * Clears the cached posts and re-enables paging before the unfiltered label timeline is
     * restored.
     */
    fun clearSearch() {
        val id = savedState.get("timelineLabelId.key") as Int?

        observeViewState(StateResetFunction(7))
        currentPosts = emptyList()
        pagingEnabled = true

        withViewState(TimelineLabelLambda(this, id, 4))
    }

    fun openPost(post: PostModel) {
        // Nothing happens when no activity is available.
        activityProvider.getActivity()?.let { activity ->
            val fragment = PostDetailsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(".timelinePost.key", post)
                    // No comment to jump to, and the post is not treated as a video store post.
                    putString(".timelineCommentId.key", null)
                    putBoolean(".isVideoStorePost.key", false)
                }
            }

            activity.addFragmentSlideRight(fragment, "PostDetailsFragmentTag")
        }
    }

    fun sendReaction(postId: String, reaction: String) {
        val loggedInUserUuid = authSession.getLoggedInUserUuid()
        // The view state changes before the request is issued. The subscription is given no onNext
        // handler.
        observeViewState(ActionDispatcher3(this, postId, reaction, loggedInUserUuid))

        val observable = reactionRepository.api.addReaction(AddReactionBody(reaction, postId))

        subscribeWithCallbacks(observable)
    }

    /**
     * Same request as loadMore but with postType "exclude". It also resets state and re-enables
     * paging first.
     */
    fun loadFilteredTimeline() {
        val id = savedState.get("timelineLabelId.key") as Int?
        observeViewState(StateResetFunction(4))
        pagingEnabled = true

        val flag = (repositories.session as AuthSession).isEnabled()
        val observable = (repositories.service as PostService).loadLabelTimeline(
            LoadTimelineForLabelBody(
                labelIds = id,
                postType = "exclude"
            )
        ).map(PostModelMapper(flag, false))
        subscribeWithCallbacks(observable, onNext = TimelineLabelLambda(this, id, 2))
    }
}

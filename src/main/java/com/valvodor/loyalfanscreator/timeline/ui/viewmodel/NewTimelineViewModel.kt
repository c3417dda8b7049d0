/*
 * View model for a timeline scoped to a label id, read from SavedStateHandle under
 * "timelineLabelId.key", whose state is a TimelineViewState. reload subscribes to session, user,
 * label, notification and reaction flows, each paired with a LabelActionCallback. onStart
 * registers three TimelineEventSubscriber listeners, and their events come back through sendEvent.
 * Loading goes through PostService.loadLabelTimeline, with responses mapped by
 * CameraFlashController. search, clearSearch and loadFilteredTimeline first reset state with
 * StateResetFunction and set pagingEnabled, then pass the label id into reducer objects given to
 * updateState.
 */
package com.valvodor.loyalfanscreator.timeline.ui.viewmodel

import com.valvodor.loyalfanscreator.postlib.model.body.AddReactionBody
import android.os.Bundle
import com.valvodor.loyalfanscreator.arch.ui.BaseListViewModel
import com.valvodor.loyalfanscreator.postlib.model.PostModel
import com.valvodor.loyalfanscreator.postlib.model.body.LoadTimelineForLabelBody
import com.google.gson.Gson
import unnamed.ActionDispatcher3
import unnamed.AppNavigator
import unnamed.AppPrefsCameraHelper
import unnamed.FlowSource
import unnamed.AudioDetailsParams
import unnamed.ResourceUtils
import unnamed.LabelActionCallback
import unnamed.EventBusRegistry
import unnamed.AudioPurchaseManager
import unnamed.EventBus
import unnamed.PostActionsProvider
import unnamed.PostDeleted
import unnamed.PostDetailsFragment
import unnamed.PostPinnedChanged
import unnamed.CameraFlashController
import unnamed.PostService
import unnamed.ReactionRepository
import unnamed.MultiRoleHelper
import unnamed.AndroidResourceHelper
import unnamed.ReactionsHelper
import androidx.lifecycle.SavedStateHandle
import unnamed.StateResetFunction
import unnamed.LabelFlows
import unnamed.TimelineEventSubscriber
import unnamed.TimelineLabelLambda
import unnamed.TimelineLoadingFeed
import unnamed.TimelinePostEvent
import unnamed.TimelineViewState
import unnamed.FragmentNavigation

class NewTimelineViewModel(
    val repositories: MultiRoleHelper,
    private val latestFlow: PostActionsProvider,
    private val popularFlow: PostActionsProvider,
    private val followingFlow: PostActionsProvider,
    private val userFlow: AudioDetailsParams,
    private val sessionFlow: FlowSource,
    private val labelFlow: AudioDetailsParams,
    val authSession: ReactionsHelper,
    private val notificationCenter: EventBusRegistry,
    val notificationFlows: AudioPurchaseManager,
    val savedState: SavedStateHandle,
    val activityProvider: AppNavigator,
    private val reactionRepository: ReactionRepository,
    val reactionFlows: LabelFlows,
    val postRepository: ReactionRepository,
    val firstActions: PostActionsProvider,
    val tertiaryReaction: ReactionRepository,
    private val secondActions: PostActionsProvider,
    private val finalReaction: ReactionRepository,
    private val resourceHelper: AndroidResourceHelper,
    val events: EventBus,
    gson: Gson
) : BaseListViewModel<TimelineViewState>() {

    /**
     * The three listeners differ only by their integer argument. The same instances must reach
     * both subscribe in onStart and unsubscribe in onResume, so each is created once as a field.
     */
    private val pollVoteListener = TimelineEventSubscriber(gson, this, 0)
    private val tipListener = TimelineEventSubscriber(gson, this, 1)
    private val postListener = TimelineEventSubscriber(gson, this, 2)

    /**
     * Emptied by clearSearch; nothing else in this class assigns it.
     */
    var currentPosts = emptyList<PostModel>()

    override fun createInitialState(): TimelineViewState {
        // Starts with a single TimelineLoadingFeed placeholder and isLoading true. Search text is
        // empty and selection mode is off, so onRetry from this state falls through to loadMore.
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

    override fun reload() {
        // The base reload runs first, then twelve subscriptions follow. In each one the
        // LabelActionCallback differs only by its integer argument, and none passes a third
        // callback.
        super.reload()
        subscribeWithCallbacks(
            sessionFlow.createFlow(),
            LabelActionCallback(this, 0),
            null
        )
        subscribeWithCallbacks(
            userFlow.createFlow(),
            LabelActionCallback(this, 4),
            null
        )
        subscribeWithCallbacks(
            labelFlow.createFlow(),
            LabelActionCallback(this, 5),
            null
        )
        // ofType narrows the shared notification subject to one event class. Pinned changes,
        // deletions and, at the end of reload, PostModel values therefore reach separate
        // callbacks.
        val subjectA = notificationFlows.subject.ofType(PostPinnedChanged::class.java)
        subscribeWithCallbacks(
            ResourceUtils.toFlow(subjectA, subjectA),
            LabelActionCallback(this, 6),
            null
        )
        val subjectB = notificationFlows.subject.ofType(PostDeleted::class.java)
        subscribeWithCallbacks(
            ResourceUtils.toFlow(subjectB, subjectB),
            LabelActionCallback(this, 7),
            null
        )
        subscribeWithCallbacks(
            notificationFlows.getEventsFlow(),
            LabelActionCallback(this, 10),
            null
        )
        subscribeWithCallbacks(
            notificationFlows.getEventChangesFlow(),
            LabelActionCallback(this, 11),
            null
        )
        val labelSubjectD = reactionFlows.labelAddedEvents
        subscribeWithCallbacks(
            ResourceUtils.toFlow(labelSubjectD, labelSubjectD),
            LabelActionCallback(this, 14),
            null
        )
        val labelSubjectC = reactionFlows.labelRemovedEvents
        subscribeWithCallbacks(
            ResourceUtils.toFlow(labelSubjectC, labelSubjectC),
            LabelActionCallback(this, 16),
            null
        )
        val labelSubjectB = reactionFlows.renamedEvents
        subscribeWithCallbacks(
            ResourceUtils.toFlow(labelSubjectB, labelSubjectB),
            LabelActionCallback(this, 17),
            null
        )
        val labelSubjectA = reactionFlows.subject
        subscribeWithCallbacks(
            ResourceUtils.toFlow(labelSubjectA, labelSubjectA),
            LabelActionCallback(this, 1),
            null
        )
        val subjectE = notificationFlows.subject.ofType(PostModel::class.java)
        subscribeWithCallbacks(
            ResourceUtils.toFlow(subjectE, subjectE),
            LabelActionCallback(this, 3),
            null
        )
    }

    override fun onStart() {
        // Listeners are registered by topic name. onResume removes the same three topic and
        // listener pairs, so they stay registered only from onStart until the next onResume.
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
        // timelineLabelId. A stored non-Int value makes the cast throw.
        val id = savedState.get("timelineLabelId.key") as Int?

        pagingEnabled = true

        // The session flag is forwarded to CameraFlashController for every mapped post. The cast
        // throws if secondary is not an AppPrefsCameraHelper.
        val flag = (repositories.secondary as AppPrefsCameraHelper).getReleaseForms()

        // The mapped response goes to variant 0 of TimelineLabelLambda together with the same id,
        // and no error callback is passed here.
        subscribeWithCallbacks(
            observable = (repositories.primary as PostService)
                .loadLabelTimeline(LoadTimelineForLabelBody(timelineLabelId = id))
                .map(CameraFlashController(flag, false)),
            onNext = TimelineLabelLambda(this, id, 0)
        )
    }

    override fun refresh() {
        // Sends no request itself; it hands the current label id to variant 1 of
        // TimelineLabelLambda through updateState.
        val id = savedState.get("timelineLabelId.key") as Int?

        updateState(TimelineLabelLambda(this, id, 1))
    }

    override fun onRetry() {
        val viewState = viewState
        // Search text takes priority over selection mode. With input "abc" and selection mode on,
        // search("abc") runs and loadFilteredTimeline does not.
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

        updateState(StateResetFunction(5))
        pagingEnabled = true

        // After the same reset and paging steps, an empty query skips ActionDispatcher3 and
        // applies variant 3 of TimelineLabelLambda instead.
        if (query.isEmpty()) {
            updateState(TimelineLabelLambda(this, id, 3))
            return
        }

        updateState(ActionDispatcher3(this, id, query, 8))
    }

    fun clearSearch() {
        val id = savedState.get("timelineLabelId.key") as Int?

        updateState(StateResetFunction(7))
        // Cleared between the reset and the final update, so the list is already empty when
        // variant 4 is applied.
        currentPosts = emptyList()
        pagingEnabled = true

        updateState(TimelineLabelLambda(this, id, 4))
    }

    fun openPost(post: PostModel) {
        // When no activity is available the call does nothing. Otherwise PostDetailsFragment gets
        // the post, a null comment id and false for the video store key, and it is added with a
        // right slide under the tag "PostDetailsFragmentTag".
        activityProvider.getActivity()?.let { activity ->
            val fragment = PostDetailsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(".timelinePost.key", post)
                    putString(".timelineCommentId.key", null)
                    putBoolean(".isVideoStorePost.key", false)
                }
            }

            FragmentNavigation.addFragmentSlideRight(activity, fragment, "PostDetailsFragmentTag")
        }
    }

    /** Applies a live notification about one of the shown posts (TimelineEventSubscriber). */
    fun sendEvent(event: TimelinePostEvent) {
        updateState(event)
    }

    fun sendReaction(postId: String, reaction: String) {
        val loggedInUserUuid = authSession.getLoggedInUserUuid()
        // State is updated with the reaction and the logged-in user's uuid before the request is
        // sent, so the change shows without waiting. The addReaction call is then subscribed with
        // no callbacks.
        updateState(ActionDispatcher3(this, postId, reaction, loggedInUserUuid))

        val observable = reactionRepository.api.addReaction(AddReactionBody(reaction, postId))

        subscribeWithCallbacks(observable)
    }

    /**
     * Same request as loadMore but with the label option "exclude". It also resets state and re-enables
     * paging first.
     */
    fun loadFilteredTimeline() {
        val id = savedState.get("timelineLabelId.key") as Int?
        updateState(StateResetFunction(4))
        pagingEnabled = true

        val flag = (repositories.secondary as AppPrefsCameraHelper).getReleaseForms()
        val observable = (repositories.primary as PostService).loadLabelTimeline(
            LoadTimelineForLabelBody(
                timelineLabelId = id,
                timelineLabelOption = "exclude"
            )
        ).map(CameraFlashController(flag, false))
        // The result goes to variant 2 of TimelineLabelLambda, where loadMore uses variant 0.
        // onRetry calls this method when selection mode is on and no search text is set.
        subscribeWithCallbacks(observable, onNext = TimelineLabelLambda(this, id, 2))
    }
}

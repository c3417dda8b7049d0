/*
 * Each subclass turns one live post notification into a state step: its constructor fixes the post
 * id it targets, applyTo says how that post changes, and the shared invoke walks the timeline list
 * and swaps in the changed post. Poll votes and tips take the id from their event, while comment
 * and reaction events get it passed in. The three reaction steps also hand their helper the
 * signed-in user's uuid, read from the view model's authSession, next to reactionWho.
 */
package unnamed

import com.valvodor.loyalfanscreator.postlib.model.PostModel
import com.valvodor.loyalfanscreator.postlib.model.event.PostPollVoteEvent
import com.valvodor.loyalfanscreator.postlib.model.event.TipOnObjectEvent
import com.valvodor.loyalfanscreator.postlib.model.withChangeReaction
import com.valvodor.loyalfanscreator.postlib.model.withDeleteComment
import com.valvodor.loyalfanscreator.postlib.model.withDeleteReaction
import com.valvodor.loyalfanscreator.postlib.model.withNewComment
import com.valvodor.loyalfanscreator.postlib.model.withNewPollVote
import com.valvodor.loyalfanscreator.postlib.model.withNewReaction
import com.valvodor.loyalfanscreator.postlib.model.withNewTip
import com.valvodor.loyalfanscreator.timeline.ui.viewmodel.NewTimelineViewModel

/**
 * A live notification about one post of the label timeline (TimelineEventSubscriber hands it to
 * NewTimelineViewModel.sendEvent): as a state step it updates that post where the list shows it.
 */
abstract class TimelinePostEvent(@JvmField val model: NewTimelineViewModel, @JvmField val postId: String) : (Any?) -> Unit {

    /** The post as it is after the notification. */
    abstract fun applyTo(post: PostModel): PostModel

    override fun invoke(state: Any?) {
        // The step expects the timeline's own state; any other state type fails the cast with a
        // ClassCastException.
        val timelineState = state as TimelineViewState
        // A null list stays null, and a new list replaces the old one instead of the rows being
        // changed in place.
        timelineState.timelineList = timelineState.timelineList?.map {
            // Only post rows can match, and other row types and posts with another id pass through
            // unchanged; if two rows share the id, both are updated.
            if (it is DisplayableTimelinePost && it.timeline.id == postId) {
                // The row is rebuilt around the updated post and keeps its id, selection mode,
                // selected flag and release-form tag visibility, so an update doesn't reset what
                // the user had toggled.
                DisplayableTimelinePost(it.id, applyTo(it.timeline), it.isInSelectionMode, it.isSelected, it.tagsReleaseFormsVisible)
            } else {
                it
            }
        }
    }
}

/** New poll vote counts. */
class PollVoteEvent(model: NewTimelineViewModel, private val event: PostPollVoteEvent) :
    TimelinePostEvent(model, event.poll.postId) {
    override fun applyTo(post: PostModel) = post.withNewPollVote(event)
}

/** A tip on the post. */
class TipEvent(model: NewTimelineViewModel, private val event: TipOnObjectEvent) :
    TimelinePostEvent(model, event.objectId) {
    override fun applyTo(post: PostModel) = post.withNewTip(event)
}

/** A comment added. */
class CommentIncrementEvent(model: NewTimelineViewModel, postId: String) : TimelinePostEvent(model, postId) {
    override fun applyTo(post: PostModel) = post.withNewComment()
}

/** A comment deleted. */
class CommentDecrementEvent(model: NewTimelineViewModel, postId: String) : TimelinePostEvent(model, postId) {
    override fun applyTo(post: PostModel) = post.withDeleteComment()
}

/** Someone's reaction added. */
class ReactionIncrementEvent(
    model: NewTimelineViewModel,
    private val reactionWho: String,
    postId: String,
    private val newRType: String
) : TimelinePostEvent(model, postId) {
    /**
     * The uuid is read each time the step runs, so it belongs to whoever is signed in at that
     * moment.
     */
    override fun applyTo(post: PostModel) =
        post.withNewReaction(newRType, model.authSession.getLoggedInUserUuid(), reactionWho)
}

/** Someone's reaction taken back. */
class ReactionDecrementEvent(
    model: NewTimelineViewModel,
    private val reactionWho: String,
    postId: String,
    private val oldRType: String
) : TimelinePostEvent(model, postId) {
    override fun applyTo(post: PostModel) =
        post.withDeleteReaction(oldRType, model.authSession.getLoggedInUserUuid(), reactionWho)
}

/** Someone's reaction changed. */
class ReactionUpdateEvent(
    model: NewTimelineViewModel,
    private val reactionWho: String,
    postId: String,
    private val newRType: String,
    private val oldRType: String
) : TimelinePostEvent(model, postId) {
    override fun applyTo(post: PostModel) =
        post.withChangeReaction(newRType, oldRType, model.authSession.getLoggedInUserUuid(), reactionWho)
}

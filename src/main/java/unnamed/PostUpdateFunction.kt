/*
 * Applies one state update chosen by kind, using two strings held at construction. Kind 0 writes
 * the strings into a ListState and marks it updated. Kind 1 rebuilds the matching timeline post
 * with the own poll vote applied. Every other kind returns a PostReaction with its reaction
 * changed. The view-model constructor always selects kind 1 and never reads the model.
 */
package unnamed

import com.valvodor.loyalfanscreator.postlib.model.PostReaction
import com.valvodor.loyalfanscreator.postlib.model.withOwnPollVote
import com.valvodor.loyalfanscreator.postlib.model.withReactionChanged
import com.valvodor.loyalfanscreator.timeline.ui.viewmodel.NewTimelineViewModel

class PostUpdateFunction(
    val r: String,
    val id: String,
    val kind: Int,
) : (Any?) -> Any {

    constructor(
        model: NewTimelineViewModel,
        r: String,
        id: String,
    ) : this(r, id, 1)

    /**
     * p1 is cast to the type the kind expects; any other type throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any {
        when (this.kind) {
            0 -> {
                (p1 as ListState).apply {
                    text = this@PostUpdateFunction.id
                    this.id = this@PostUpdateFunction.r
                    isUpdated = true
                }
                // The mutating kinds return Unit; only the reaction kinds return a new value.
                return Unit
            }
            1 -> {
                (p1 as TimelineViewState).apply {
                    timelineList =
                        timelineList?.map { post ->
                            if (post.itemId == this@PostUpdateFunction.id) {
                                if (post is DisplayableTimelinePost) {
                                    DisplayableTimelinePost(
                                        postId = post.postId,
                                        tagsReleaseFormsVisible = post.tagsReleaseFormsVisible,
                                        timeline =
                                            post.timeline
                                                .withOwnPollVote(this@PostUpdateFunction.r),
                                    )
                                } else {
                                    post
                                }
                            } else {
                                post
                            }
                        }.orEmpty()
                }
                return Unit
            }
            2 -> {
                return (p1 as PostReaction).withReactionChanged(this.r, this.id)
            }
            3 -> {
                return (p1 as PostReaction).withReactionChanged(this.r, this.id)
            }
            else -> {
                // Kinds 2, 3 and any other kind produce the same result.
                return (p1 as PostReaction).withReactionChanged(this.r, this.id)
            }
        }
    }
}

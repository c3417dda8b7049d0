/*
 * Applies live socket events to the timeline feed, choosing the event type by kind. Gson decodes
 * each event into the class picked in the constructor. Poll votes and tips rebuild the feed list
 * and publish it through the feed LiveData. Post notifications from other users are passed to
 * view-model methods that add or remove comments and reactions.
 */
package unnamed

import com.valvodor.loyalfanscreator.model.view.timeline.DisplayablePost
import com.valvodor.loyalfanscreator.postlib.model.event.PostPollVoteEvent
import com.valvodor.loyalfanscreator.postlib.model.event.TipOnObjectEvent
import com.valvodor.loyalfanscreator.postlib.model.withNewPollVote
import com.valvodor.loyalfanscreator.postlib.model.withNewTip
import com.valvodor.loyalfanscreator.postlib.model.withNewTipOnPhoto
import com.valvodor.loyalfanscreator.socketcomlib.events.PostNotificationEvent
import com.valvodor.loyalfanscreator.viewmodel.timeline.TimelineViewModel
import com.google.gson.Gson

class PostEventHandler(
    gson: Gson,
    val viewModel: TimelineViewModel,
    val kind: Int
) : JsonEventListener(
    gson,
    when (kind) {
        /**
         * Kind selects the class Gson decodes into; kind 0 falls to the else branch and gets
         * PostPollVoteEvent, matching the cast in handleEvent.
         */
        1 -> TipOnObjectEvent::class.java
        2 -> PostNotificationEvent::class.java
        else -> PostPollVoteEvent::class.java
    }
) {
    override fun handleEvent(payload: Any) {
        when (kind) {
            0 -> {
                val event = payload as PostPollVoteEvent
                // Builds a new list rather than changing the current one, so observers receive a
                // fresh value.
                val newList = ArrayList<DisplayablePost>()
                for (post in viewModel.getFeedItems()) {
                    if (post.id == event.poll.postId) {
                        // A matching post with no timeline is left out of the new list.
                        post.timeline?.let { timeline ->
                            val uiState =
                                viewModel.viewState.getValue() as TimelineMediaViewModeUiState?
                            newList.add(
                                DisplayablePost(
                                    id = timeline.id,
                                    timeline = timeline.withNewPollVote(event),
                                    isGridViewMode = uiState?.isPhotosOrVideos == true,
                                    tagsReleaseFormsVisible = post.tagsReleaseFormsVisible
                                )
                            )
                        }
                    } else {
                        newList.add(post)
                    }
                    // Runs inside the loop, publishing the list built so far after each post.
                    viewModel.feedItemsLiveData.setValue(newList)
                }
            }

            1 -> {
                val event = payload as TipOnObjectEvent
                if (event.objectType == "posts") {
                    // mapNotNull drops a matching post whose timeline is null, as the let yields
                    // null.
                    val newList = viewModel.getFeedItems().mapNotNull {
                        if (it.id == event.objectId) {
                            it.timeline?.let { timeline ->
                                DisplayablePost(
                                    id = timeline.id,
                                    timeline = timeline.withNewTip(event),
                                    tagsReleaseFormsVisible = it.tagsReleaseFormsVisible
                                )
                            }
                        } else if (it.timeline?.isPhoto?.let { isPhoto -> isPhoto == true }
                                ?: (false)) {
                            DisplayablePost(
                                id = it.id,
                                timeline = it.timeline.withNewTipOnPhoto(event),
                                tagsReleaseFormsVisible = it.tagsReleaseFormsVisible
                            )
                        } else it
                    }
                    viewModel.feedItemsLiveData.setValue(newList)
                }
            }

            else -> {
                val event = payload as PostNotificationEvent
                // Skips notifications caused by the logged-in user and those whose foreign object
                // is neither a post nor a photo.
                if (event.user.uid != viewModel.sessionPrefs.getLoggedInUserUuid() && (
                            event.foreign.type == "post" || event.foreign.type == "photo"
                            )

                ) {
                    if (event.postNotificationObject.type == "comment") {
                        // Comment changes need only the foreign id; other actions are ignored.
                        when (event.postNotificationObject.action) {
                            "delete" -> viewModel.deleteComment(event.foreign.id)
                            "add" -> viewModel.addComment(event.foreign.id)
                        }
                    } else if (event.postNotificationObject.type == "reaction") {
                        when (event.postNotificationObject.action) {
                            "delete" -> {
                                // Reaction changes carry the reaction type in value; a null value
                                // drops the event.
                                event.postNotificationObject.value?.let { reactionType ->
                                    viewModel.deleteReaction(
                                        event.user.uid,
                                        event.foreign.id,
                                        reactionType
                                    )
                                }
                            }

                            "add" -> {
                                event.postNotificationObject.value?.let { reactionType ->
                                    viewModel.addReaction(
                                        event.user.uid,
                                        event.foreign.id,
                                        reactionType
                                    )
                                }
                            }

                            "modify" -> {
                                // Modify needs both the new and old types; if either is null
                                // nothing changes.
                                event.postNotificationObject.value?.let { reactionType ->
                                    event.postNotificationObject.oldValue?.let { oldType ->
                                        viewModel.changeReaction(
                                            event.user.uid,
                                            event.foreign.id,
                                            reactionType,
                                            oldType
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

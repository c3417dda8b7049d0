/*
 * Turns socket events into timeline view model events. The type passed in picks both the class
 * handed to JsonEventListener and the branch of handleEvent that casts and handles the event, so
 * the two when blocks must keep the same mapping. Poll votes are always forwarded and tips only
 * when they are on posts. Post notifications become comment-count or reaction events for posts and
 * photos when another user acted; anything else is dropped.
 */
package unnamed

import com.valvodor.loyalfanscreator.postlib.model.event.PostPollVoteEvent
import com.valvodor.loyalfanscreator.postlib.model.event.TipOnObjectEvent
import com.valvodor.loyalfanscreator.socketcomlib.events.PostNotificationEvent
import com.valvodor.loyalfanscreator.timeline.ui.viewmodel.NewTimelineViewModel
import com.google.gson.Gson

// type: 0 = poll votes, 1 = tips, anything else = post notifications
internal class TimelineEventSubscriber(
        gson: Gson,
        private val model: NewTimelineViewModel,
        private val type: Int
) : JsonEventListener(
        gson = gson,
        eventClass = when (type) {
            /**
             * Type 0 is parsed as PostPollVoteEvent and type 1 as TipOnObjectEvent. Every
             * other value is parsed as PostNotificationEvent.
             */
            1 -> TipOnObjectEvent::class.java
            0 -> PostPollVoteEvent::class.java
            else -> PostNotificationEvent::class.java
        }
) {
    // Each cast assumes the event has the class chosen for the same type in the constructor; a
    // mismatch throws ClassCastException.
    override fun handleEvent(event: Any) {
        when (type) {
            // Poll votes pass no user or type check, so votes by the logged-in user are forwarded
            // too.
            0 -> {
                val postPollVoteEvent = event as PostPollVoteEvent
                model.sendEvent(PollVoteEvent(model, postPollVoteEvent))
            }
            1 -> {
                val tipOnObjectEvent = event as TipOnObjectEvent
                // Exact, case-sensitive match on "posts"; tips on any other object type are
                // ignored.
                if (tipOnObjectEvent.objectType == "posts") {
                    model.sendEvent(TipEvent(model, tipOnObjectEvent))
                }
            }
            else -> {
                val postNotificationEvent = event as PostNotificationEvent
                //filter the actions taken by me
                //consider post and photo posts only
                //update the comments and reactions in post timeline model.
                val currentUid = model.authSession.getLoggedInUserUuid()
                val uid = postNotificationEvent.user.uid
                val fType = postNotificationEvent.foreign.type
                // The foreign type is matched on singular "post", unlike the "posts" object type
                // checked for tips.
                if (uid != currentUid &&
                        (fType == "post" || fType == "photo")) {
                    // Only "comment" and "reaction" objects are handled; other object types fall
                    // through the when and send nothing.
                    when (postNotificationEvent.postNotificationObject.type) {
                        "comment" -> {
                            // Any action string other than "add" or "delete" sends nothing.
                            when (postNotificationEvent.postNotificationObject.action) {
                                "add" -> model.sendEvent(
                                        event = CommentIncrementEvent(model, postNotificationEvent.foreign.id)
                                )
                                "delete" -> model.sendEvent(
                                        event = CommentDecrementEvent(model, postNotificationEvent.foreign.id)
                                )
                            }
                        }
                        "reaction" -> {
                            when (postNotificationEvent.postNotificationObject.action) {
                                "add" -> {
                                    // value is the reaction type just added and is passed as
                                    // newRType; a null value sends nothing.
                                    val newValue = postNotificationEvent.postNotificationObject.value
                                    if (newValue != null) {
                                        // reactionWho is the acting user's uid, which the check
                                        // above guarantees is not the logged-in user.
                                        model.sendEvent(
                                                event = ReactionIncrementEvent(
                                                        model = model,
                                                        reactionWho = postNotificationEvent.user.uid,
                                                        postId = postNotificationEvent.foreign.id,
                                                        newRType = newValue
                                                )
                                        )
                                    }
                                }
                                "delete" -> {
                                    // On delete the same value field carries the removed reaction
                                    // type, which is passed as oldRType.
                                    val oldValue = postNotificationEvent.postNotificationObject.value
                                    if (oldValue != null) {
                                        model.sendEvent(
                                                event = ReactionDecrementEvent(
                                                        model = model,
                                                        reactionWho = postNotificationEvent.user.uid,
                                                        postId = postNotificationEvent.foreign.id,
                                                        oldRType = oldValue
                                                )
                                        )
                                    }

                                }
                                "modify" -> {
                                    // A modify needs both the new type from value and the previous
                                    // one from oldValue; if either is null nothing is sent.
                                    val newValue = postNotificationEvent.postNotificationObject.value
                                    val oldValue = postNotificationEvent.postNotificationObject.oldValue

                                    if (oldValue != null && newValue != null) {
                                        model.sendEvent(
                                                event = ReactionUpdateEvent(
                                                        model = model,
                                                        reactionWho = postNotificationEvent.user.uid,
                                                        postId = postNotificationEvent.foreign.id,
                                                        newRType = newValue,
                                                        oldRType = oldValue
                                                )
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

/*
 * Decodes one socket event type, chosen by mode, through JsonEventListener with the given Gson,
 * and applies it to a TimelineGalleryViewModel. Mode 1 registers PostNotificationEvent and any
 * other mode registers TipOnObjectEvent. handleEvent branches on mode again: 0 copies tip totals
 * into the focused object and the object list, and anything else forwards reaction and comment
 * changes to the view model. Only modes 0 and 1 pair the registered class with the branch that
 * casts it.
 */
package unnamed

import com.valvodor.loyalfanscreator.socketcomlib.events.PostNotificationEvent
import com.valvodor.loyalfanscreator.socketcomlib.events.TipOnObjectEvent
import com.valvodor.loyalfanscreator.viewmodel.timeline.TimelineGalleryViewModel
import com.google.gson.Gson

class TimelineGalleryEventHandler(
    gson: Gson,
    val viewModel: TimelineGalleryViewModel,
    val mode: Int
) : JsonEventListener(gson, if (mode == 1) PostNotificationEvent::class.java else TipOnObjectEvent::class.java
) {

    override fun handleEvent(event: Any) {
        when (mode) {
            0 -> {
                // When mode is 0 this cast matches the class given to the base constructor.
                event as TipOnObjectEvent

                val objectList = viewModel.mutableObjectList
                val focusedObject = viewModel.mutableFocusedObject

                // The tip total is written into totalTips on the focused object and on every list
                // entry with the same id.
                if (event.objectId == viewModel.getFocusedId()) {
                    // Nothing is written when the focused value is null, even if the ids match.
                    focusedObject.value?.let { focused ->
                        focusedObject.value = focused.copy(
                            totalTips = event.totalTips)
                    }
                }

                // A null list value skips the update.
                objectList.value?.let { images ->

                    val newList = images.socialObject.map { post ->
                        if (post.id != event.objectId) {
                            // Posts with other ids are kept as they are; only matching posts are
                            // replaced by a copy carrying the new totalTips.
                            return@map post
                        }
                        post.copy(
                            totalTips = event.totalTips)
                    }

                    // The whole wrapper is replaced by a copy holding the new list, rather than
                    // being changed in place.
                    objectList.value = images.copy(socialObject = newList)

                }
            }
            else -> {
                event as PostNotificationEvent

                // Notifications caused by the logged-in user are ignored.
                if (event.user.uid == viewModel.userSession.loggedInUserUuid)
                    return

                // Only post and photo targets go on; the empty branch lets those two fall through
                // to the next when.
                when (event.foreign.type) {

                    "post", "photo" -> {

                    }
                    else -> return
                }

                // Notification types other than reaction and comment, and any action not listed
                // below, are ignored.
                when (event.postNotificationObject.type) {

                    "reaction" -> {

                        when(event.postNotificationObject.action) {
                            "add" -> {

                                // An add with no value is dropped.
                                val newReaction =
                                    event.postNotificationObject.value
                                        ?: return
                                viewModel
                                    .addReaction(
                                        event.user.uid,
                                        newReaction,
                                        event.foreign.id
                                    )
                            }
                            "modify" -> {
                                // modify needs both the old and the new reaction; if either is
                                // null the event is dropped.
                                val oldReaction =
                                    event.postNotificationObject.oldValue
                                        ?: return
                                val newReaction =
                                    event.postNotificationObject.value
                                        ?: return
                                viewModel
                                    .changeReaction(
                                        event.user.uid,
                                        newReaction,
                                        oldReaction,
                                        event.foreign.id
                                    )
                            }
                            "delete" -> {
                                // For delete, the removed reaction is read from value, not from
                                // oldValue.
                                val oldReaction =
                                    event.postNotificationObject.value
                                        ?: return

                                viewModel
                                    .removeReaction(
                                        event.user.uid,
                                        oldReaction,
                                        event.foreign.id
                                    )
                            }
                        }
                    }
                    "comment" -> {
                        when (event.postNotificationObject.action) {
                            "add" -> {
                                // The comment is only checked for null and is not passed on; a
                                // null comment leaves the count unchanged.
                                val newComment =
                                    event.postNotificationObject.comment
                                        ?: return

                                viewModel.incrementComments(event.foreign.id)
                            }
                            "delete" -> {
                                // delete decrements without any check on the comment.
                                viewModel.decrementComments(event.foreign.id)
                            }
                        }
                    }
                }
            }
        }
    }
}

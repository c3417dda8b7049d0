/*
 * Turns socket events into changes to the audio details screen. The constructor's kind picks which
 * event class the JsonEventListener parent parses. handleEvent then passes the parsed object to
 * the matching private handler: reactions go to the view model, comment adds and deletes change
 * the shown post's comment count, and tips set its net sales.
 */
package unnamed

import com.valvodor.loyalfanscreator.audiostoredetails.viewmodel.AudioDetailsComposeViewModel
import com.valvodor.loyalfanscreator.socketcomlib.events.PostNotificationEvent
import com.valvodor.loyalfanscreator.socketcomlib.events.TipOnObjectEvent
import com.google.gson.Gson
import kotlinx.coroutines.flow.update

/**
 * kind 1 listens for TipOnObjectEvent and any other kind for PostNotificationEvent. handleEvent casts
 * by the same flag, so only 0 and 1 agree.
 */
class AudioDetailsEventHandler(
    gson: Gson,
    val viewModel: AudioDetailsComposeViewModel,
    val kind: Int,
) : JsonEventListener(
    gson = gson,
    eventClass = if (kind == 1) TipOnObjectEvent::class.java else PostNotificationEvent::class.java
) {

    override fun handleEvent(event: Any) {
        when (kind) {
            0 -> onPostNotification(event as PostNotificationEvent)
            else -> onTipEvent(event as TipOnObjectEvent)
        }
    }

    private fun onPostNotification(event: PostNotificationEvent) {
        val state = viewModel.stateFlow
        // isMine is true when the event's user uid equals the logged-in user's uuid, and it is
        // passed along with each reaction.
        val isMine = event.user.uid == viewModel.featureFlags.loggedInUserUuid

        // Reactions go to the view model whether they are on a post or on a comment; comment adds
        // and deletes count only when the foreign object is a post.
        if (event.foreign.type == "post") {
            when (event.postNotificationObject.type) {
                "reaction" -> viewModel.onPostNotification(event, isMine)
                "comment" -> {
                    // Comment counts only follow the post currently shown
                    if (!state.value.isLoading && event.foreign.id == state.value.audioId) {
                        when (event.postNotificationObject.action) {
                            "add" -> state.update { it.copy(commentsCount = it.commentsCount + 1) }
                            "delete" -> state.update { it.copy(commentsCount = maxOf(0, it.commentsCount - 1)) }
                        }
                    }
                }
            }
        } else if (event.foreign.type == "comment" && event.postNotificationObject.type == "reaction") {
            viewModel.onPostNotification(event, isMine)
        }
    }

    private fun onTipEvent(event: TipOnObjectEvent) {
        val state = viewModel.stateFlow
        // totalTips replaces netSales instead of adding to it, so a repeated event gives the same
        // result.
        if (event.objectType != "posts" || event.objectId != state.value.audioId) return
        state.update { it.copy(netSales = event.totalTips) }
    }
}

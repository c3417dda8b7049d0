package unnamed

import com.valvodor.loyalfanscreator.socketcomlib.events.MessageDeleteEvent
import com.valvodor.loyalfanscreator.socketcomlib.events.NewMessageEvent
import com.valvodor.loyalfanscreator.socketcomlib.events.NotificationEvent
import com.valvodor.loyalfanscreator.viewmodel.ConversationMediaViewModel
import com.google.gson.Gson

/**
 * The socket listeners of the conversation media list: eventType picks the event class parsed from
 * JSON and the branch that handles it (0 new message, 1 deleted message, 2 notification). Each one
 * reloads the media with the view model's current filters.
 */
class ConversationEventHandler(
    gson: Gson,
    val viewModel: ConversationMediaViewModel,
    val eventType: Int
) : JsonEventListener(
    gson,
    when (eventType) {
        1 -> MessageDeleteEvent::class.java
        2 -> NotificationEvent::class.java
        else -> NewMessageEvent::class.java
    }
) {
    override fun handleEvent(event: Any) {
        when (eventType) {
            // Only an "lcm-unlock" notification changes the media (an unlocked message); others are ignored.
            2 -> if ((event as NotificationEvent).type == "lcm-unlock") viewModel.loadMedia()
            else -> viewModel.loadMedia()
        }
    }
}

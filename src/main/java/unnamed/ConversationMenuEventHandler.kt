/*
 * Listens for one socket event type, picked by kind, and passes it to the conversation menu's view
 * model only when the event concerns the current conversation partner. The constructor maps kind 2
 * to MuteEvent, 3 to BlockEvent, and 1 and every other value, 0 included, to
 * FriendConnectionEvent. handleEvent casts the parsed entity with the same mapping, so the cast
 * matches the class given to JsonEventListener. Kinds 0 and 1 post a friend-state update with true
 * or false, while mute and block events go through updateState.
 */
package unnamed

import com.valvodor.loyalfanscreator.conversationsettings.ui.ConversationMenuViewModel
import com.valvodor.loyalfanscreator.socketcomlib.events.BlockEvent
import com.valvodor.loyalfanscreator.socketcomlib.events.FriendConnectionEvent
import com.valvodor.loyalfanscreator.socketcomlib.events.MuteEvent
import com.google.gson.Gson

class ConversationMenuEventHandler(
    gson: Gson,
    val viewModel: ConversationMenuViewModel,
    val kind: Int
) : JsonEventListener(
    gson,
    when (kind) {
        1 -> FriendConnectionEvent::class.java
        2 -> MuteEvent::class.java
        3 -> BlockEvent::class.java
        else -> FriendConnectionEvent::class.java
    }
) {
    override fun handleEvent(entity: Any) {
        when (kind) {
            0 -> {
                val event = entity as FriendConnectionEvent
                val currentState = viewModel.viewState
                // The partner id is read through a null-safe chain, so without a conversation or
                // partner the match fails for any non-null event user id.
                if (event.userId == currentState.conversation?.partner?.uid) {
                    viewModel.observeViewState(FriendStateUpdate(entity = true, viewModel = viewModel, kind = 2))
                }
            }
            1 -> {
                val event = entity as FriendConnectionEvent
                val currentState = viewModel.viewState
                if (event.userId == currentState.conversation?.partner?.uid) {
                    viewModel.observeViewState(FriendStateUpdate(entity = false, viewModel = viewModel, kind = 2))
                }
            }
            2 -> {
                val event = entity as MuteEvent
                val currentState = viewModel.viewState
                val toUser = event.toUser
                // Mute and block events match on their toUser field rather than on userId.
                if (toUser == currentState.conversation?.partner?.uid) {
                    viewModel.updateState(StateUpdateLambda(26, event, viewModel))
                }
            }
            else -> {
                val event = entity as BlockEvent
                val currentState = viewModel.viewState
                val toUser = event.toUser
                if (toUser == currentState.conversation?.partner?.uid) {
                    viewModel.updateState(DispatchingLambda3(0, event, viewModel))
                }
            }
        }
    }

}

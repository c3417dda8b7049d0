package unnamed

import com.valvodor.loyalfanscreator.socketcomlib.events.BlockEvent
import com.valvodor.loyalfanscreator.socketcomlib.events.FriendConnectionEvent
import com.valvodor.loyalfanscreator.socketcomlib.events.MuteEvent
import com.valvodor.loyalfanscreator.userlib.model.User
import com.valvodor.loyalfanscreator.viewmodel.fans.FollowersViewModel
import com.google.gson.Gson

/**
 * eventType selects both the event class handed to JsonEventListener and the branch taken in
 * handleEvent, so the two must agree for each value.
 */
class FollowersEventHandler(
    gson: Gson,
    private val viewModel: FollowersViewModel,
    private val eventType: Int
) : JsonEventListener(
    gson,
    when (eventType) {
        1 -> BlockEvent::class.java
        2, 3 -> FriendConnectionEvent::class.java
        else -> MuteEvent::class.java
    }
) {
    override fun handleEvent(event: Any) {
        when (eventType) {
            0 -> {
                val muteEvent = event as MuteEvent
                val oldUser = viewModel.followers.find { it.uid == muteEvent.toUser }
                // The user is muted only when type is "mute"; any other type unmutes. With no
                // matching follower, null is passed on.
                viewModel.updateFollower(oldUser?.copy(isMute = muteEvent.type == "mute"))
            }
            1 -> {
                val blockEvent = event as BlockEvent
                val users = viewModel.followers
                val blockingUser: User? = users.find { it.uid == blockEvent.fromUser }
                // A follower who sent the block updates a different flag than one who received it
                val updatedUser = if (blockingUser == null) {
                    users.find { it.uid == blockEvent.toUser }?.copy(isBlock = blockEvent.type == "block")
                } else {
                    blockingUser.copy(isBlocked = blockEvent.type == "block")
                }
                viewModel.updateFollower(updatedUser)
            }
            // 2 marks the user muted and 3 clears it; both carry the user id on the event.
            2 -> viewModel.setUserMuted((event as FriendConnectionEvent).userId, true)
            else -> viewModel.setUserMuted((event as FriendConnectionEvent).userId, false)
        }
    }
}

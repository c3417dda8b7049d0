package unnamed

import com.valvodor.loyalfanscreator.userlib.model.DisplayableUser

/** Hears what is done to a user elsewhere (blocked, changed, removed), as the conversation screen does. */
interface UserActionsListener {
    fun onUserBlockChanged(user: DisplayableUser)

    fun onUserUpdated(user: DisplayableUser)

    fun onUserRemoved(user: DisplayableUser)
}

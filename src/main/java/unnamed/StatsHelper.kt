package unnamed

import com.valvodor.loyalfanscreator.userlib.model.DisplayableUser

/** Receives what the user lists (user statistics, conversation menu) do with a listed user. */
interface StatsHelper {
    fun onUserClicked(user: DisplayableUser)

    fun onUserSelected(user: DisplayableUser)

    fun onUserLongPressed(user: DisplayableUser)

    fun onUserRemoved(user: DisplayableUser)

    fun onUserBlocked(user: DisplayableUser)
}

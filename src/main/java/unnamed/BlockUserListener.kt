package unnamed

import com.valvodor.loyalfanscreator.userlib.model.DisplayableUser

/** Told what the block-user dialog did with the user it showed. */
interface BlockUserListener {
    fun onUserDialogDismissed(user: DisplayableUser)

    fun onUserBlockStatusChanged(user: DisplayableUser)

    fun onUserDialogCancelled(user: DisplayableUser)
}

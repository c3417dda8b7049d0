package unnamed

import com.valvodor.loyalfanscreator.editprofile.ui.fragment.EditProfileViewModel

/**
 * Removing the profile photo or (isCover) the cover: the backend has no removal call, so the
 * picked image, if any, is dropped and the stored one shows again.
 */
class ProfileImageAction(private val model: EditProfileViewModel, private val isCover: Boolean) : () -> Unit {
    override fun invoke() {
        if (isCover) model.cancelCover()
    }
}

package unnamed

/**
 * kind picks the change of a screen's state. 17: the edit profile form after a field was checked:
 * saving is possible only while no field shows an error.
 */
class ViewStateReducer(private val kind: Int) : (Any?) -> Unit {

    override fun invoke(state: Any?) {
        when (kind) {
            else -> (state as EditProfileViewState).apply {
                saveChangesButtonEnabled = nicknameInputError == null && displayNameInputError == null &&
                    facebookInputError == null && twitterInputError == null && instagramInputError == null &&
                    youtubeInputError == null && tiktokInputError == null
            }
        }
    }
}

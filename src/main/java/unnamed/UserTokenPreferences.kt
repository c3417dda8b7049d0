package unnamed

/**
 * The comments sheet's view of the signed-in user: who it is ([getUserId], from the session [preferences])
 * and its calls beyond loading and reacting ([apiProvider]'s post service edits a comment).
 */
class UserTokenPreferences(
    @JvmField val apiProvider: CommentActionUseCase,
    @JvmField val preferences: AppPrefsCameraHelper
) {

    /** The signed-in user's id, as the comment events name their authors. */
    fun getUserId(): String = preferences.loggedInUserUuid
}

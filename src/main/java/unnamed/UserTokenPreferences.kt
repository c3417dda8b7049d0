package unnamed

/**
 * The comments sheet's calls made as the signed-in user beyond loading and reacting: [apiProvider]'s post
 * service edits a comment.
 */
class UserTokenPreferences(@JvmField val apiProvider: CommentActionUseCase)

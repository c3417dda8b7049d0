package unnamed

/**
 * Loads a post's comments and a comment's replies through the post service (ServiceFactory names
 * it PostAction).
 */
class LoadCommentsUseCase(@JvmField val api: PostService)

package unnamed

/**
 * One action on a comment (react, delete, report) through the post service (ServiceFactory names
 * it ContentRepositoryHolder).
 */
class CommentActionUseCase(@JvmField val api: PostService)

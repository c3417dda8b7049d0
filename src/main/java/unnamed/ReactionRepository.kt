package unnamed

/**
 * The reaction endpoints of posts: add a reaction, list a post's reactions (ServiceFactory names
 * it ContentRepositoryHolder).
 */
class ReactionRepository(@JvmField val api: PostService)

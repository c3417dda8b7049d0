package unnamed

/**
 * The post endpoints a post's likes, pins and deletions go through (ServiceFactory names it
 * PostActions).
 */
class PostLikeRepository(@JvmField val api: PostService)

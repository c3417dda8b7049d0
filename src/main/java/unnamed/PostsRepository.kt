package unnamed

/**
 * The posts list source the video store and the post details screens are given (ServiceFactory's
 * ListQuery); neither calls a member of it yet.
 */
class PostsRepository

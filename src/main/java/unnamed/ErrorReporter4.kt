package unnamed

/**
 * The post endpoints the create-post screen and the message composer send uploaded audio clips
 * through for processing (ServiceFactory's postValidator slots).
 */
class ErrorReporter4(@JvmField val api: PostService)

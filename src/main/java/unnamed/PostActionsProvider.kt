package unnamed

/**
 * The post service a timeline's post actions (react, pin, delete) go through (ServiceFactory names
 * it PostAction).
 */
class PostActionsProvider(@JvmField val api: PostService)

package unnamed

/**
 * Stories, their viewers and the highlights of the logged-in user (ServiceFactory names it
 * StoryAction); the view models call the endpoints through dataSource.
 */
class StoriesRepository(@JvmField val dataSource: StoriesDataSource)

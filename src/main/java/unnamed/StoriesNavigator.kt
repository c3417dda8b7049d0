package unnamed

/**
 * The stories gallery's link to the screens it opens.
 */
class StoriesNavigator

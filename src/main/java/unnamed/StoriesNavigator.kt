package unnamed

/**
 * The stories gallery's link to the screens it opens: the app's story upload events (AppComponent's
 * storyUploadEventsProvider), which the timeline reads as a LiveSource.
 */
class StoriesNavigator : LiveSource()

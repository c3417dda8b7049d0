package unnamed

/**
 * Marks the full-screen media galleries (timeline, image and media-bundle galleries). It declares
 * nothing: the galleries that report a screen name get getScreenName from AnalyticsFragment, and
 * no caller reads through this type.
 */
interface ScreenNameProvider

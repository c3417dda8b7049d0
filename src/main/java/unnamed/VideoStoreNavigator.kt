package unnamed

/**
 * The video store settings screen's events holder, as the component hands it to
 * VideoStoreSettingsViewModel (ServiceFactory names it VideoStoreSettingsEvents).
 */
class VideoStoreNavigator

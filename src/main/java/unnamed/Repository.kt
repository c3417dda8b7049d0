package unnamed

/**
 * The session preferences a release-form or story upload screen reads (ServiceProvider builds it
 * over the component's session preferences).
 */
class Repository(@JvmField val prefs: AppPrefsCameraHelper)

package unnamed

/**
 * The settings screens' access to the subscription endpoints (ServiceFactory builds it over the
 * subscription api with its kind).
 */
class UserSettingsNavigator(@JvmField val api: Any, @JvmField val kind: Int)

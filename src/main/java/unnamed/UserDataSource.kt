package unnamed

/**
 * The user's account settings from the settings endpoints (ServiceFactory names it AccountUpdate).
 */
class UserDataSource(@JvmField val api: UserSettingsApi) {

    /** A fresh request on each read. */
    val userSettings get() = api.getAccountSettings()
}

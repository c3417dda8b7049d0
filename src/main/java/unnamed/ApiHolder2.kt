package unnamed

/**
 * The notification settings' local side: the preferences that keep the push token and the
 * message-notification switches once the server has saved them.
 */
class ApiHolder2(@JvmField val prefs: NotificationPrefs)

package unnamed

/**
 * The message-API query handed to the notifications and media-cloud view models (the factory builds it over
 * the app's [MessageApi]); those view models keep it and call nothing on it.
 */
class AppRepository(val api: MessageApi)

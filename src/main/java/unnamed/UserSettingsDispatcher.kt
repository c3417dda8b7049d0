package unnamed

/**
 * Events of the general settings screen, shared through the component (ServiceFactory calls it
 * UserSettingsEvents).
 */
class UserSettingsDispatcher

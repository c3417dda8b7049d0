package unnamed

/** What the custom groups screen of a fan sends its view model (UsersCustomGroupsViewModel). */
abstract class UserEvent

package unnamed

/** What the messages pin-groups screen sends its view model (MessagesPinGroupsViewModel). */
abstract class BaseEvent

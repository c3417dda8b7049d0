package unnamed

/** The pin-groups screen's events about the selection and ordering of groups. */
abstract class GroupEvent : BaseEvent()

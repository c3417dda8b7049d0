package unnamed

/** The search field was opened or closed. */
data class SetSearchInputEvent(val active: Boolean) : BaseEvent()

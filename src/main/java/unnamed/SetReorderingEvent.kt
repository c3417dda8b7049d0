package unnamed

/** Reorder mode was entered or left. */
data class SetReorderingEvent(val enabled: Boolean) : BaseEvent()

package unnamed

/** Whether the discount repeats with every renewal. */
data class SetRecurrentEvent(val recurrent: Boolean?) : MessageEvent

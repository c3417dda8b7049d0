package unnamed

/** One on/off value as a state subject carries it. */
class BooleanValue(@JvmField val value: Boolean)

package unnamed

/**
 * Pairs a group number with a data offset that may be null.
 */
data class ObjectLocation(val group: Int, val dataOffset: Int?)

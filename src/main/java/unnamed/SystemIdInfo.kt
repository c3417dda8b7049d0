package unnamed

/**
 * Links a work spec id and its generation to an integer systemId.
 */
data class SystemIdInfo(
    val workSpecId: String,
    val generation: Int,
    val systemId: Int
)

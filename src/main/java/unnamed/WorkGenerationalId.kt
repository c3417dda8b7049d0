/*
 * Pairs a work spec id with a generation; equality and hashing compare both.
 */
package unnamed

data class WorkGenerationalId(
    @JvmField
    val workSpecId: String,
    val generation: Int
)

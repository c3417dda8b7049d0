/*
 * Holds a label name together with its integer id.
 */
package unnamed

data class PostLabelRenamed(
    val labelName: String,
    val labelId: Int
)

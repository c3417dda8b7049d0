/*
 * Pairs a reaction string with an object id, with a shortened toString label.
 */
package unnamed

data class ReactionParam(
    val reaction: String,
    val objectId: String
) {
    override fun toString(): String = "Param(reaction=$reaction, objectId=$objectId)"
}

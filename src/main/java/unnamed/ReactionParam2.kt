/*
 * Describes a reaction on an object: objectId, the new reaction and an optional earlier one, plus
 * added and deleted flags that default to false. Equality compares all five fields, and the hash
 * folds them in the same order with multiplier 31, null strings counting as 0.
 */
package unnamed

class ReactionParam2(
    val objectId: String,
    val reaction: String?,
    val oldReaction: String? = null,
    val added: Boolean = false,
    val deleted: Boolean = false
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReactionParam2) return false

        if (objectId != other.objectId) return false
        if (reaction != other.reaction) return false
        if (oldReaction != other.oldReaction) return false
        if (added != other.added) return false
        if (deleted != other.deleted) return false

        return true
    }

    override fun hashCode(): Int {
        var result = objectId.hashCode()
        result = 31 * result + (reaction?.hashCode() ?: 0)
        result = 31 * result + (oldReaction?.hashCode() ?: 0)
        // Boolean.hashCode gives 1231 for true and 1237 for false, so each flag changes the hash.
        result = 31 * result + added.hashCode()
        result = 31 * result + deleted.hashCode()
        return result
    }

    override fun toString(): String {
        return "Param(objectId=$objectId, reaction=$reaction, oldReaction=$oldReaction, added=$added, deleted=$deleted)"
    }
}

/*
 * Value holder for one page of reactions, the next-page token and the reaction counters, compared
 * and hashed by all three.
 */
package unnamed

class ObjectReactionList(
    val reactions: ArrayList<Any?>,
    val nextPageToken: String?,
    val reactionsCounters: CounterReactionsModel
) {


    override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ObjectReactionList) return false

        return (this.reactions == other.reactions) &&
                (this.nextPageToken == other.nextPageToken) &&
                (this.reactionsCounters == other.reactionsCounters)
    }

    override fun hashCode(): Int {
        var result = reactions.hashCode()
        // Each field is folded in with a factor of 31, and a null token adds 0, so the result
        // depends on field order as well as values.
        result = 31 * result + (nextPageToken?.hashCode() ?: 0)
        result = 31 * result + reactionsCounters.hashCode()
        return result
    }

    override fun toString()="ObjectReactionList(reactions=$reactions, nextPageToken=$nextPageToken, reactionsCounters=$reactionsCounters)"


}

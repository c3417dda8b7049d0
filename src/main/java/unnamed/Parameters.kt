/*
 * Wraps a name-to-value map as an iterable of pairs, taking equality, hash and text from the map;
 * EMPTY is built on DefaultsHolder.EMPTY_MAP.
 */
package unnamed

internal class Parameters(
    internal val entries: Map<String, @JvmSuppressWildcards Any?>,
) : Iterable<Pair<String, @JvmSuppressWildcards Any?>> {

    /**
     * Each call builds a fresh list of pairs in the map's own iteration order.
     */
    override fun iterator(): Iterator<Pair<String, Any?>> =
        entries.map { (name, value) ->
            name to value
        }.iterator()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Parameters) return false
        return entries == other.entries
    }

    override fun hashCode(): Int = entries.hashCode()

    override fun toString(): String = "Parameters(entries=$entries)"

    companion object {
        val EMPTY = Parameters(DefaultsHolder.EMPTY_MAP)
    }
}

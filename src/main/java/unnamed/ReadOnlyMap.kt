/*
 * A read-only Map base in which subclasses supply only entries. Lookups, containsKey and get are
 * linear scans over those entries, and size, equality, hashing and text output are all derived
 * from them. The keys and values views are created on first use and kept in volatile fields.
 */
package unnamed

abstract class ReadOnlyMap<K, V>() : Map<K, V> {

    @Volatile
    private var keysCache: ReadOnlyMapKeys<K, V>? = null

    @Volatile
    private var valuesCache: ReadOnlyMapValues<K, V>? = null

    abstract override val entries: Set<Map.Entry<K, V>>

    open fun lazyKeys(): Set<K> {
        if (keysCache == null) {
            keysCache = ReadOnlyMapKeys(this)
        }
        return keysCache!!
    }

    open fun count(): Int = entries.size

    override fun containsKey(key: K): Boolean = findEntry(key) != null

    override fun containsValue(value: V): Boolean {
        val entries = this.entries
        if (entries.isEmpty()) return false
        for (element in entries) {
            if (element.value == value) return true
        }
        return false
    }

    open fun lazyValues(): Collection<V> {
        if (valuesCache == null) {
            valuesCache = ReadOnlyMapValues(this)
        }
        return valuesCache!!
    }

    /**
     * The first entry whose key equals the argument wins, so the cost grows with the number of
     * entries.
     */
    fun findEntry(key: Any?): Map.Entry<K, V>? = entries.firstOrNull { it.key == key }

    final override fun equals(other: Any?): Boolean {
        // Two maps are equal when their sizes match and every entry of the other map has an equal
        // value here.
        return other === this || other is Map<*, *> && count() == other.size && other.entries.all { entry ->
            @Suppress("UNCHECKED_CAST")
            val key = entry.key as K
            val value = entry.value
            val elem = get(key)
            // An equal null value counts only if the key is actually present, so {a=null} does not
            // equal a map lacking a.
            if (value == elem) return@all elem != null || containsKey(key)
            false
        }
    }

    override fun get(key: K): V? = findEntry(key)?.value

    final override fun hashCode(): Int = entries.hashCode()

    final override fun isEmpty(): Boolean = count() == 0

    final override val keys: Set<K>
        get() = lazyKeys()

    final override val size: Int
        get() = count()

    final override fun toString(): String = entries.joinToString(
        separator = ", ",
        prefix = "{",
        postfix = "}",
        transform = { "${it.key}=${it.value}" }
    )

    final override val values: Collection<V>
        get() = lazyValues()

    companion object
}

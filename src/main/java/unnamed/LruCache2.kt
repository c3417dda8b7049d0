/*
 * Wraps an access-ordered LinkedHashMap, so each get of a present key, and each put, moves that
 * key last in entries(); nothing is evicted automatically.
 */
package unnamed

class LruCache2(initialCapacity: Int = 16, loadFactor: Float = 0.75f) {
    private val cache = LinkedHashMap<Any, Any?>(initialCapacity, loadFactor, true)

    operator fun get(key: Any): Any? = cache[key]
    fun entries(): Set<MutableMap.MutableEntry<Any, Any?>> = cache.entries
    fun isEmpty(): Boolean = cache.isEmpty()

    fun put(key: Any, value: Any?): Any? = cache.put(key, value)
    fun remove(key: Any): Any? = cache.remove(key)
}

package unnamed

import java.util.regex.Pattern

/**
 * One class under several roles (R8-merged), told apart by what it holds:
 * - (source, kind): a holder of the store or API it was built over (the campaign API for the campaign view
 *   models, the pinned-posts store for the timeline, a data store for LazyStoreProvider); callers read [source].
 * - (cacheSize): a bounded cache of compiled regular expressions, the least recently used dropped first
 *   ([patternFor]).
 */
class LongSetBuilder {
    val source: Any?
    val kind: Int

    @JvmOverloads
    constructor(source: Any?, kind: Int = 0) {
        this.source = source
        this.kind = kind
    }

    constructor(cacheSize: Int) {
        this.source = object : LinkedHashMap<String, Pattern>(16, 0.75f, true) {
            override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, Pattern>?): Boolean = size > cacheSize
        }
        this.kind = -1
    }

    /** The compiled pattern for [regex], compiled once and kept while it is among the recent ones. */
    fun patternFor(regex: String): Pattern {
        @Suppress("UNCHECKED_CAST")
        val cache = source as MutableMap<String, Pattern>
        synchronized(cache) {
            return cache.getOrPut(regex) { Pattern.compile(regex) }
        }
    }
}

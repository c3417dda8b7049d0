/*
 * Caches one composable lambda per item key and looks up item content by key. Content comes from
 * the cache first, otherwise from the source that keyProvider returns.
 */
package unnamed

class ComposableLambdaCache(val owner: CacheOwner, val keyProvider: StateValueSupplier) {

    val lambdaCache = EmptyMetadata.createMap<Any, CachedLambdaEntry>()

    // Reuses the cached lambda while the index and content for the key stay the same
    fun getOrCreateLambda(index: Int, key: Any, content: Any?): Function2<*, *, *> {
        var cache = lambdaCache[key]
        if (cache == null || cache.index != index || cache.content != content) {
            // A new entry starts with no lambda, so a changed index or content always leads to a
            // fresh lambda being built below.
            cache = CachedLambdaEntry(this, index, key, content).also {
                lambdaCache[key] = it
            }
        }
        // The lambda is built lazily and stored on the entry, so later calls with an unchanged
        // index and content return that same instance.
        return cache.lambda ?: run {
            val r = ComposableLambdaBody(3, this@ComposableLambdaCache, cache)
            TrackedComposableLambda(r, true, 818252804)
        }.also { cache.lambda = it }
    }

    fun findContent(targetKey: Any?): Any? {
        if (targetKey == null) return null
        val cache = lambdaCache[targetKey]
        if (cache != null) return cache.content
        // Keys not yet cached fall back to the source; an index of -1 means the key is unknown and
        // yields null.
        val keyProvider = keyProvider() as LazyItemSource
        val index = keyProvider.indexOf(targetKey)
        return if (index != -1) {
            keyProvider.getKeyAt(index)
        } else null
    }

}

/*
 * When removeFlag is set, removes cacheKey from the store's entries under the store's lock;
 * otherwise it does nothing.
 */
package unnamed

internal class RemoveCacheEntryAction(
    private val removeFlag: Boolean,
    private val cacheHolder: RoleHolder,
    private val cacheKey: String
) : () -> Unit {
    override fun invoke() {
        if (removeFlag) {
            val store = cacheHolder.target as CacheStore
            synchronized(store.lock) {
                store.entries.remove(cacheKey)
            }
        }
    }
}

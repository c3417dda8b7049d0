package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object StoreHolder {
    const val NO_FLAGS = 0
    val ioStore = ComposableContent(StoreContentBlock(10), false, 1339658265)
    val uiStore = ComposableContent(StoreContentBlock(11), false, 2891850)
    val cacheStore = ComposableContent(CacheContentBlock(3), false, 396732331)
    val syncStore = ComposableContent(CacheContentBlock(4), false, -1651070879)
    fun createSession(owner: String, scope: ConsumerAdapter): LazyStoreProvider {
        // SupervisorJob keeps one failed child from cancelling its siblings. Each call builds a
        // fresh scope on the IO dispatcher.
        val coroutineScope = CoroutineScope(Dispatchers.IO.plus(SupervisorJob()))
        return LazyStoreProvider(owner, scope, SessionsDataStoreLambda.EMPTY_LIST_PROVIDER, coroutineScope)
    }

    // MurmurHash3 32-bit key mixing step
    fun mixHash(i: Int): Int {
        // Int multiplication wraps on overflow, as this mix needs. mixHash(0) returns 0.
        val rotateLeft = Integer.rotateLeft(i * -862048943, 15) * 461845907
        return rotateLeft
    }
}

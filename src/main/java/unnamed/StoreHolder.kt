/*
 * Holds four shared composable-lambda instances, each wrapping a content block chosen by a number,
 * and builds session providers. Each createSession call gives its provider a new IO-dispatcher
 * scope under a SupervisorJob. There, one failing child coroutine does not cancel its siblings.
 */
package unnamed

import androidx.compose.runtime.internal.composableLambdaInstance

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object StoreHolder {
    const val NO_FLAGS = 0
    val ioStore = composableLambdaInstance(1339658265, false, StoreContentBlock(10))
    val uiStore = composableLambdaInstance(2891850, false, StoreContentBlock(11))
    val cacheStore = composableLambdaInstance(396732331, false, CacheContentBlock(3))
    val syncStore = composableLambdaInstance(-1651070879, false, CacheContentBlock(4))
    fun createSession(owner: String, scope: ConsumerAdapter): LazyStoreProvider {
        val coroutineScope = CoroutineScope(Dispatchers.IO.plus(SupervisorJob()))
        return LazyStoreProvider(owner, scope, SessionsDataStoreLambda.EMPTY_LIST_PROVIDER, coroutineScope)
    }

    // MurmurHash3 32-bit key mixing step
    fun mixHash(i: Int): Int {
        // Both multiplications wrap around on Int overflow, so every input gives a defined result.
        val rotateLeft = Integer.rotateLeft(i * -862048943, 15) * 461845907
        return rotateLeft
    }
}

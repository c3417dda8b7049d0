package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [block] in one of three ways: on a state whose result gets its flag set,
 * on a fresh copy of a state that is then returned, or on a coroutine scope.
 */
class SuspendBlockLambda(
    private val block: suspend (Any?) -> Any?
) {
    suspend fun runCorruptionCheck(value: CorruptionResult): CorruptionResult {
        val result = block(value) as CorruptionResult
        (result.state.flag as AtomicBoolean).set(true)
        return result
    }

    suspend fun runCopy(value: CorruptionResult): CorruptionResult {
        // block gets a new result holding a copied map, so its changes land in the returned copy.
        val result = CorruptionResult(LinkedHashMap(value.asMap()), false)
        block(result)
        return result
    }

    suspend fun runScope(value: CoroutineScope) {
        block(value)
    }
}

/*
 * Adapts a plain Float callback to a suspend lambda, ignoring the coroutine scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class FloatSuspendLambda(
    private val callback: (Float) -> Unit
)  : suspend (CoroutineScope, Float) -> Unit {
    private var floatValue = 0f

    override suspend fun invoke(scope: CoroutineScope, value: Float) {
        // The last value received is kept in floatValue before it is forwarded.
        floatValue = value
        callback(floatValue)
    }
}

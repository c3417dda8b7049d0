/*
 * Reports a typeface load result holding the current state value and whether the coroutine was
 * still active. collectFrom only walks the font entries, and its finally block reports even on
 * cancellation.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.isActive

class ListStateCollector(
    val values: List<FontEntry>,
    initial: Any?,
    val source: TypefaceRequestCacheKey,
    fontMap: TypefaceCache,
    val onResult: (TypefaceLoadResult) -> Unit,
    platformResolveInterceptor: ResolveInterceptor
) : ValueHolder {
    val state = newMutableState(initial)

    var success = true

    override val value: Any? get() = state.value

    suspend fun collectFrom() {
        try {
            // the entries are only visited; nothing is loaded here
            for (index in values.indices) {
                values[index]
            }
        } finally {
            // Read before reporting, and false when the coroutine was cancelled.
            val active = coroutineContext.isActive
            success = false
            onResult(TypefaceLoadResult(state.value, active))
        }
    }
}

package unnamed

import android.util.Log

// One suspend body per kind: 0 tests for a non-error result, 1 tests for shutdown, 2 logs a failed config fetch.
class ConfigFetchLambda(val kind: Int) : suspend (Any?) -> Any {
    /**
     * value is cast unchecked for every kind, so a value of the wrong type throws
     * ClassCastException. Kind 2 returns Unit.
     */
    override suspend fun invoke(value: Any?): Any {
        return when (kind) {
            0 -> (value as CodeHolder) !is ErrorResult

            1 -> (value as LifecycleState) == LifecycleState.ShutDown

            else -> {
                Log.e("SessionConfigFetcher", "Error failing to fetch the remote configs: ${value as String}")
                Unit
            }
        }
    }
}

/*
 * Runs as a suspend extension on PointerTimeoutScope, with its behavior picked by mode. Mode 0
 * consumes the first valid result, reports its duration and then consumes the settled result if
 * there is one. Any other mode reports every pass and never returns on its own.
 */
package unnamed

public class CoroutineLambda(
    private val mode: Int,
    private val callback: (Any) -> Unit,
) {
    public suspend operator fun PointerTimeoutScope.invoke() {
        when (mode) {
            0 -> {
                val change = firstValidResult(this)
                change.consume()
                callback(DurationValue(change.duration))
                awaitSettled(this, FetchMode.Main)?.consume()
            }
            else -> {
                var result = awaitPass(FetchMode.Initial)
                while (true) {
                    callback(!SelectionCoroutines.allFinished(result))
                    result = awaitPass(FetchMode.Initial)
                }
            }
        }
    }
}

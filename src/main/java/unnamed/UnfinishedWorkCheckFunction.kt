package unnamed

import kotlin.math.min
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

// Logs the failure, waits a growing but capped delay, then asks for a retry.
suspend fun unfinishedWorkCheckFunction(
  it: FlowCollector<Unit>,
  thr: Throwable,
  attempt: Long,
): Boolean {
  WorkLogger.get().error(TAG, "Cannot check for unfinished work", thr)
  // Attempt 2 waits 60000 ms, capped at MAX_DELAY.
  val millis = min((attempt * 30000L), MAX_DELAY)
  delay(millis)
  // Always true, so retries never stop.
  return true
}

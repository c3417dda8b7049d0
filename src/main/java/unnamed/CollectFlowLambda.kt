package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

public suspend fun <T> CoroutineScope.collectFlow(
  producer: () -> T,
  block: suspend (T) -> Unit
) {
  // Job started for the most recent value; cancelled when a newer value arrives
  var job: Job? = null
  // Each new value cancels the block started for the previous one, so only the latest value's
  // block keeps running.
  ProducerFlows.fromProducer(producer).collect { value ->
      job?.cancel()

      job = launch {
          block(value)
      }
  }
}

package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * Receives one value from [channel] while a side job runs; the job is cancelled once receiving ends.
 */
internal suspend fun CoroutineScope.receiveFromChannel(channel: Channel<FlowValue>): FlowValue {
    val sideJob = launch {
        awaitCancellation()
    }
    // The side job is cancelled whether receive succeeds, fails or is cancelled, so it never
    // outlives this call.
    return try {
        val event = channel.receive()
        sideJob.cancel()
        event
    } catch (exception: Throwable) {
        sideJob.cancel()
        throw exception
    }
}

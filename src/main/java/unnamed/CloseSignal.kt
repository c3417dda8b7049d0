/*
 * Closing offers one Unit through trySend on a rendezvous channel, so the signal is lost unless a
 * receiver is already waiting.
 */
package unnamed

import kotlinx.coroutines.channels.Channel

class CloseSignal : Closeable {
    val channel = Channel<Unit>()

    override fun close() {
        channel.trySend(Unit)
    }
}

/*
 * Closing offers one Unit to a rendezvous channel, and trySend drops it unless a receiver is
 * already waiting.
 */
package unnamed

import kotlinx.coroutines.channels.Channel

class ChannelCloser(val source: RequestParams) : Closeable2 {
    val channel = Channel<Unit>()
    override fun close() {
        channel.trySend(Unit)
    }
}

/*
 * Feeds each OffsetValue held in the shared ref to onValue, then receives the next event into that
 * ref, returning once an ErrorState2 or IdWrapper is found there.
 */
package unnamed

import kotlin.jvm.internal.Ref

class ChannelCollector(
    val ref: Ref.ObjectRef<Any?>,
    val source: ChannelCollector2
) {

    suspend fun collect(onValue: (OffsetValue) -> Unit) {
        while (true) {
            when (val state: Any? = ref.element) {
                is ErrorState2, is IdWrapper -> return
                is OffsetValue -> onValue(state)
            }
            ref.element = source.channel?.receive() as ChannelEvent?
        }
    }
}

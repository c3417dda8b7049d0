/*
 * Sends every overflow value first, then each set bit of the two 64-bit masks as base64X0 plus
 * that bit's offset, in ascending order.
 */
package unnamed

internal suspend fun SparseLongSet.emitTo(collector: SuspendingChannel<Long>) {
    overflow?.forEach { collector.send(it) }
    for (bit in 0 until 64) {
        val mask = 1L shl bit
        if (bit64Count1 and mask != 0L) collector.send(base64X0 + bit)
    }
    for (bit in 0 until 64) {
        val mask = 1L shl bit
        if (bit64Count2 and mask != 0L) collector.send(base64X0 + 64L + bit)
    }
}

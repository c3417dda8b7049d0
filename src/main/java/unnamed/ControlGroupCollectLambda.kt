/*
 * Walks the set builder's metadata as 64-bit words of eight one-byte slots and yields each element
 * whose slot is full into `scope`. Before each yield it stores that element's index in
 * `elementIndex`, so the consumer can tell which slot is current.
 */
package unnamed

class ControlGroupCollectLambda(
    private val setView: MutableSetView,
    private val elementIndex: SetIterator
) {

    suspend fun invokeSuspend(scope: SuspendingChannel) {
        val metadata = setView.builder.metadata
        // Fewer than two metadata words means there is nothing to scan.
        val lastIndex = metadata.size - 2
        if (lastIndex < 0) {
            return
        }
        var i = 0
        while (true) {
            var slot = metadata[i]
            // groups without any full slot are skipped
            if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                // the last group holds only 7 slots
                val count = 8 - ((i - lastIndex).inv() ushr 31)
                for (j in 0 until count) {
                    // A byte below 128 marks a full slot. Shifting by 8 brings the next slot's
                    // byte into the low position.
                    if ((slot and 0xffL) < 128L) {
                        // For example, word 2, byte 3 gives index 2*8+3 = 19.
                        val index = (i shl 3) + j
                        elementIndex.index = index
                        scope.yieldValue(setView.builder.elements[index])
                    }
                    slot = slot shr 8
                }
                // Only the last word has fewer than 8 slots, so a short count means the scan is
                // done.
                if (count != 8) {
                    return
                }
            }
            if (i == lastIndex) {
                return
            }
            i++
        }
    }

}

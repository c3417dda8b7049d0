/*
 * Keeps several values per key in one ObjectMap by storing a lone value as itself and more than
 * one as a NodeQueue. pollFirst takes values back off the null key, and flatten gathers every
 * value in the map into one queue.
 */
package unnamed

@JvmInline
value class MultiValueMap(val map: ObjectMap) {

    companion object {

        @Suppress("NOTHING_TO_INLINE")
        inline fun createEmptySet(): ObjectMap = ObjectMap()

        // Removes and returns the last value stored under the null key
        @Suppress("NOTHING_TO_INLINE")
        inline fun pollFirst(b: ObjectMap): Any? {
            return b.findObjectArg(null)?.let { obj ->
                when {
                    obj !is NodeQueue -> {
                        b.deleteObject(null)
                        obj
                    }
                    obj.isEmpty() -> {
                        throwNoSuchElementException("List is empty.")
                        null
                    }
                    else -> {
                        val index = obj.size - 1
                        obj.get(index).apply {
                            obj.removeAt(index)
                            if(obj.isEmpty()) b.deleteObject(null)
                            else {
                                // A queue left with one element is replaced by that element, so
                                // [x, y] returns y and leaves x stored unwrapped.
                                if(obj.size == 1) b.insertObject(null, obj.first())
                            }
                        }
                    }
                }
            }
        }

        // Collects every stored value, expanding lists into their elements
        @Suppress("NOTHING_TO_INLINE")
        inline fun flatten(b: ObjectMap): NodeQueue {
            if (b.isEmpty()) {
                return EmptyObjectSet.emptyList
            }
            val result = NodeQueue()
            val values = b.values
            val metadata = b.metadata
            // Each metadata Long holds eight one-byte slot tags; the final metadata entry is never
            // read by this loop.
            val lastIndex = metadata.size - 2
            if (lastIndex >= 0) {
                var index = 0
                while (true) {
                    var slot = metadata[index]
                    // Only groups that contain at least one occupied slot are scanned
                    if ((((slot.inv() shl 7) and slot) and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        // Gives eight slots per group but seven in the last group: below lastIndex
                        // the inverted difference is non-negative and shifts to 0, and at
                        // lastIndex it is -1 and shifts to 1.
                        val slotCount = 8 - ((index - lastIndex).inv() ushr 31)
                        for (slotIndex in 0 until slotCount) {
                            // Only a low byte under 0x80 is read as an occupied slot.
                            if ((slot and 0xffL) < 0x80L) {
                                val value = values[(index shl 3) + slotIndex]
                                if (value is NodeQueue) {
                                    if (!value.isEmpty()) {
                                        val newSize = result.size + value.size
                                        val content = result.content
                                        // Storage grows once to fit the whole queue before its
                                        // elements are bulk-copied after the current ones.
                                        if (content.size < newSize) {
                                            result.resizeStorage(content, newSize)
                                        }
                                        value.content.copyInto(result.content, result.size, 0, value.size)
                                        result.size += value.size
                                    }
                                } else {
                                    result.add(value!!)
                                }
                            }
                            // Shifts the next slot's tag into the low byte.
                            slot = slot shr 8
                        }
                        if (slotCount != 8) {
                            return result
                        }
                    }
                    if (index == lastIndex) {
                        return result
                    }
                    index++
                }
            }
            return result
        }
    }
}

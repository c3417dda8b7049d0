/*
 * Walks the keys of a HashMapBuilder trie, holding one EntrySlot per depth as the path to the
 * current entry. A removal through remove may reshape the trie, so the slot path is then rebuilt
 * from the root down to the key that would come next, and the modCount copy is re-synced.
 */
package unnamed

open class MapKeyIterator<K>(
    map: HashMapBuilder<K, *>,
    slots: Array<EntrySlot>
) : TrieIteratorBase(map.root, slots) {

    val map: HashMapBuilder<K, *> = map
    var expectedModCount = map.modCount
    var lastReturned: Any? = null
    /**
     * Set by next and cleared by remove, so remove works at most once per next call.
     */
    var canRemove = false

    @Suppress("UNCHECKED_CAST")
    final override fun next(): K {
        if (map.modCount != expectedModCount) {
            Logger6.throwConcurrentModification()
            return null as K
        }
        if (!hasNext) {
            ErrorReporter2.throwNoSuchElement()
            return null as K
        }
        val key = slots[index].keys[slots[index].index]
        lastReturned = key
        canRemove = true
        return super.next() as K
    }

    final override fun remove() {
        if (!canRemove) {
            ErrorReporter.throwIllegalState()
            return
        }
        if (hasNext) {
            if (!hasNext) {
                ErrorReporter2.throwNoSuchElement()
                return
            }
            // Captured before the removal: the key next would return, used to find its new place
            // in the changed trie.
            val currentKey = slots[index].keys[slots[index].index]
            @Suppress("UNCHECKED_CAST")
            LabelsComposeUtils.asMutableMap(map).remove(lastReturned as K)
            insertEntry(currentKey?.hashCode() ?: 0, map.root, currentKey, 0)
        } else {
            @Suppress("UNCHECKED_CAST")
            LabelsComposeUtils.asMutableMap(map).remove(lastReturned as K)
        }
        lastReturned = null
        canRemove = false
        // Accepts this iterator's own change, so the following next call does not treat it as a
        // concurrent modification.
        expectedModCount = map.modCount
    }

    // Rebuilds the slot path down to the entry holding `key`.
    fun insertEntry(
        keyHash: Int,
        node: BitmapNode,
        key: Any?,
        depth: Int
    ) {
        val shift = depth * 5
        // Depth 6 gives shift 30, the last trie level; depth 7 gives 35, beyond the 32 bits of the
        // hash.
        val topBitWasReached = shift > 30

        if (topBitWasReached) {
            // Past the last trie level the keys sit in a collision node; scan it linearly.
            val slot = slots[depth]
            slot.reset(
                node.buffer.size,
                0,
                node.buffer
            )
            while (slots[depth].keys[slots[depth].index] != key) {
                slots[depth].index += 2
            }
            index = depth
        } else {
            val bit = 1 shl BitOps.indexFor(keyHash, shift)
            if (node.hasEntry(bit)) {
                val entryIndex = node.entryIndex(bit)
                // Two buffer cells for each bit set in the bitmap, matching the step of 2 used in
                // the collision scan.
                val totalEntries = node.bitmap.countOneBits() * 2
                slots[depth].reset(totalEntries, entryIndex, node.buffer)
                index = depth
            } else {
                val childIndex = node.childIndex(bit)
                val child = node.childAt(childIndex)
                val totalEntries = node.bitmap.countOneBits() * 2
                slots[depth].reset(totalEntries, childIndex, node.buffer)
                insertEntry(keyHash, child, key, depth + 1)
            }
        }
    }
}

/*
 * Bulk operations report a change by comparing the backing set's size before and after. retainAll
 * walks the set's metadata groups directly and removes each occupied slot whose element the
 * argument lacks. equals holds only for another MutableSetView with an equal parent; hashCode and
 * toString come from the parent.
 */
package unnamed

// Mutable Set view over a ScatterSet; every write goes straight to the backing set.
class MutableSetView<E>(val parent: ScatterSet<E>) : MutableSet<E> {

    val mutableParent: ScatterSet<E> = parent

    override fun add(element: E): Boolean {
        return mutableParent.add(element)
    }

    override fun addAll(elements: Collection<E>): Boolean {
        val set = mutableParent
        val oldSize = set.size
        for (element in elements) {
            set.plusAssign(element)
        }
        // Elements already present leave the size unchanged, so this returns false when nothing
        // new was added.
        return oldSize != set.size
    }

    override fun clear() {
        mutableParent.clear()
    }

    override fun contains(element: E): Boolean {
        return parent.contains(element)
    }

    override fun containsAll(elements: Collection<E>): Boolean {
        for (element in elements) {
            if (!parent.contains(element)) {
                return false
            }
        }
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Exact class check: a plain Set with the same elements is not equal to this view.
        if (other != null && MutableSetView::class.java == other.javaClass) {
            return parent == (other as MutableSetView<*>).parent
        }
        return false
    }

    override fun hashCode(): Int {
        return parent.hashCode()
    }

    override fun isEmpty(): Boolean {
        return parent.isEmpty()
    }

    override fun iterator(): MutableIterator<E> {
        return MutableSetViewIterator(this)
    }

    override fun remove(element: E): Boolean {
        return mutableParent.remove(element)
    }

    override fun removeAll(elements: Collection<E>): Boolean {
        val set = mutableParent
        val oldSize = set.size
        for (element in elements) {
            set.minusAssign(element)
        }
        return oldSize != set.size
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        val set = mutableParent
        val setElements = set.elements
        val oldSize = set.size
        val metadata = set.metadata
        // Groups run from 0 to metadata.size - 2; the final metadata word is not scanned.
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var group = 0
            while (true) {
                var slot = metadata[group]
                // Skip groups in which no slot is occupied.
                if ((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                    // Earlier groups give a negative difference whose inverse is non-negative, so
                    // 8 slots; at group == lastIndex, 0.inv() is -1 and ushr 31 gives 1, so 7
                    // slots.
                    val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
                    for (slotIndex in 0 until slotCount) {
                        // A low byte below 128 marks an occupied slot; each step shifts the next
                        // slot's byte down.
                        if ((slot and 0xffL) < 128L) {
                            val index = (group shl 3) + slotIndex
                            @Suppress("UNCHECKED_CAST")
                            if (!elements.contains(setElements[index] as E)) {
                                // slot is a copy of the group's word, so clearing this entry does
                                // not change the bytes still to be read.
                                set.removeElementAt(index)
                            }
                        }
                        slot = slot shr 8
                    }
                    // Only the last group has fewer than 8 slots, so this ends the scan.
                    if (slotCount != 8) {
                        break
                    }
                }
                if (group == lastIndex) {
                    break
                }
                group++
            }
        }
        return oldSize != set.size
    }

    override val size: Int
        get() = parent.size

    override fun toString(): String {
        return parent.toString()
    }
}

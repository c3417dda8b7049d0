/*
 * Growable Int list stored in the inherited elements array, with _size counting the used prefix;
 * index checks use _size, not capacity.
 */
package unnamed

class IntList(capacity: Int = 16) : IntList2(capacity) {

    fun appendValue(value: Int) {
        ensureCapacity(_size + 1)
        elements[_size] = value
        _size++
    }

    fun ensureCapacity(minCapacity: Int) {
        if (elements.size < minCapacity) {
            // Grows by half again, or to minCapacity if that is larger: a full 16-slot array asked
            // for 17 becomes 24 slots.
            elements = elements.copyOf(maxOf(minCapacity, elements.size * 3 / 2))
        }
    }

    fun removeAt(index: Int) {
        if (index < 0 || index >= _size) {
            CollectionErrors.throwIndexError("Index must be between 0 and size")
            return
        }
        val removed = elements[index]
        if (index != _size - 1) {
            // Shifts the tail one slot left over the removed value; the last slot needs no copy.
            elements.copyInto(destination = elements, destinationOffset = index, startIndex = index + 1, endIndex = _size)
        }
        _size--
    }

    fun setAt(index: Int, value: Int) {
        if (index < 0 || index >= _size) {
            CollectionErrors.throwIndexError("Index must be between 0 and size")
            return
        }
        val replaced = elements[index]
        elements[index] = value
    }
}

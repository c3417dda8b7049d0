/*
 * A mutable set that keeps its elements in two parallel arrays, hashes and values, where slot i of
 * each describes the same element and only the first size slots are live. Every lookup goes
 * through ArraySetIndexHelper.indexOf. A non-negative result is the element's slot. A negative
 * result, bit-inverted, is where add inserts the element, shifting later entries up one. removeAt
 * shifts entries down and may move them into smaller arrays. Both mutators save size on entry and
 * call Logger6.reportConcurrentModification instead of finishing if size changed before their
 * final write.
 */
package unnamed

/**
 * Capacity only pre-sizes the arrays. Zero or a negative value keeps the shared empty arrays until
 * the first add grows them.
 */
class ArraySet(capacity:Int = 0) : MutableSet<Any?> {

    /**
     * Slots from size up to the end of the arrays are spare capacity and are not part of the set.
     */
    override var size: Int = 0
    /**
     * Always replaced together with values so both arrays have the same length. hashes[i] is the
     * hash code of values[i] for i below size.
     */
    var hashes: IntArray = ArraySetEmptyArrays.EMPTY_INTS
    var values: Array<Any?> = ArraySetEmptyArrays.EMPTY_OBJECTS

    init {
        if (capacity > 0) {
            hashes = IntArray(capacity)
            values = arrayOfNulls(capacity)
        }
    }

    override fun add(element: Any?): Boolean {
        val localA = size
        val hash: Int
        val index: Int
        // Null is stored under hash 0, which is the same hash that contains gets from Kotlin's
        // null-safe hashCode.
        if (element == null) {
            hash = 0
            index = ArraySetIndexHelper.indexOf(this, null, hash)
        } else {
            hash = element.hashCode()
            index = ArraySetIndexHelper.indexOf(this, element, hash)
        }
        // A non-negative index means an equal element is already stored, so the set is left
        // unchanged.
        if (index >= 0) {
            return false
        }

        // Turns the negative "not found" result into the insertion slot; for example -3 becomes
        // slot 2.
        val localB = index.inv()
        val localC = hashes
        // Grows only when every slot is in use. Eight or more entries grow by half (8 to 12, 12 to
        // 18), four to seven grow to 8, and fewer grow to 4.
        if (localA >= localC.size) {
            val n: Int
            if (localA >= 8) {
                n = localA + (localA shr 1)
            } else if (localA >= 4) {
                n = 8
            } else {
                n = 4
            }

            val ogHashes = hashes
            val ogValues = values

            hashes = IntArray(n)
            values = arrayOfNulls(n)

            if (localA != size) {
                Logger6.reportConcurrentModification()
                return false
            }

            // The old arrays are no longer than localA and the new length n is larger, so the
            // whole old content fits.
            if (hashes.isNotEmpty()) {
                ogHashes.copyInto(hashes, 0, 0, ogHashes.size)
                ogValues.copyInto(values, 0, 0, ogValues.size)
            }
        }

        // Opens the insertion slot. With size 5 and localB 2, entries 2..4 move to 3..5.
        if (localB < localA) {
            hashes.copyInto(hashes, localB+1, localB, localA)
            values.copyInto(values,localB+1, localB, localA)
        }

        // Writes only if no other change altered size during the shift and the slot is inside the
        // array.
        if (localA == size && localB < hashes.size) {
            hashes[localB] = hash
            values[localB] = element
            size++
        } else {
            Logger6.reportConcurrentModification()
            return false
        }

        return true
    }

    /**
     * Sizes the arrays up front to fit size plus elements.size, so the adds that follow need no
     * growth. Duplicates still count toward that capacity. Returns true if any single add changed
     * the set.
     */
    override fun addAll(elements: Collection<Any?>): Boolean {
        val startSize = size
        val alen = size
        val additionalCapacity = elements.size
        var result = false

        val localC = hashes
        if (localC.size < additionalCapacity + alen) {
            val ogValues = values

            // This path uses the exact total length, not the growth steps that add uses.
            hashes = IntArray(alen + additionalCapacity)
            values = arrayOfNulls(alen + additionalCapacity)

            if (alen > 0) {
                localC.copyInto(hashes, 0, 0, alen)
                ogValues.copyInto(values, 0, 0, size)
            }
        }

        if (size == startSize) {
            for (elem in elements) {
                result = result or add(elem)
            }
        } else {
            Logger6.reportConcurrentModification()
            result = false
        }

        return result
    }

    /**
     * Removes and returns the value at a slot, which must be below size. A set of one or fewer
     * entries is cleared, which drops its arrays. Otherwise the arrays shrink when they are longer
     * than 8 and less than a third full, to 1.5 times the old size or to 8. For example, length 30
     * with size 9 becomes length 13.
     */
    fun removeAt(index: Int): Any? {
        val old = values[index]

        val localA = size
        if (localA <= 1) {
            clear()
            return old
        } else {
            val localB = localA - 1
            val localC = hashes
            val ogValues = values
            if (localC.size > 8 && localA < localC.size/3) {
                val n: Int
                if (localA > 8) {
                    n = localA + (localA shr 1)
                } else {
                    n = 8
                }
                hashes = IntArray(n)
                values = arrayOfNulls(n)

                if (index > 0) {
                    localC.copyInto(hashes, 0, 0, index)
                    ogValues.copyInto(values, 0, 0, index)
                }

                if (index < localB) {
                    localC.copyInto(hashes, index, index+1, localA)
                    ogValues.copyInto(values, index, index+1, localA)
                }
            } else {
                // Removing the last slot needs no shift, only the null write below.
                if (index < localB) {
                    localC.copyInto(localC, index, index+1, localA)
                    values.copyInto(values, index, index+1, localA)
                }

                // Releases the reference to the removed element. The stale hash beyond size is
                // ignored.
                values[localB] = null
            }

            // If size changed during the shift, the change is reported and null is returned in
            // place of the removed value.
            if (localA == size) {
                size = localB
            } else {
                Logger6.reportConcurrentModification()
                return null
            }
            return old
        }
    }

    /**
     * Clearing also gives up capacity, because both arrays go back to the shared empty ones.
     */
    override fun clear() {
        if (size != 0) {
            hashes = ArraySetEmptyArrays.EMPTY_INTS
            values = ArraySetEmptyArrays.EMPTY_OBJECTS
            size = 0
        }
        if (size != 0) {
            Logger6.reportConcurrentModification()
        }
    }

    override fun contains(element: Any?): Boolean {
        // Kotlin's hashCode on a null receiver gives 0, which matches the hash that add stores for
        // null.
        return ArraySetIndexHelper.indexOf(this, element, element.hashCode()) >= 0
    }

    override fun containsAll(elements: Collection<Any?>): Boolean {
        for (elem in elements) {
            if (!contains(elem)) return false
        }
        return true
    }

    /**
     * Equal to any Set with the same size that contains every stored element. Exceptions thrown by
     * the other set's contains count as not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is Set<*>) {
            if (size != other.size) {
                return false
            }
            try {
                for (i in 0 until size) {
                    val key = values[i]
                    if (!other.contains(key)) {
                        return false
                    }
                }
            } catch (ignored: NullPointerException) {
                return false
            } catch (ignored: ClassCastException) {
                return false
            }
            return true
        }
        return false
    }

    // sum of the stored element hashes
    override fun hashCode(): Int {
        val hashes = hashes
        var result = 0
        for (i in 0 until size) {
            // Int addition wraps on overflow. The sum uses only live slots, so it does not depend
            // on element order.
            result += hashes[i]
        }
        return result
    }

    override fun isEmpty(): Boolean {
        return size <= 0
    }

    override fun iterator(): MutableIterator<Any?> {
        return ArraySetIterator(this)
    }

    override fun remove(element: Any?): Boolean {

        val index =
            if (element == null) ArraySetIndexHelper.indexOf(this, null, 0)
            else ArraySetIndexHelper.indexOf(this, element, element.hashCode())

        return if (index >= 0) {
            removeAt(index)
            true
        } else {
            false
        }
    }

    override fun removeAll(elements: Collection<Any?>): Boolean {
        var result = false
        for (elem in elements) {
            result = result or remove(elem)
        }
        return result
    }

    override fun retainAll(elements: Collection<Any?>): Boolean {
        var result = false
        // Walks backward so that the downward shift in removeAt only moves entries that have
        // already been checked.
        for (i in size -1 downTo 0) {
            if (!elements.contains(values[i])) {
                removeAt(i)
                result = true
            }
        }
        return result
    }

    fun toArray(array: Array<Any?>):Array<Any?> {
        // A smaller array is replaced by a new one with the same component type. A larger one gets
        // null in the slot after the last element.
        val result=
            if (array.size < size) {
                java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
            } else if (array.size > size) {
                array[size] = null
                array
            } else { array }

        values.copyInto(result, 0, 0, size)
        return result

    }

    fun toArray():Array<Any?> {
        // Returns a copy of just the live slots, so the caller never sees spare capacity.
        return values.copyOfRange(0, size)

    }

    override fun toString(): String {
        if (isEmpty()) {
            return "{}"
        }
        // Pre-sizes the builder at 14 characters per element.
        val result = StringBuilder(size * 14)
        result.append('{')
        for (i in 0 until size) {
            if (i > 0) {
                result.append(", ")
            }
            val value = values[i]
            // Prints the set's own reference as a placeholder, which keeps toString from calling
            // itself without end.
            if (value !== this) {
                result.append(value)
            } else {
                result.append("(this Set)")
            }
        }
        result.append('}')
        return result.toString()
    }
}

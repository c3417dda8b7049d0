/*
 * Stores a set of longs immutably: two 64-bit words mark members from offset to offset + 127, and
 * an overflow array, kept sorted by binary-search insertion, holds members below offset. Every
 * add, remove, plus and minus returns a new instance, or the same one when nothing changes. Adding
 * a value above the window moves the window up and spills the bits that leave it into overflow. No
 * member can sit above the window, so contains and remove treat such values as absent.
 */
package unnamed

class SparseLongSet(
    val bitsHigh: Long,
    val bitsLow: Long,
    val offset: Long,
    val overflow: LongArray?
) : Iterable<Long> {

    // Yields the overflow values first, then the low and high words in ascending order.
    override fun iterator(): Iterator<Long> {
        return kotlin.sequences.iterator {
            overflow?.forEach { yield(it) }
            // Bit i of bitsLow stands for offset + i and bit i of bitsHigh for offset + 64 + i:
            // offset 128 with bitsLow 5 yields 128 and 130.
            for (i in 0 until 64) {
                if ((bitsLow and (1L shl i)) != 0L) yield(offset + i)
            }
            for (i in 0 until 64) {
                if ((bitsHigh and (1L shl i)) != 0L) yield(offset + 64 + i)
            }
        }
    }

    fun add(value: Long): SparseLongSet {
        var currentOffset = this.offset
        val n = value - currentOffset
        // The shift is computed before the range check; shl uses only the low six bits of its
        // count, and the result is used only when n is in 0..63.
        val bit = (1L shl n.toInt())
        if (n in 0..63) {
            if ((this.bitsLow and bit) == 0L) {
                return SparseLongSet(this.bitsHigh, (this.bitsLow or bit), this.offset, this.overflow)
            }
            return this
        }
        if (n in 64..127) {
            val bitHigh = (1L shl ((n - 64).toInt()))
            if ((this.bitsHigh and bitHigh) == 0L) {
                return SparseLongSet((this.bitsHigh or bitHigh), this.bitsLow, this.offset, this.overflow)
            }
            return this
        }

        // value lies beyond the high word: move the window forward
        if (n >= 128L) {
            if (!contains(value)) {
                // The new offset is value + 1 rounded down to a multiple of 64: offset 0 and value
                // 130 give 128, putting 130 at bit 2 of the low word.
                var newOffset = ((value + 1L) / 64L) * 64L

                // clamp when the computation overflows
                if (newOffset < 0L) {
                    // This window ends at Long.MAX_VALUE, so value still fits at its top.
                    newOffset = Long.MAX_VALUE - 127L
                }

                var high = this.bitsHigh
                var low = this.bitsLow
                var wrapper: TypedWrapper? = null
                // Each pass spills the low word to overflow and shifts high into low, moving the
                // window up by 64; once no high bits remain, the low word is cleared after its
                // spill and the window jumps straight to newOffset. From offset 0 with both words
                // set and value 130, both words spill and the window at 128 starts empty.
                while (true) {
                    if (currentOffset >= newOffset) {
                        newOffset = currentOffset
                        break
                    }
                    // bits that leave the window go to the overflow list
                    if (low != 0L) {
                        if (wrapper == null) {
                            wrapper = TypedWrapper(overflow)
                        }
                        for (i in 0 until 64) {
                            if ((low and (1L shl i)) != 0L) {
                                (wrapper.values as MutableLongBuffer).add(i + currentOffset)
                            }
                        }
                    }
                    if (high == 0L) {
                        low = 0L
                        break
                    }
                    currentOffset += 64L
                    low = high
                    high = 0L
                }
                val overflowArr = if (wrapper != null) {
                    val buffer = wrapper.values as MutableLongBuffer
                    val size = buffer.size
                    val copied = if (size == 0) null else LongArray(size) { buffer.content[it] }
                    // An empty buffer keeps the existing overflow array.
                    copied ?: this.overflow
                } else {
                    this.overflow
                }
                // Recursing places value in the moved window, or in overflow when it falls just
                // below newOffset.
                return SparseLongSet(high, low, newOffset, overflowArr).add(value)
            }
            return this
        } else {
            // value lies below the window: keep it in the sorted overflow array
            if (this.overflow == null) {
                return SparseLongSet(this.bitsHigh, this.bitsLow, this.offset, longArrayOf(value))
            }
            // A negative result encodes the insertion point as -(point + 1): overflow [3, 9] and
            // value 5 give -2, so 5 goes in at index 1, giving [3, 5, 9]; a value already present
            // leaves the set unchanged.
            val idx = PackedFloats.binarySearchLong(this.overflow, value)
            if (idx < 0) {
                val insertionPoint = -(idx + 1)
                val newSize = this.overflow.size + 1
                val newOverflow = LongArray(newSize)
                System.arraycopy(this.overflow, 0, newOverflow, 0, insertionPoint)
                System.arraycopy(this.overflow, insertionPoint, newOverflow, insertionPoint + 1, this.overflow.size - insertionPoint)
                newOverflow[insertionPoint] = value
                return SparseLongSet(this.bitsHigh, this.bitsLow, this.offset, newOverflow)
            }
            return this
        }
    }

    fun contains(value: Long): Boolean {
        val n = value - this.offset
        if (n in 0..63) {
            val bitLow = (1L shl n.toInt())
            return (this.bitsLow and bitLow) != 0L
        }
        if (n in 64..127) {
            val bitHigh = (1L shl ((n - 64).toInt()))
            return (this.bitsHigh and bitHigh) != 0L
        }
        // Values above the window are never members; only those below offset are looked up in
        // overflow.
        if (n > 0) return false
        return this.overflow != null && PackedFloats.binarySearchLong(this.overflow, value) >= 0
    }

    fun remove(value: Long): SparseLongSet {
        val n = value - this.offset
        if (n in 0..63) {
            val bitLow = (1L shl n.toInt())
            if ((this.bitsLow and bitLow) != 0L) {
                return SparseLongSet(this.bitsHigh, (this.bitsLow and (bitLow.inv())), this.offset, this.overflow)
            }
            return this
        }
        if (n in 64..127) {
            val bitHigh = (1L shl ((n - 64).toInt()))
            if ((this.bitsHigh and bitHigh) != 0L) {
                return SparseLongSet(this.bitsHigh and (bitHigh.inv()), this.bitsLow, this.offset, this.overflow)
            }
            return this
        }
        if (n < 0 && this.overflow != null) {
            val idx = PackedFloats.binarySearchLong(this.overflow, value)
            if (idx >= 0) {
                // copy the overflow array without the removed element
                val sourceSize = this.overflow.size
                val newSize = sourceSize - 1
                val newOverflow = if (newSize == 0) null else LongArray(newSize)
                if (newOverflow != null) {
                    if (idx > 0) System.arraycopy(this.overflow, 0, newOverflow, 0, idx)
                    if (idx < newSize) System.arraycopy(this.overflow, idx + 1, newOverflow, idx, newSize - idx)
                }
                return SparseLongSet(this.bitsHigh, this.bitsLow, this.offset, newOverflow)
            }
        }
        return this
    }

    fun minus(other: SparseLongSet): SparseLongSet {
        val it = this
        val other = other
        // EMPTY is matched by reference only, so other empty sets take the general path.
        if (other === EMPTY) return it
        if (it === EMPTY) return EMPTY
        val otherOffset = other.offset
        val otherBitsLow = other.bitsLow
        val otherBitsHigh = other.bitsHigh
        val otherOverflow = other.overflow
        // Fast path with exact bitwise diff
        if (otherOffset == it.offset && otherOverflow === it.overflow) {
            return SparseLongSet(it.bitsHigh and (otherBitsHigh.inv()), it.bitsLow and (otherBitsLow.inv()), it.offset, null)
        }
        var result = it
        // overflow elements
        otherOverflow?.forEach { v ->
            result = result.remove(v)
        }
        // low bits
        for (i in 0 until 64) {
            if ((otherBitsLow and (1L shl i)) != 0L) {
                result = result.remove(((otherOffset + i)).toLong())
            }
        }
        // high bits
        for (i in 0 until 64) {
            if ((otherBitsHigh and (1L shl i)) != 0L) {
                result = result.remove(((otherOffset + 64 + i)).toLong())
            }
        }
        return result
    }

    fun plus(other: SparseLongSet): SparseLongSet {
        val otherBitsLow: Long
        val otherBitsHigh: Long
        val otherOverflow: LongArray?
        val otherOffset: Long
        if (other === EMPTY) return this
        if (this === EMPTY) return other

        otherOffset = other.offset
        otherBitsLow = other.bitsLow
        otherBitsHigh = other.bitsHigh
        otherOverflow = other.overflow
        val thisBitsLow = this.bitsLow
        val thisBitsHigh = this.bitsHigh
        val thisOffset = this.offset

        // fast path: identical offset and overflow references -> OR bitsets
        if (otherOffset == thisOffset && otherOverflow === this.overflow) {
            return SparseLongSet(
                thisBitsHigh or otherBitsHigh,
                thisBitsLow or otherBitsLow,
                thisOffset,
                this.overflow
            )
        }

        // without an overflow array, add this set's bits into the other set
        if (this.overflow == null) {
            // The members of this then come only from its two words, so replaying them as adds
            // into other loses nothing; the result keeps other's overflow and may move other's
            // window.
            var temp = other
            val low = thisBitsLow
            val offset = thisOffset
            for (i in 0..63) {
                if ((low and (1L shl i)) != 0L) temp = temp.add((offset + i).toLong())
            }
            val high = thisBitsHigh
            for (i in 0..63) {
                if ((high and (1L shl i)) != 0L) temp = temp.add((thisOffset + 64 + i).toLong())
            }
            return temp
        }

        // slow way
        var result = this
        otherOverflow?.forEach { v ->
            result = result.add(v)
        }
        for (i in 0..63) {
            if ((otherBitsLow and (1L shl i)) != 0L) {
                result = result.add((otherOffset + i).toLong())
            }
        }
        for (i in 0..63) {
            if ((otherBitsHigh and (1L shl i)) != 0L) {
                result = result.add((otherOffset + 64 + i).toLong())
            }
        }
        return result
    }

    override fun toString(): String {
        // The text is Any's default identity string followed by the members in iterator order.
        return "${super.toString()} [${joinToString(", ")}]"
    }

    companion object {
        /**
         * Only plus and minus check for this instance, and only by reference.
         */
        @JvmField
        val EMPTY = SparseLongSet(0L, 0L, 0L, null)
    }
}

/*
 * An open-addressing hash set keeps elements in slots and a LongArray of metadata bytes, eight per
 * long, one per slot. contains compares the low 7 bits of a spread hash against groups of eight
 * bytes and tests equality only on matching slots. equals, hashCode and toString walk the metadata
 * words and visit only occupied slots.
 */
package unnamed

@PublishedApi
internal sealed class ObjectHashSet<E : Any> {
    internal var size: Int = 0
    internal var capacityMask: Int = 0
    private var metadata: LongArray = EmptyControl
    private var slots: Array<Any?> = EmptyArrays

    // Probes the metadata groups of 8 slots for a matching hash and element
    operator fun contains(element: Any?): Boolean {
        // A null element hashes like one whose hashCode is 0.
        val hash = (element?.hashCode() ?: 0) * -862048943
        val spread = hash xor (hash shl 16)
        // The low 7 bits are matched against metadata bytes; the remaining bits choose where
        // probing starts.
        val h2 = spread and 0x7f
        val mask = capacityMask
        var probeOffset = (spread ushr 7) and mask
        var probeIndex = 0
        while (true) {
            val metadata = this.metadata
            val index = probeOffset shr 3
            val shift = (probeOffset and 7) shl 3
            // Reads eight metadata bytes starting at probeOffset even when they straddle two
            // longs: for probeOffset 13, index is 1 and shift 40, so the group joins the top 3
            // bytes of metadata[1] with the low 5 bytes of metadata[2]. When shift is 0 the mask
            // is zero, because a Kotlin shift by 64 would leave the word unchanged.
            val group = ((metadata[index + 1] shl (64 - shift)) and (-shift.toLong() shr 63)) or
                (metadata[index] ushr shift)
            val diff = (h2 * 72340172838076673L) xor group
            var matches = diff.inv() and (diff - 72340172838076673L) and -9187201950435737472L
            while (matches != 0L) {
                // Each set bit in matches marks a candidate byte; its trailing-zero count divided
                // by 8 gives the byte position within the group.
                val slot = ((matches.countTrailingZeroBits() shr 3) + probeOffset) and mask
                if (slots[slot] == element) return slot >= 0
                matches = matches and (matches - 1L)
            }
            // an empty slot in the group ends the probe
            if ((group and (group.inv() shl 6) and -9187201950435737472L) != 0L) return false
            probeIndex += 8
            // The step grows by 8 each round, so successive probes land 8, 24 and 48 slots past
            // the start, wrapped by the mask.
            probeOffset = (probeOffset + probeIndex) and mask
        }
    }

    fun isEmpty(): Boolean = size == 0

    fun isNotEmpty(): Boolean = size != 0

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ObjectHashSet<*>) return false
        // Once sizes are equal, finding every element of this set in other is enough for equality.
        if (other.size != size) return false
        val array = slots
        val metadata = this.metadata
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var slot = metadata[i]
                if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                    // Evaluates to 8 for every word before lastIndex and to 7 on lastIndex itself,
                    // since i - lastIndex is then 0 and its inverse is negative; the walk ends
                    // after that word.
                    val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until bitCount) {
                        // A metadata byte below 128 marks an occupied slot; other bytes are
                        // skipped.
                        if ((slot and 0xffL) < 128L && array[(i shl 3) + j] !in other) return false
                        slot = slot shr 8
                    }
                    if (bitCount != 8) return true
                }
                if (i == lastIndex) return true
                i++
            }
        }
        return true
    }

    override fun hashCode(): Int {
        var result = size
        val array = slots
        val metadata = this.metadata
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var slot = metadata[i]
                if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                    val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until bitCount) {
                        if ((slot and 0xffL) < 128L) {
                            val el = array[(i shl 3) + j]
                            // An element that is this set itself adds nothing, so a set holding
                            // itself does not recurse.
                            if (el != this) result += el?.hashCode() ?: 0
                        }
                        slot = slot shr 8
                    }
                    if (bitCount != 8) return result
                }
                if (i == lastIndex) return result
                i++
            }
        }
        return result
    }

    override fun toString(): String {
        val toString = SelfReferenceToString(this)
        val sb = StringBuilder("[")
        val array = slots
        val metadata = this.metadata
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            var appended = 0
            while (true) {
                var slot = metadata[i]
                if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                    val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until bitCount) {
                        if ((slot and 0xffL) < 128L) {
                            val el = array[(i shl 3) + j]
                            if (appended == -1) {
                                sb.append("...")
                                return sb.toString()
                            }
                            if (appended != 0) sb.append(", ")
                            // Each element goes through SelfReferenceToString built for this set,
                            // and elements are joined with a comma and a space.
                            sb.append(toString(el))
                            appended++
                        }
                        slot = slot shr 8
                    }
                    if (bitCount != 8) break
                }
                if (i == lastIndex) break
                i++
            }
        }
        sb.append("]")
        return sb.toString()
    }
}

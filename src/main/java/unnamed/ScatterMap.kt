package unnamed

/**
 * Base class for hash maps that use open addressing with linear probing.
 *
 * Slot metadata is packed into [metadata], one byte per slot and eight slots per Long, so a
 * whole group of slots can be filtered at once during lookups and iteration. [keys] and
 * [values] are plain arrays indexed by slot.
 *
 * The hash code of a key is scrambled before use:
 *
 *     var hash = key.hashCode() * -862048943
 *     hash = hash xor (hash shl 16)
 *
 * The low 7 bits (H2) are compared against the metadata bytes, the bits above them, masked
 * with [capacityMask], give the first slot to probe. Occupied slots have the high bit of their
 * metadata byte cleared.
 */
sealed class ScatterMap {

    /**
     * Mask applied to slot indices while probing.
     */
    @JvmField
    var capacityMask: Int = 0

    /**
     * The number of entries in the map.
     */
    @JvmField
    var size: Int = 0

    /**
     * Metadata bytes for all slots, stored as an array of Long so they can be processed
     * eight at a time. A slot is occupied when the high bit of its byte is cleared.
     */
    @JvmField
    var metadata: LongArray = EmptyMetadata

    /**
     * Keys stored in the map, indexed by slot.
     */
    @JvmField
    var keys: Array<Any?> = ScatterSets.EmptyArray

    /**
     * Values stored in the map, at the same slot index as their key.
     */
    @JvmField
    var values: Array<Any?> = keys


    /**
     * Returns `true` if this map contains the specified [key].
     */
    operator fun contains(key: Any?): Boolean {
        // Only the slot index from findKeyIndex is used. A negative result means the key is
        // absent.
        return findKeyIndex(key) >= 0
    }

    /**
     * Returns `true` if this map contains the specified [key].
     */
    fun containsKey(key: Any?): Boolean {
        return findKeyIndex(key) >= 0
    }

    /**
     * Returns `true` if any entry of this map has the specified [value].
     */
    fun containsValue(value: Any?): Boolean {
        val values = values
        val metadata = metadata

        // The last Long is never scanned as its own group. It only supplies the bytes that
        // findKeyIndex reads past the end of a group. With metadata.size 2, only group 0 is
        // scanned.
        val lastIndex = metadata.size - 2
        if (lastIndex < 0) return false
        var index = 0

        while (true) {
            var slots = metadata[index]
            // Skip groups in which no slot is occupied
            if (slots.inv() shl 7 and slots and 0x8080808080808080uL.toLong() != 0x8080808080808080uL.toLong()) {
                // This is 8 for every group except the last, where it is 7. When index ==
                // lastIndex, (0).inv() ushr 31 is 1.
                val count = 8 - (index - lastIndex).inv().ushr(31)

                for (j in 0 until count) {
                    // `and` binds tighter than `<`, so this tests the low byte. A value under 0x80
                    // means the slot is occupied.
                    if (slots and 0xFF < 0x80) {
                        if (value == values[(index shl 3) + j]) return true
                    }
                    slots = slots shr 8
                }
                // A short count means the last group was just scanned.
                if (count != 8) return false
            }
            if (index == lastIndex) return false
            index++
        }

    }

    /**
     * Returns the value corresponding to the given [key], or `null`.
     */
    operator fun get(key: Any?): Any? {
        val index = findKeyIndex(key)
        return if (index >= 0) {
            this.values[index]
        } else {
            null
        }
    }


    /**
     * `true` if this map has no entries.
     */
    fun isEmpty(): Boolean = size == 0

    /**
     * `true` if this map has at least one entry.
     */
    fun isNotEmpty(): Boolean = size != 0


    /**
     * Compares this map with another for equality. Returns `true` if [other] is also
     * a [ScatterMap] of the same size, and if for all key/value pairs in this map,
     * [other] has a key/value pair with an equal value.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ScatterMap) return false
        // Keys are unique, so equal sizes plus every entry here found in [other] rules out extra
        // entries in [other].
        if (other.size != this.size) return false

        val keys = keys
        val values = values
        val metadata = metadata

        val lastIndex = metadata.size - 2
        if (lastIndex < 0) return true
        var index = 0

        while (true) {
            var slots = metadata[index]
            if (slots.inv() shl 7 and slots and 0x8080808080808080uL.toLong() != 0x8080808080808080uL.toLong()) {
                val count = 8 - (index - lastIndex).inv().ushr(31)

                for (j in 0 until count) {
                    if (slots and 0xFF < 0x80) {
                        val key = keys[(index shl 3) + j]
                        if (values[(index shl 3) + j] == null) {
                            // `other[key]` also returns null when the key is missing. A null value
                            // therefore only matches if the key is present.
                            if (other[key] != null || !other.containsKey(key)) {
                                return false
                            }
                        } else {
                            if (!(values[(index shl 3) + j] == other[key]))
                                return false
                        }
                    }
                    slots = slots shr 8
                }
                if (count != 8) break
            }
            if (index == lastIndex) break
            index++
        }

        return true
    }

    /**
     * Returns a hash code value for this map.
     */
    override fun hashCode(): Int {
        var hash = 0
        val keys = keys
        val values = values
        val metadata = metadata

        val lastIndex = metadata.size - 2
        if (lastIndex < 0) return 0
        var index = 0

        while (true) {
            var slots = metadata[index]
            if (slots.inv() shl 7 and slots and 0x8080808080808080uL.toLong() != 0x8080808080808080uL.toLong()) {
                val count = 8 - (index - lastIndex).inv().ushr(31)

                for (j in 0 until count) {
                    if (slots and 0xFF < 0x80) {
                        // The sum of key-hash xor value-hash is independent of slot order, so
                        // equal maps hash equally. This is the same formula as java.util.Map, and
                        // null counts as 0.
                        hash += (keys[(index shl 3) + j]?.hashCode() ?: 0) xor
                                (values[(index shl 3) + j]?.hashCode() ?: 0)
                    }
                    slots = slots shr 8
                }
                if (count != 8) break
            }
            if (index == lastIndex) break
            index++
        }

        return hash
    }

    /**
     * Returns a string representation of this map.
     */
    override fun toString(): String {
        if (isEmpty()) return "{}"

        val s = StringBuilder().append('{')
        val keys = keys
        val values = values
        val metadata = metadata

        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var index = 0
            var found = 0

            while (true) {
                var slots = metadata[index]
                if (slots.inv() shl 7 and slots and 0x8080808080808080uL.toLong() != 0x8080808080808080uL.toLong()) {
                    val count = 8 - (index - lastIndex).inv().ushr(31)

                    for (j in 0 until count) {
                        if (slots and 0xFF < 0x80) {
                            var k = keys[(index shl 3) + j]
                            var v = values[(index shl 3) + j]
                            // A map holding itself would otherwise recurse without end while
                            // appending.
                            if (k === this) k = "(this)"
                            s.append(k)

                            s.append("=")

                            if (v === this) v = "(this)"
                            s.append(v)

                            found++
                            if (found < size) s.append(", ")
                        }
                        slots = slots shr 8
                    }
                    if (count != 8) break
                }
                if (index == lastIndex) break
                index++
            }
        }

        return s.append('}').toString()
    }

    /**
     * Returns the slot index of [key], or -1 if the map does not contain it.
     */
    private inline fun findKeyIndex(key: Any?): Int {
        val hash = (key?.hashCode() ?: 0) * -862048943
        // Each bit in the low half absorbs one from below. The result feeds both H2 and the probe
        // start.
        val scrambled = hash xor (hash shl 16)
        val hash2 = scrambled and 0x7F
        val probeMask = capacityMask
        // The bits above the 7 H2 bits pick the first slot. For example, scrambled 0x1234 with
        // mask 31 gives 0x24 and 31, which is 4.
        var probeOffset = scrambled ushr 7 and probeMask
        var probeIndex = 0

        while (true) {
            val metadata = metadata
            val slotIndex = probeOffset shr 3
            val slotOffset = (probeOffset and 7) shl 3
            // Eight metadata bytes starting at probeOffset, which may span two Longs
            val group = (metadata[slotIndex + 1] shl (64 - slotOffset) and (-slotOffset.toLong() shr 63)) or
                    (metadata[slotIndex] ushr slotOffset)

            val matching = (hash2 * 0x0101010101010101L) xor group
            // This sets the high bit of each byte equal to H2. A borrow can also mark a neighbour,
            // so every candidate is confirmed by comparing keys.
            var matches = matching.inv() and (matching - 0x0101010101010101L) and 0x8080808080808080uL.toLong()

            while (matches != 0L) {
                // The byte position inside the group is added to the group start, wrapping with
                // the mask. For example, byte 2 at offset 13 with mask 15 gives slot 15.
                val index = ((matches.countTrailingZeroBits() shr 3) + probeOffset) and probeMask
                if (keys[index] == key) return index
                matches = matches and (matches - 1L)
            }

            // Stop once the group contains an empty slot
            if (group and (group.inv() shl 6) and 0x8080808080808080uL.toLong() != 0L) return -1

            probeIndex += 8
            // The step grows by 8 on each round. From offset 3 with mask 31, the groups probed are
            // 3, 11, 27, then 51 and 31, which is 19.
            probeOffset = (probeOffset + probeIndex) and probeMask
        }
    }
}

/*
 * Read side of an open-addressing map from Long keys to nullable values. Keys and values sit in
 * parallel arrays indexed by slot, and a metadata array packs one control byte per slot, eight to
 * a Long. A lookup splits the mixed hash into a 7-bit tag and a start slot, then scans eight
 * control bytes at a time and compares keys only where the tag matches. equals, hashCode and
 * toString instead walk the metadata word by word and visit every slot whose byte is below 128.
 * The class only reads its fields, so whatever sets them must keep all five consistent.
 */
package unnamed

internal sealed class LongScatterMap {

    @JvmField
    var size: Int = 0

    @JvmField
    var capacityMask: Int = 0

    @JvmField
    var metadata: LongArray = EmptyMetadata.EMPTY_METADATA

    @JvmField
    var keys: LongArray = EmptyLongKeys.EMPTY_KEYS

    @JvmField
    var values: Array<Any?> = ArraySetEmptyArrays.EMPTY_VALUES


    // Checks whether the given key is present in the map
    operator fun contains(key: Long): Boolean = findKeyIndex(key) >= 0

    /**
     * Returns null both for an absent key and for a key stored with null; contains tells the two
     * apart, as equals does.
     */
    operator fun get(key: Long): Any? {
        val index = findKeyIndex(key)
        return if (index >= 0) values[index] else null
    }

    // Probes the table groups for the key; returns its slot or -1
    private fun findKeyIndex(key: Long): Int {
        // A multiply and an xor with the hash's own shifted bits spread it. The low seven bits
        // become the tag, and the bits above pick the start slot.
        val hash = key.hashCode() * -862048943
        val mixed = hash xor (hash shl 16)
        val hash2 = mixed and 0x7F
        val mask = capacityMask
        var probeOffset = (mixed ushr 7) and mask
        var probeIndex = 0
        while (true) {
            val m = metadata
            val groupIndex = probeOffset shr 3
            val shift = (probeOffset and 7) shl 3
            // Reads eight control bytes starting at slot probeOffset, which may straddle two
            // Longs. For example, probeOffset 11 gives groupIndex 1 and shift 24, taking five
            // bytes from m[1] and three from m[2]. With shift 0 the sign mask is 0, so
            // m[groupIndex + 1] adds nothing.
            val group = ((m[groupIndex + 1] shl (64 - shift)) and (-shift.toLong() shr 63)) or (m[groupIndex] ushr shift)
            val matchBits = (hash2 * 72340172838076673L) xor group
            // Leaves a top bit set in each byte of group that equals the tag; these are only
            // candidates, so the keys are compared next.
            var matches = matchBits.inv() and (matchBits - 72340172838076673L) and -9187201950435737472
            while (matches != 0L) {
                // Trailing zeros divided by eight give the byte, and so the slot, within the
                // group.
                val index = ((matches.countTrailingZeroBits() shr 3) + probeOffset) and mask
                if (keys[index] == key) return index
                matches = matches and (matches - 1L)
            }
            // A group byte with its top bit set and its second-lowest bit clear ends the search
            // with the key absent.
            if ((group and (group.inv() shl 6) and -9187201950435737472) != 0L) return -1
            probeIndex += 8
            // Later groups start 8, 16, 24 and more slots further on; with capacityMask 31 and a
            // start of 0, the offsets run 8, 24, then 16.
            probeOffset = (probeOffset + probeIndex) and mask
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LongScatterMap) return false

        val m = other

        // Equal sizes, plus every entry here found with an equal value there, mean both maps hold
        // the same entries.
        if (m.size != size) return false

        val k = keys

        val v = values

        val m1 = metadata

        val lastIndex = m1.size - 2

        for (i in 0..lastIndex) {

            var slot: Long = m1[i]

            // Skips a word whose eight bytes all have the top bit set and the lowest bit clear,
            // since none of them is an occupied slot.
            if (slot and (slot.inv() shl 7) and -9187201950435737472 != -9187201950435737472) {

                val q = i shl 3
                // Eight bytes per word, but only seven on the last word, after which the walk
                // stops; with lastIndex 1, i 0 gives 8 and i 1 gives 7.
                val bitCount = 8 - ((i - lastIndex).inv() ushr 31)

                for (j in 0 until bitCount) {


                    if (slot and 0xFF < 128) {

                        val index = q + j

                        val key = k[index]
                        val value = v[index]

                        if (value == null) {
                            // A null value matches only if the other map returns null for the key
                            // and also contains it.
                            if (m[key] != null || !m.contains(key)) return false
                        } else if (value != m[key]) {
                            return false
                        }
                    }
                    slot = slot shr 8
                }

                if (bitCount != 8) {
                    return true
                }
            }
            if (i == lastIndex) {
                return true
            }
        }

        return true


    }

    override fun hashCode(): Int {

        val k = keys
        val v = values
        var result = 0
        val m = metadata
        val lastIndex = m.size - 2

        for (i in 0..lastIndex) {

            var slot: Long = m[i]


            if (slot and (slot.inv() shl 7) and -9187201950435737472 != -9187201950435737472) {

                val n = i shl 3
                val bitCount = 8 - ((i - lastIndex).inv() ushr 31)

                for (j in 0 until bitCount) {

                    if (slot and 0xFF < 128) {

                        val index = n + j

                        val key = k[index]

                        // Summing per-entry hashes makes the result independent of slot order, so
                        // maps that are equal under equals hash alike.
                        result += key.hashCode() xor (v[index]?.hashCode() ?: 0)

                    }
                    slot = slot shr 8

                }
                if (bitCount != 8) {
                    return result
                }
            }

            if (i == lastIndex) {
                return result
            }

        }
        return result


    }

    override fun toString(): String {

        if (size == 0) return "{}"

        val s = StringBuilder().append('{')
        val k = keys
        val v = values

        val m = metadata
        var i = 0
        val lastIndex = m.size - 2

        for (j in 0..lastIndex) {

            var slot: Long = m[j]
            if (slot and (slot.inv() shl 7) and -9187201950435737472 != -9187201950435737472) {

                val q = j shl 3
                val bitCount = 8 - ((j - lastIndex).inv() ushr 31)

                for (n in 0 until bitCount) {

                    if ((slot and 0xFF) < 128) {

                        val index = q + n
                        val key = k[index]
                        val value: Any? = v[index]


                        // A value that is this map prints as (this), so the text does not recurse
                        // into itself.
                        s.append(key).append("=").append(if (value === this) "(this)" else value)

                        // A separator follows each entry except the size-th, giving {1=a, 2=b} for
                        // size 2.
                        i++

                        if (i < size) s.append(", ")

                    }
                    slot = slot shr 8

                }

                if (bitCount != 8) {
                    break
                }

            }

            if (j == lastIndex) {
                break
            }

        }
        s.append('}')
        return s.toString()

    }

}

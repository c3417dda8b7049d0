/*
 * Provides the read side of an open-addressed map from Int keys to nullable values, with keys and
 * values held in parallel arrays indexed by slot. Each slot also has one metadata byte, and eight
 * of these bytes are packed into each Long. Lookups hash the key into a 7-bit tag and a start
 * position, test eight tags at once, and confirm candidates against keys. Probing goes on until a
 * group containing an empty byte ends it. equals, hashCode and toString walk the metadata group by
 * group and visit only full slots.
 */
package unnamed

sealed class IntObjectMap {
    /**
     * This is the count of full slots; equals compares it first and toString uses it to place
     * separators.
     */
    var size = 0

    // Storage
    var keys: IntArray = EMPTY_INT_ARRAY
    var values: Array<Any?> = ARRAY_EMPTY_ARRAY

    // Metadata: one byte per slot, eight slots to a long
    var metadata: LongArray = EMPTY_METADATA
    /**
     * Every probe position and slot index is reduced with "and mask", so it stays within 0..mask.
     */
    var mask: Int = 0

    operator fun get(key: Int): Any? {
        // The key is scrambled by the multiply and the shifted xor. Bits 0..6 of spread become the
        // tag, and the remaining bits choose the first probe position.
        val hash = key.hashCode() * -862048943
        val spread = hash xor (hash shl 16)
        val hash2 = spread and 0x7f
        val mask = mask
        var probeOffset = (spread ushr 7) and mask
        var probeIndex = 0

        while (true) {
            // Read the eight metadata bytes starting at probeOffset
            val metadata = metadata
            // Eight bytes starting at any byte position are joined from two adjacent longs, so
            // metadata must extend one long past slot. For example, probeOffset 13 gives slot 1
            // and shift 40. When shift is 0, the sign-mask term zeroes the upper part, because a
            // shift by 64 would act as a shift by 0.
            val slot = probeOffset shr 3
            val shift = (probeOffset and 7) shl 3
            val group = ((metadata[slot + 1] shl (64 - shift)) and (-shift.toLong() shr 63)) or
                (metadata[slot] ushr shift)

            // Compare for the target key
            val matches = (hash2 * 0x0101010101010101L) xor group
            // This is a zero-byte test: tag bytes equal to hash2 become zero in matches and get
            // bit 7 set in m. Bytes above a true match may be flagged falsely, and the key
            // comparison below rejects them.
            var m = matches.inv() and (matches - 0x0101010101010101L) and -0x7f7f7f7f7f7f7f80L
            while (m != 0L) {
                // Trailing zeros divided by 8 give the byte within the group. For example, bit 23
                // at offset 13 gives index (2 + 13) and mask.
                val index = ((m.countTrailingZeroBits() shr 3) + probeOffset) and mask
                if (keys[index] == key) {
                    return values[index]
                }
                m = m and (m - 1L)
            }

            // If we find an empty slot, we are done with the loop
            if ((group and (group.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) != 0L) {
                return null
            }

            // Move to next group on a group-by-group basis
            probeIndex += 8
            // Each step grows by 8, so the offsets advance by 8, then 16, then 24, and so on. The
            // only other exits are a key match and an empty byte, so the loop needs the table to
            // hold at least one empty slot.
            probeOffset = (probeOffset + probeIndex) and mask
        }
    }

    /**
     * This mirrors get but only reports presence, so equals can tell a key mapped to null from a
     * missing key.
     */
    operator fun contains(key: Int): Boolean {
        val hash = key.hashCode() * -862048943
        val spread = hash xor (hash shl 16)
        val hash2 = spread and 0x7f
        val mask = mask
        var probeOffset = (spread ushr 7) and mask
        var probeIndex = 0

        while (true) {
            // Read the eight metadata bytes starting at probeOffset
            val metadata = metadata
            val slot = probeOffset shr 3
            val shift = (probeOffset and 7) shl 3
            val group = ((metadata[slot + 1] shl (64 - shift)) and (-shift.toLong() shr 63)) or
                (metadata[slot] ushr shift)

            // Compare for the target key
            val matches = (hash2 * 0x0101010101010101L) xor group
            var m = matches.inv() and (matches - 0x0101010101010101L) and -0x7f7f7f7f7f7f7f80L
            while (m != 0L) {
                val index = ((m.countTrailingZeroBits() shr 3) + probeOffset) and mask
                if (keys[index] == key) {
                    return true
                }
                m = m and (m - 1L)
            }

            // If we find an empty slot, we are done with the loop
            if ((group and (group.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) != 0L) {
                return false
            }

            // Move to next group on a group-by-group basis
            probeIndex += 8
            probeOffset = (probeOffset + probeIndex) and mask
        }
    }

    override fun equals(other: Any?): Boolean {
        // Identity check
        if (other === this) {
            return true
        }
        if (other !is IntObjectMap) {
            return false
        }
        if (other.size != size) {
            return false
        }

        val keys = keys
        val values = values
        val metadata = metadata
        // Groups 0..lastIndex are walked. With fewer than two longs in metadata nothing is
        // visited, and the maps count as equal after the size check.
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var slot = metadata[i]
                // Skip groups in which every slot is empty or deleted
                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // count is 8 for every group before lastIndex and 7 for the last one, because
                    // the shifted inverse is 1 only once i reaches lastIndex. For example, with 3
                    // longs, 8 + 7 = 15 slots are visited.
                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until count) {
                        // A full slot has its high bit clear
                        if ((slot and 0xffL) < 128L) {
                            val index = (i shl 3) + j
                            val key = keys[index]
                            val value = values[index]
                            if (value == null) {
                                // get returns null both for a missing key and for a null value, so
                                // contains is also needed to require the key in other.
                                if (other[key] != null || !other.contains(key)) {
                                    return false
                                }
                            } else if (value != other[key]) {
                                return false
                            }
                        }
                        // Shifting right by 8 moves the next slot's byte into the low bits tested
                        // above.
                        slot = slot shr 8
                    }
                    if (count != 8) {
                        return true
                    }
                }
                if (i == lastIndex) {
                    return true
                }
                i++
            }
        }
        return true
    }

    override fun hashCode(): Int {
        val keys = keys
        val values = values
        val metadata = metadata
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            var hash = 0
            while (true) {
                var slot = metadata[i]
                // Skip groups in which every slot is empty or deleted
                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until count) {
                        // A full slot has its high bit clear
                        if ((slot and 0xffL) < 128L) {
                            val index = (i shl 3) + j
                            val key = keys[index]
                            val value = values[index]
                            // The hash is a sum of (value hash xor key hash) per entry, so slot
                            // order does not change it; a null value adds 0 before the xor.
                            hash += (value?.hashCode() ?: 0) xor key.hashCode()
                        }
                        slot = slot shr 8
                    }
                    if (count != 8) {
                        return hash
                    }
                }
                if (i == lastIndex) {
                    return hash
                }
                i++
            }
        }
        // If there are no groups to walk, the hash is 0, which matches an empty map.
        return 0
    }

    override fun toString(): String {
        if (size == 0) {
            return "{}"
        }

        val s = StringBuilder("{")
        val keys = keys
        val values = values
        val metadata = metadata
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            var written = 0
            while (true) {
                var slot = metadata[i]
                // Skip groups in which every slot is empty or deleted
                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until count) {
                        // A full slot has its high bit clear
                        if ((slot and 0xffL) < 128L) {
                            val index = (i shl 3) + j
                            val key = keys[index]
                            var value = values[index]
                            s.append(key)
                            s.append("=")
                            // A map stored as its own value prints as "(this)" instead of
                            // recursing without end.
                            if (value === this) {
                                value = "(this)"
                            }
                            s.append(value)
                            written++
                            if (written < size) {
                                s.append(", ")
                            }
                        }
                        slot = slot shr 8
                    }
                    if (count != 8) {
                        break
                    }
                }
                if (i == lastIndex) {
                    break
                }
                i++
            }
        }

        return s.append('}').toString()
    }
}

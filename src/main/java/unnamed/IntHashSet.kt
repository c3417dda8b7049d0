/*
 * Keeps a set of Int values in open-addressed slots with one metadata byte per slot, packed eight
 * to a Long. A byte of 0x80 means empty, 0xFE deleted, 0xFF the sentinel after the last slot, and
 * 0x00 to 0x7F a full slot's 7-bit hash tag. add and remove mix the hash the same way, start
 * probing at its upper bits and test eight bytes at once, until they find the element or a group
 * with an empty slot. findInsertSlot follows that path on the arrays allocate builds. When
 * growthLeft runs out, add either rehashes in place or moves into a larger table.
 */
package unnamed

class IntHashSet(capacity: Int = 6) : ScatterSetBase() {
    /**
     * Counts the inserts into empty slots still allowed before add must clear deleted slots or
     * grow. allocate and the in-place rehash reset it to maxLoad minus size, and only taking an
     * empty slot lowers it.
     */
    @JvmField
    var growthLeft: Int = 0

    init {
        if (capacity < 0) {
            throwIllegalArgumentException("Capacity must be a positive value.")
        }
        allocate(capacityForSize(capacity))
    }

    fun add(element: Int): Boolean {
        val startSize = size
        val hash1: Int = element.hashCode()
        // The mixed hash's low 7 bits become the stored tag and its upper bits pick the first
        // probe slot.
        val hash2: Int = hash1 * -862048943
        val hash2h = hash2 xor (hash2 shl 16)
        val hash = hash2h ushr 7
        val hashIndex = hash2h and 0x7F
        var index = hash and capacityMask
        var probeQuad = 0

        // Probe group by group until the element or a group with an empty slot is found
        while (true) {
            val metadata = this.metadata
            val groupIndex = index shr 3
            val shift = (index and 7) shl 3
            // Reads the eight bytes from index as one Long even when index isn't a multiple of 8;
            // for example, index 10 joins word 1 shifted right 16 with word 2 shifted left 48. The
            // mask is zero when shift is 0, since a Long shifted by 64 isn't shifted at all.
            val group = ((metadata[groupIndex + 1] shl (64 - shift)) and ((-shift.toLong()) shr 63)) or
                (metadata[groupIndex] ushr shift)
            val compare = group xor (hashIndex.toLong() * 0x0101010101010101L)
            // Flags bytes equal to the tag; the borrow trick can flag extra bytes, so each hit is
            // checked against slots.
            var bitMask = (compare - 0x0101010101010101L) and compare.inv() and -0x7f7f7f7f7f7f7f80L

            while (bitMask != 0L) {
                val bitMaskLowestSet = bitMask and (-bitMask)
                val bitIndex = (index + (bitMask.countTrailingZeroBits() shr 3)) and capacityMask
                if (slots[bitIndex] == element) return@add false
                bitMask = bitMask xor bitMaskLowestSet
            }

            // Shifting the inverted group left by 6 lines each byte's bit 1 up with its bit 7, so
            // only 0x80 passes, while 0xFE and 0xFF have bit 1 set. A group with an empty slot
            // ends the chain, so the element is absent.
            val maybeEmpty = group and (group.inv() shl 6) and -0x7f7f7f7f7f7f7f80L
            if (maybeEmpty != 0L) {
                break
            }

            // From start 5 with mask 127, the groups begin at 13, 29, then 53.
            probeQuad += 8
            index = (index + probeQuad) and capacityMask
        }

        var insertSlot = findInsertSlot(hash)
        // No growth left and the slot is not a deleted one (0xFE): reclaim deleted slots or grow
        if (growthLeft == 0 &&
            ((metadata[insertSlot shr 3] shr ((insertSlot and 7) shl 3)) and 0xFFL) != 0xFEL
        ) {
            val currentCapacity = capacityMask
            // Rehashes in place only above 8 slots and when at most 25/32 full: with capacity 127,
            // size 99 passes (3168 ≤ 3175), while size 100 grows (3200 > 3175).
            if (currentCapacity > 8 && size.toULong() * 32UL <= currentCapacity.toULong() * 25UL) {
                val table = this.metadata
                val tableCapacity = capacityMask
                val elements = slots
                // Empty and deleted slots become empty (0x80), full slots become deleted (0xFE)
                val groupCount = (tableCapacity + 7) shr 3
                for (i in 0 until groupCount) {
                    val specialBits = table[i] and -0x7f7f7f7f7f7f7f80L
                    // A full tag like 0x3A has special bits 0x00, giving 0xFF masked to 0xFE. An
                    // empty, deleted or sentinel byte has 0x80, giving 0x7F + 0x01 = 0x80, with no
                    // carry between bytes.
                    table[i] = -0x101010101010102L and (specialBits.inv() + (specialBits ushr 7))
                }
                val lastIndex = table.lastIndex
                // The sentinel was also turned to 0x80, so the top byte of the word before last
                // gets 0xFF back, and the last word copies the first group for reads past the end.
                table[lastIndex - 1] = (table[lastIndex - 1] and 0xFFFFFFFFFFFFFFL) or -0x100000000000000L
                table[lastIndex] = table[0]

                var slot = 0
                while (slot != tableCapacity) {
                    val slotGroup = slot shr 3
                    val slotShift = (slot and 7) shl 3
                    val slotMetadata = (table[slotGroup] shr slotShift) and 0xFFL
                    // Only slots that held an element need to be placed again
                    if (slotMetadata == 0x80L || slotMetadata != 0xFEL) {
                        slot++
                        continue
                    }
                    val movedHash2 = elements[slot].hashCode() * -862048943
                    val movedHash = movedHash2 xor (movedHash2 shl 16)
                    val movedHashHigh = movedHash ushr 7
                    val target = findInsertSlot(movedHashHigh)
                    val probeStart = movedHashHigh and tableCapacity
                    // Compares probe groups counted from the element's start: with mask 127 and
                    // start 120, slot 125 is group 0 but target 3 is group 1 ((3 − 120) and 127 =
                    // 11), so the element moves.
                    if (((target - probeStart) and tableCapacity) / 8 == ((slot - probeStart) and tableCapacity) / 8) {
                        // Already in the right group: mark it as full again
                        table[slotGroup] = ((255L shl slotShift).inv() and table[slotGroup]) or
                            ((movedHash and 0x7F).toLong() shl slotShift)
                        table[table.size - 1] = (table[0] and 0xFFFFFFFFFFFFFFL) or Long.MIN_VALUE
                        slot++
                    } else {
                        val targetGroup = target shr 3
                        val targetWord = table[targetGroup]
                        val targetShift = (target and 7) shl 3
                        if (((targetWord shr targetShift) and 0xFFL) == 0x80L) {
                            // Move into the empty target and free this slot
                            table[targetGroup] = (targetWord and (255L shl targetShift).inv()) or
                                ((movedHash and 0x7F).toLong() shl targetShift)
                            table[slotGroup] = (table[slotGroup] and (255L shl slotShift).inv()) or (0x80L shl slotShift)
                            elements[target] = elements[slot]
                            elements[slot] = 0
                        } else {
                            // Swap with the target and handle this slot again
                            table[targetGroup] = ((movedHash and 0x7F).toLong() shl targetShift) or
                                (targetWord and (255L shl targetShift).inv())
                            val swapped = elements[target]
                            elements[target] = elements[slot]
                            elements[slot] = swapped
                            // The target also held 0xFE, an element not yet placed, so slot--
                            // cancels the slot++ below and that element is handled next.
                            slot--
                        }
                        table[table.size - 1] = (table[0] and 0xFFFFFFFFFFFFFFL) or Long.MIN_VALUE
                        slot++
                    }
                }
                growthLeft = capacityMask.maxLoad - size
            } else {
                val newCapacity = nextCapacity(capacityMask)
                val oldMetadata = this.metadata
                val oldSlots = slots
                val oldCapacity = capacityMask
                // allocate replaces metadata, slots and capacityMask, so findInsertSlot below
                // probes the new table while the old arrays are read through the saved references.
                allocate(newCapacity)
                val newMetadata = this.metadata
                val newSlots = slots
                val newMask = capacityMask
                for (i in 0 until oldCapacity) {
                    // Reinsert every full slot
                    if (((oldMetadata[i shr 3] shr ((i and 7) shl 3)) and 0xFFL) < 0x80L) {
                        val moved = oldSlots[i]
                        val movedHash2 = moved.hashCode() * -862048943
                        val movedHash = movedHash2 xor (movedHash2 shl 16)
                        val target = findInsertSlot(movedHash ushr 7)
                        val targetGroup = target shr 3
                        val targetShift = (target and 7) shl 3
                        val movedValue = (newMetadata[targetGroup] and (255L shl targetShift).inv()) or
                            ((movedHash and 0x7F).toLong() shl targetShift)
                        newMetadata[targetGroup] = movedValue
                        // Writes the word again at the slot's clone position. For slots 0 to 6
                        // that is the word after the sentinel, which mirrors the first group
                        // (capacity 15, slot 2: ((2 − 7) and 15) + 7 = 18, word 2). From slot 7
                        // up, it is the slot's own word (slot 10 gives 10, word 1).
                        newMetadata[(((target - 7) and newMask) + (newMask and 7)) shr 3] = movedValue
                        newSlots[target] = moved
                    }
                }
            }
            // May pick a different insertion slot after rehash
            insertSlot = findInsertSlot(hash)
        }

        size++
        val metadata = this.metadata
        val groupIndex = insertSlot shr 3
        val current = metadata[groupIndex]
        val shift = (insertSlot and 7) shl 3
        growthLeft -= if (((current shr shift) and 0xFFL) == 0x80L) 1 else 0

        val mask = capacityMask
        val v = (current and (255L shl shift).inv()) or (hashIndex.toLong() shl shift)
        metadata[groupIndex] = v
        metadata[(((insertSlot - 7) and mask) + (mask and 7)) shr 3] = v

        slots[insertSlot] = element
        return size != startSize
    }

    /**
     * Walks add's probe path from hash and returns the first empty or deleted slot; the sentinel
     * never qualifies, so some empty or deleted slot must exist.
     */
    fun findInsertSlot(hash: Int): Int {
        val probeMask = capacityMask
        var index = hash and probeMask
        var probeQuad = 0
        while (true) {
            val metadata = this.metadata
            val groupIndex = index shr 3
            val shift = (index and 7) shl 3
            val group = ((metadata[groupIndex + 1] shl (64 - shift)) and ((-shift.toLong()) shr 63)) or
                (metadata[groupIndex] ushr shift)
            // Shifting left by 7 lines bit 0 up with bit 7: 0x80 and 0xFE have bit 0 clear and
            // qualify, while 0xFF and tags don't.
            val emptyOrDeleted = group and (group.inv() shl 7) and -0x7f7f7f7f7f7f7f80L
            if (emptyOrDeleted != 0L) {
                return (index + (emptyOrDeleted.countTrailingZeroBits() shr 3)) and probeMask
            }
            probeQuad += 8
            index = (index + probeQuad) and probeMask
        }
    }

    fun allocate(n: Int) {
        capacityMask = if (n > 0) {
            normalizeCapacity(n).coerceAtLeast(7)
        } else {
            0
        }
        // Holds one byte per slot plus the sentinel and seven mirrored bytes, rounded up to words;
        // capacity 7 gives (7 + 15) and ~7 = 16 bytes, two words, all empty.
        val metadata = if (capacityMask == 0) EMPTY_METADATA else LongArray((capacityMask + 15 and 7.inv()) shr 3).apply { fill(-0x7f7f7f7f7f7f7f80L) }
        this.metadata = metadata
        // Mark the slot after the last one with the sentinel byte
        val sentinelIndex = capacityMask shr 3
        val sentinel = 255L shl ((capacityMask and 7) shl 3)
        metadata[sentinelIndex] = (metadata[sentinelIndex] and sentinel.inv()) or sentinel
        growthLeft = capacityMask.maxLoad - size
        slots = IntArray(capacityMask)
    }

    fun remove(element: Int): Boolean {
        val hash1: Int = element.hashCode() * -862048943
        val hash = hash1 xor (hash1 shl 16)
        val hashIndex = hash and 0x7F
        val probeMask = capacityMask
        var index = (hash ushr 7) and probeMask
        var probeQuad = 0
        var slotIndex = -1

        probing@ while (true) {
            val metadata = this.metadata
            val groupIndex = index shr 3
            val shift = (index and 7) shl 3
            val group = ((metadata[groupIndex + 1] shl (64 - shift)) and ((-shift.toLong()) shr 63)) or
                (metadata[groupIndex] ushr shift)
            val compare = (hashIndex * 0x0101010101010101L) xor group
            var bitMask = compare.inv() and (compare - 0x0101010101010101L) and -0x7f7f7f7f7f7f7f80L
            while (bitMask != 0L) {
                val bitIndex = ((bitMask.countTrailingZeroBits() shr 3) + index) and probeMask
                if (slots[bitIndex] == element) {
                    slotIndex = bitIndex
                    break@probing
                }
                bitMask = bitMask and (bitMask - 1L)
            }
            if ((group and (group.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) != 0L) {
                break
            }
            probeQuad += 8
            index = (index + probeQuad) and probeMask
        }

        var removed = false
        if (slotIndex >= 0) {
            removed = true
        }
        if (removed) {
            removeElementAt(slotIndex)
        }
        return removed
    }

    /**
     * Requires a full slot, since size drops unconditionally. A deleted mark instead of an empty
     * one keeps probe chains through the slot intact; growthLeft isn't raised and the Int stays in
     * slots.
     */
    fun removeElementAt(index: Int) {
        size--
        val metadata = this.metadata
        val mask = capacityMask
        val groupIndex = index shr 3
        val shift = (index and 7) shl 3
        // Mark the slot as deleted (0xFE)
        val v = (metadata[groupIndex] and (255L shl shift).inv()) or (0xFEL shl shift)
        metadata[groupIndex] = v
        metadata[(((index - 7) and mask) + (mask and 7)) shr 3] = v
    }
}

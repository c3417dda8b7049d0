/*
 * Stores objects in a slots array paired with a metadata LongArray that holds one control byte per
 * slot. A byte is 0x80 for an empty slot, 0xFE for a deleted one, 0xFF for the sentinel after the
 * last slot, or the element's low seven hash bits when the slot is full. find looks an element up
 * and, when it is absent, reserves a slot by raising size and writing its hash byte, so callers
 * must then store the element at the returned index. Removal leaves a 0xFE tombstone. When
 * growthLeft reaches zero, an insert either rebuilds the table in place or moves it into a larger
 * one.
 */
package unnamed

/**
 * Open-addressing hash set that keeps one metadata byte per slot and probes
 * the metadata eight slots (one Long) at a time.
 */
class ScatterSet(capacity: Int = 6) : ObjectHashSet() {
    // Number of empty slots that can still be filled before the storage is adjusted
    var growthLeft = 0

    init {
        require(capacity >= 0) { "Capacity must be a positive value." }
        allocate(EmptyMetadata.unloadedCapacity(capacity))
    }

    /**
     * Returns true only when find reserved a new slot, which raises size. If an equal element is
     * already present, its stored instance is overwritten with this one and false is returned.
     */
    fun add(element: Any?): Boolean {
        val prevSize = size
        val index = find(element)
        slots[index] = element
        return size != prevSize
    }

    fun clear() {
        // Completely reset all metadata to their initial state, representing
        // an empty collection. When we clear, we also reset growthLeft back
        // to its initial limit.
        size = 0

        val meta = metadata
        if (meta !== EmptyMetadata.EmptyGroup) {
            // Mark all buckets as empty
            meta.fill(ENTRY_EMPTY)

            // Write the sentinel byte that follows the last slot
            meta[capacityMask shr 3] = meta[capacityMask shr 3] and (0xffL shl ((capacityMask and 0x7) shl 3)).inv() or (0xffL shl ((capacityMask and 0x7) shl 3))
        }

        // capacityMask equals the length of slots, so this nulls every slot.
        slots.fill(null, 0, capacityMask)
        growthLeft = EmptyMetadata.loadedCapacity(capacityMask) - size
    }

    fun find(element: Any?): Int {
        // Spreads the hash bits. The top 25 bits of hash1 choose where probing starts, and its low
        // 7 bits are the tag kept in a full slot's byte.
        val hash = element.hashCode() * 0xcc9e2d51.toInt()
        val hash1 = hash xor (hash shl 16)
        val index = hash1 ushr 7
        val hash2 = (hash1 and 0x7F).toLong()  // low 7 bits are kept in the metadata byte

        var indexInMetadata = index and capacityMask
        var probeIndex = 0
        while (true) {
            val indexStack = indexInMetadata shr 3
            val bitIndexStack = (indexInMetadata and 7) shl 3

            // Gathers the eight control bytes starting at this slot into one Long, low byte first.
            // For slot 5 the shift is 40, so the first long supplies bytes 5 to 7 and the next
            // long, shifted left by 24, supplies bytes 8 to 12. At shift 0 the sign mask is zero,
            // because a Long shift by 64 would leave the next long unshifted.
            val meta = metadata[indexStack] ushr bitIndexStack

            // Handles match across 2 longs of 8 bytes
            val metaStack0 = meta or (
                    metadata[indexStack + 1]
                        shl ((8 - (bitIndexStack shr 3)) shl 3) and
                            //    ----64 bits(8 bytes)----    <-(8*8 bits)
                            ((-bitIndexStack.toLong()) shr 63)
                    )

            val compareMask = metaStack0 xor (hash2 * BITMASK_LSB)

            // Sets the high bit of each byte that the XOR above zeroed, that is, each byte holding
            // this tag. The trick can also flag neighbouring bytes, so every candidate is
            // confirmed by comparing the stored element.
            var match = (compareMask - BITMASK_LSB) and compareMask.inv() and ENTRY_EMPTY

            // Visit every slot of the group whose stored hash bits match
            while (match != 0L) {
                // Found potential candidate (1 byte)
                val bitIndex = match.countTrailingZeroBits() shr 3
                // Takes the lowest flagged byte first: its trailing zero count divided by 8 is its
                // offset in the group, which is added to the group start and wrapped.
                val nextElementIndexInSlot = (indexInMetadata + bitIndex) and capacityMask

                if (slots[nextElementIndexInSlot] == element) {
                    // Element already present
                    return nextElementIndexInSlot
                }

                // Check next element
                match = match and (match - 1)
            }

            // The group has an empty slot, so the element is absent: insert it
            if (metaStack0.inv() shl 6 and metaStack0 and ENTRY_EMPTY != 0L) {
                // The test above holds only for a byte with bit 7 set and bit 1 clear, which among
                // the control values is 0x80 alone, so tombstones and the sentinel never end the
                // search. The new element goes to the first empty or deleted slot on its probe
                // path, which may be a tombstone in an earlier group.
                var index0 = findEmptySlot(index)
                // Room is needed only when no growth is left and the chosen slot is empty; reusing
                // a tombstone costs no growth.
                if (growthLeft == 0 && (metadata[index0 shr 3] shr ((index0 and 0x7) shl 3) and 0xffL) != DELETED) {
                    // Rebuilds in place when the table has more than 8 slots and size is at most
                    // 25/32 of them. With 15 slots, size 11 gives 352 ≤ 375 and rebuilds, while
                    // size 12 gives 384 and grows. A 7-slot table always grows.
                    if (capacityMask > 8 && size.toULong() * 32UL <= capacityMask.toULong() * 25UL) {
                        // Mark full slots as deleted and all other slots as empty
                        for (i in 0 .. ((capacityMask + 7) shr 3) - 1) {
                            val empty = metadata[i] and ENTRY_EMPTY
                            // Per byte, a control byte becomes 0x80 and a full byte becomes 0xFE.
                            // For a control byte, ~0x80 + 1 = 0x80. For a full byte, ~0 + 0 =
                            // 0xFF, and the mask clears bit 0. From here on, 0xFE marks an element
                            // still waiting to be placed.
                            metadata[i] = (empty.inv() + (empty ushr 7)) and -0x0101010101010102L
                        }

                        // The sweep turned the sentinel into 0x80. The sentinel is the top byte of
                        // the second-to-last long (slot 15 in a 15-slot table), so it is set back
                        // to 0xFF. The last long then copies the first group again for reads that
                        // wrap past the end.
                        metadata[metadata.lastIndex - 1] = metadata[metadata.lastIndex - 1] and 0xffffffffffffffL or -0x100000000000000L
                        metadata[metadata.lastIndex] = metadata[0]

                        // Put every formerly full slot back into the group it belongs to
                        var i = 0
                        while (i != capacityMask) {
                            val indexInMetadata0: Int = i  shr 3
                            val bitIndex = (i and 0x7) shl 3
                            val metaByte = metadata[indexInMetadata0] shr bitIndex and 0xffL

                            // Only bytes still at 0xFE hold an element not yet placed.
                            if (metaByte == EMPTY || metaByte != DELETED) {
                                i++
                                continue
                            }

                            val element0 = slots[i]
                            val hash00 = element0.hashCode() * 0xcc9e2d51.toInt()
                            val hash11 = hash00 xor (hash00 shl 16)
                            val index11 = hash11 ushr 7

                            val newIndex = findEmptySlot(index11)
                            val probeStart = index11 and capacityMask
                            // If the first free slot on the element's probe path lies in the same
                            // eight-slot group as its current slot, counting from the probe start,
                            // a lookup reaches it either way. In that case the element stays and
                            // only its tag is written.
                            if (((newIndex - probeStart) and capacityMask) / 8 == ((i - probeStart) and capacityMask) / 8) {
                                // Already in the right group: only restore its hash bits
                                val mask = 0xffL shl bitIndex
                                metadata[indexInMetadata0] = (hash11 and 0x7F).toLong() shl bitIndex or (mask.inv() and metadata[indexInMetadata0])
                                metadata[metadata.lastIndex] = metadata[0] and 0xffffffffffffffL or Long.MIN_VALUE

                                i++
                                continue
                            }

                            val indexInMetadata1 = newIndex shr 3
                            val bitIndex1 = (newIndex and 0x7) shl 3
                            val v = metadata[indexInMetadata1]
                            if ((v shr bitIndex1 and 0xffL) == EMPTY) {
                                metadata[indexInMetadata1] = (0xffL shl bitIndex1).inv() and v or ((hash11 and 0x7F).toLong() shl bitIndex1)
                                metadata[indexInMetadata0] = metadata[indexInMetadata0] and (0xffL shl bitIndex).inv() or (EMPTY shl bitIndex)

                                // Overwrite entry
                                slots[newIndex] = slots[i]
                                slots[i] = null
                            } else {
                                // Swap entry and look at the swapped-in element again
                                val value = (v and (0xffL shl bitIndex1).inv()) or ((hash11 and 0x7F).toLong() shl bitIndex1)
                                // The target holds another unplaced element, so the two elements
                                // swap. The i-- cancels the i++ below, so slot i, now holding the
                                // other element, is handled again.
                                metadata[indexInMetadata1] = value
                                slots[newIndex] = slots[i].also { slots[i] = slots[newIndex] }
                                i--
                            }

                            metadata[metadata.lastIndex] = metadata[0] and 0xffffffffffffffL or Long.MIN_VALUE
                            i++
                        }

                        growthLeft = EmptyMetadata.loadedCapacity(capacityMask) - size
                    } else {
                        // Create new array and re-insert elements into array
                        val newCapacity = EmptyMetadata.nextCapacity(capacityMask)
                        val oldMap: LongArray = metadata
                        val oldSlots: Array<Any?> = slots
                        val oldCapacity = capacityMask

                        // allocate resets growthLeft from the unchanged size, so the reinsertion
                        // below does not lower it.
                        allocate(newCapacity)

                        val array = metadata
                        val newArray = slots
                        val newCapacity1 = capacityMask

                        for (i in 0 until oldCapacity) {
                            val metadata = (oldMap[i shr 3] shr ((i and 7) shl 3)) and 0xFFL
                            // Carries over only full slots, whose byte has the high bit clear;
                            // tombstones are dropped.
                            if (metadata < EMPTY) {
                                val element0 = oldSlots[i]

                                val hash00 = element0.hashCode() * 0xcc9e2d51.toInt()
                                val hash11 = hash00 xor (hash00 shl 16)
                                val index11 = hash11 ushr 7

                                val newIndex = findEmptySlot(index11)
                                val ix0 = newIndex shr 3
                                val bitIndex = (newIndex and 0x7) shl 3
                                val value: Long = (array[ix0] and ((0xFFL shl bitIndex).inv()) or ((hash11 and 0x7F).toLong() shl bitIndex))
                                // Also writes the long to its mirror position. With 15 slots, slot
                                // 2 gives ((2 - 7) and 15) + 7 = 18, which is long 2, where the
                                // copies of the first group live. Slot 10 gives 3 + 7 = 10, which
                                // is long 1, the same long as ix0, so that write simply repeats.
                                array[((((newIndex - 7) and newCapacity1) + (newCapacity1 and 0x7)) shr 3)] = value
                                array[ix0] = value

                                // Copy entry
                                newArray[newIndex] = oldSlots[i]
                            }
                        }
                    }

                    index0 = findEmptySlot(index)
                }

                size++

                growthLeft -= if ((metadata[index0 shr 3] shr ((index0 and 7) shl 3) and 0xffL) == EMPTY) 1 else 0

                // Writes the tag into the chosen byte, using the same mirror arithmetic as during
                // growth, so a slot among the first seven also updates its copy near the end.
                val indexInMetadata0 = capacityMask and (index0 - 7)
                val value = metadata[index0 shr 3] and (255L shl ((index0 and 7) shl 3)).inv() or (hash2 shl ((index0 and 7) shl 3))
                metadata[(indexInMetadata0 + (capacityMask and 7)) shr 3] = value
                metadata[index0 shr 3] = value

                return index0
            }

            // Quadratic probing: move on to the next group
            probeIndex += 8
            // The step grows by 8 each round, so groups are tried 8, 24, 48 slots past the probe
            // start, wrapped by capacityMask.
            indexInMetadata = (indexInMetadata + probeIndex) and capacityMask
        }
    }

    /**
     * Returns the first empty or deleted slot on the probe path from index. It uses the same group
     * reads and steps as find, and it keeps looping until such a slot turns up.
     */
    fun findEmptySlot(index: Int): Int {
        var index1 = index and capacityMask
        var probeIndex = 0
        while (true) {
            val indexStack = index1 shr 3
            val bitIndexStack = (index1 and 0x7) shl 3

            val meta = metadata[indexStack] ushr bitIndexStack

            // Handles match across 2 longs of 8 bytes
            val metaStack0 = meta or (
                    metadata[indexStack + 1]
                            shl ((8 - (bitIndexStack shr 3)) shl 3) and
                            //    ----64 bits(8 bytes)----    <-(8*8 bits)
                            ((-bitIndexStack.toLong()) shr 63)
                    )

            // Flags bytes with bit 7 set and bit 0 clear. 0x80 and 0xFE qualify; full bytes and
            // the 0xFF sentinel do not.
            val match = metaStack0 and (metaStack0.inv() shl 7) and ENTRY_EMPTY

            if (match != 0L) {
                val idx = index1 + (match.countTrailingZeroBits() shr 3) and capacityMask
                return idx
            }
            probeIndex += 8
            index1 = index1 + probeIndex and capacityMask
        }
    }

    fun allocate(capacity: Int) {
        // A zero capacity uses the shared empty arrays; any other capacity is raised to at least 7
        // slots.
        capacityMask = if (capacity > 0) {
            maxOf(7, EmptyMetadata.normalizeCapacity(capacity))
        } else {
            0
        }

        val max = capacityMask

        // Eight metadata bytes are packed into each Long
        metadata = if (max == 0) EmptyMetadata.EmptyGroup else LongArray((max + 15) and 0x7.inv() shr 3) {
                ENTRY_EMPTY
            }

        // Write the sentinel byte that follows the last slot
        metadata[capacityMask shr 3] = metadata[capacityMask shr 3] and (0xffL shl ((capacityMask and 0x7) shl 3)).inv() or (0xffL shl ((capacityMask and 0x7) shl 3))

        growthLeft = EmptyMetadata.loadedCapacity(capacityMask) - size

        slots = if (max == 0) ArraySetEmptyArrays.EMPTY_OBJECTS else arrayOfNulls(max)
    }

    /**
     * Removes the element if it is present, without reporting whether it did. The search stops at
     * the first group holding an empty byte, because a tombstone alone does not prove absence.
     */
    fun discard(element: Any?) {
        val hash = element.hashCode() * 0xcc9e2d51.toInt()
        val hash1 = hash xor (hash shl 16)
        val hash2 = (hash1 and 0x7F).toLong()

        var index1 = hash1 ushr 7
        var probeIndex = 0
        while (true) {
            index1 = index1 and capacityMask

            val indexStack = index1 shr 3
            val bitIndexStack = (index1 and 7) shl 3

            val meta = metadata[indexStack] ushr bitIndexStack

            // Handles match across 2 longs of 8 bytes
            val metaStack0 = meta or (
                    metadata[indexStack + 1]
                            shl ((8 - (bitIndexStack shr 3)) shl 3) and
                            //    ----64 bits(8 bytes)----    <-(8*8 bits)
                            ((-bitIndexStack.toLong()) shr 63)
                    )

            val compareMask = metaStack0 xor (hash2 * BITMASK_LSB)

            var match = (compareMask - BITMASK_LSB) and compareMask.inv() and ENTRY_EMPTY
            var slotIndex = -1
            while (match != 0L) {
                val bitIndex = match.countTrailingZeroBits() shr 3
                val nextElementIndexInSlot = (index1 + bitIndex) and capacityMask

                // Eliminate partial match
                if (slots[nextElementIndexInSlot] == element) {
                    slotIndex = nextElementIndexInSlot
                    break
                }

                // Check next element
                match = match and (match - 1)
            }

            if (slotIndex >= 0) {
                removeAt(slotIndex)
                return
                // The group has an empty slot, so the element is absent
            } else if (metaStack0 and (metaStack0.inv() shl 6) and ENTRY_EMPTY != 0L) {
                return
            }
            probeIndex += 8
            index1 += probeIndex
        }
    }


    /**
     * Inserts each element of other. Where an equal element is already present, other's instance
     * replaces it and size stays unchanged.
     */
    fun addAll(other: ObjectHashSet) {
        other.forEach {
            putUnchecked(it)
        }
    }

    // Inserts the element without reporting whether the set changed
    fun putUnchecked(element: Any?) {
        val index = find(element)
        slots[index] = element
    }

    fun remove(element: Any?): Boolean {
        var removed = false

        val hash = element.hashCode() * 0xcc9e2d51.toInt()
        val hash1 = hash xor (hash shl 16)
        val index = hash1 ushr 7
        val hash2 = (hash1 and 0x7F).toLong()

        var index1 = index and capacityMask
        var probeIndex = 0
        while (true) {
            val indexStack = index1 shr 3
            val bitIndexStack = (index1 and 7) shl 3

            val meta = metadata[indexStack] ushr bitIndexStack

            // Handles match across 2 longs of 8 bytes
            val metaStack0 = meta or (
                    metadata[indexStack + 1]
                            shl ((8 - (bitIndexStack shr 3)) shl 3) and
                            //    ----64 bits(8 bytes)----    <-(8*8 bits)
                            ((-bitIndexStack.toLong()) shr 63)
                    )

            val compareMask = metaStack0 xor (hash2 * BITMASK_LSB)

            var match = (compareMask - BITMASK_LSB) and compareMask.inv() and ENTRY_EMPTY
            var slotIndex = -1
            while (match != 0L) {
                val bitIndex = match.countTrailingZeroBits() shr 3
                val nextElementIndexInSlot = (index1 + bitIndex) and capacityMask

                // Eliminate partial match
                if (slots[nextElementIndexInSlot] == element) {
                    slotIndex = nextElementIndexInSlot
                    break
                }

                // Check next element
                match = match and (match - 1)
            }

            if (slotIndex >= 0) {
                removed = true
            }

            if (removed) {
                removeAt(slotIndex)
                return removed
            } else if (metaStack0 and (metaStack0.inv() shl 6) and ENTRY_EMPTY != 0L) {
                return removed
            }
            probeIndex += 8
            index1 = (index1 + probeIndex) and capacityMask
        }
    }

    /**
     * Marks the slot 0xFE rather than empty, so probe chains that ran through it still continue.
     * growthLeft is not raised, so tombstones count as used until a rebuild or growth. The mirror
     * write follows the same arithmetic as in find.
     */
    fun removeAt(index: Int) {
        size--
        val indexInMetadata = capacityMask and (index - 7)
        val value = (metadata[index shr 3] and (0xffL shl ((index and 7) shl 3)).inv()) or (DELETED shl ((index and 7) shl 3))
        metadata[(indexInMetadata + (capacityMask and 7)) shr 3] = value
        metadata[index shr 3] = value
        slots[index] = null
    }

    companion object {
        private const val EMPTY = 0x80L    // 1000 0000
        private const val DELETED = 0xFEL  // 1111 1110
        private const val ENTRY_EMPTY = -0x7f7f7f7f7f7f7f80 // 1000 0000 .. x8
        private const val BITMASK_LSB = 0x0101010101010101L // 0000 0001 .. x8
    }
}

/*
 * Keeps keys and values in an open-addressing hash table, with slot states held as one control
 * byte per slot. These bytes are packed eight to a Long in metadata, alongside parallel keys and
 * values arrays. A byte below 128 marks a full slot and stores the low seven bits of the mixed
 * hash, 128 marks an empty slot and 254 a removed one. A 255 byte sits at index capacityMask, and
 * words are mirrored past it so that eight-byte reads near the end see the first slots again.
 * Lookups probe groups of eight slots with steps of 8, 16, 24 and so on, and findKeyIndex also
 * reserves slots for new keys, rebuilding the table when growthLeft reaches zero.
 */
package unnamed

class ObjectOpenMap(capacity: Int = 6) : ScatterMap(null) {

    /**
     * Counts the empty slots that may still be claimed before a rebuild. Only filling an empty
     * byte lowers it, so reusing a removed slot costs nothing, and removals never raise it.
     */
    @JvmField
    var growthLeft: Int = 0

    init {
        // A negative capacity is rejected, while zero or more goes through
        // EmptyMetadata.capacityFor.
        if (capacity < 0) {
            Logger6.error("Capacity must be a positive value.")
            throw NullPointerException()
        }
        allocateStorage(EmptyMetadata.capacityFor(capacity))
    }

    /**
     * Drops every entry but keeps the current capacity. All control bytes return to empty, the 255
     * byte is written again, both arrays are nulled and growthLeft is recomputed from the
     * capacity.
     */
    fun resetEntries() {
        size = 0
        val arr = metadata
        // The shared EMPTY array used by a zero-capacity map is never written.
        if (arr !== EmptyMetadata.EMPTY) {
            arr.fill(-9187201950435737472L)
            // mark the sentinel control byte that follows the last slot
            val sentinelIdx = capacityMask shr 3
            // The 255 byte sits at index capacityMask. For mask 15 this is word 1, bits 56 to 63.
            val sentinel = 255L shl ((capacityMask and 7) shl 3)
            arr[sentinelIdx] = arr[sentinelIdx] and sentinel.inv() or sentinel
        }
        keys.fill(null, 0, capacityMask)
        values.fill(null, 0, capacityMask)
        growthLeft = EmptyMetadata.growthLimitFor(capacityMask) - size
    }

    /**
     * Returns the first slot whose control byte is empty or removed, scanning eight bytes at a
     * time from hash and mask with growing steps. If no such slot exists anywhere, the loop does
     * not end.
     */
    fun probeEmptySlot(hash: Int): Int {
        val mask = capacityMask
        var step = 0
        var i = hash and mask
        while (true) {
            // The group is assembled from two Longs so it can start mid-word. For i = 11 it takes
            // bytes 3 to 7 of word 1 and bytes 0 to 2 of word 2. When the offset is zero, the
            // second term is masked off, because a shift by 64 on the JVM would leave the value
            // unchanged.
            val metadataWord = metadata[i shr 3] ushr ((i and 7) shl 3) or
                (metadata[(i shr 3) + 1] shl (64 - ((i and 7) shl 3)) and (-((i and 7) shl 3).toLong() shr 63))
            // A byte counts when its top bit is set and its lowest bit is clear. This holds for
            // 128 and 254 but not for 255, so the end marker is never returned.
            val empties = metadataWord and (metadataWord.inv() shl 7) and -9187201950435737472L
            if (empties != 0L) {
                // The lowest set bit gives the byte within the group. For example, 24 trailing
                // zeros means byte 3, which is slot i + 3 wrapped by the mask.
                return (i + (java.lang.Long.numberOfTrailingZeros(empties) shr 3)) and mask
            }
            step += 8
            i = (i + step) and mask
        }
    }

    /**
     * Returns the slot holding [key], or the inverted index of the slot reserved for it
     * when the key is absent (growing or compacting the table first if needed).
     */
    fun findKeyIndex(key: Any?): Int {
        // The hash is spread by a multiply and an xor. Its upper 25 bits choose the starting slot,
        // and its low 7 bits are the tag stored in the control byte.
        var hash = key.hashCode() * -862048943
        hash = hash xor (hash shl 16)
        val controlHash = hash ushr 7
        // Multiplying by a constant that has 1 in every byte copies the tag into all eight bytes,
        // so one xor compares it against a whole group.
        val targetHash = (hash and 127).toLong() * 72340172838076673L
        var step = 0
        val mask = capacityMask
        var i = controlHash and mask
        while (true) {
            val blockIdx = i shr 3
            val offset = (i and 7) shl 3
            val block = metadata[blockIdx] ushr offset or (metadata[blockIdx + 1] shl (64 - offset) and (-offset.toLong() shr 63))
            // A byte of block xor target is zero exactly where the tag matches, and this borrow
            // test sets the top bit of such bytes. It can also flag the byte just above a real
            // match, so every candidate is confirmed by comparing keys.
            var matches = ((block xor targetHash).inv() and ((block xor targetHash) - 72340172838076673L)) and -9187201950435737472L
            while (true) {
                if (matches == 0L) {
                    break
                }
                val matchPos = (i + (java.lang.Long.numberOfTrailingZeros(matches) shr 3)) and mask
                if (keys[matchPos] == key) {
                    return matchPos
                }
                // Clears the lowest flagged byte so the next candidate can be tried.
                matches = matches and (matches - 1L)
            }
            // Only a 128 byte has its top bit set and bit 1 clear. So the search stops at an empty
            // slot but passes over removed ones, and reaching this point means the key is absent.
            if ((block and (block.inv() shl 6) and -9187201950435737472L) != 0L) {
                // The new key takes the first empty or removed slot on its probe path, which may
                // lie before the group where the search stopped.
                var insert = probeEmptySlot(controlHash)
                if (growthLeft == 0) {
                    val ctrl = metadata[insert shr 3] shr ((insert and 7) shl 3) and 255L
                    // Reusing a removed slot needs no growth budget, so the rebuild is skipped in
                    // that case.
                    val isDeleted = ctrl == 254L
                    if (!isDeleted) {
                        run rehash@{
                            val mask2 = capacityMask
                            // Tables larger than 8 slots that are at most 25/32 full are rebuilt
                            // in place to clear removed markers. Capacity 15 with size 10 gives
                            // 320 against 375 and is rebuilt in place, while size 12 gives 384 and
                            // grows. Tables of 8 slots or fewer always grow.
                            if (mask2 > 8) {
                                val a = size.toLong() * 32L
                                val b = ColorConstants.companion
                                val c = mask2.toLong() * 25L
                                val cmpResult = java.lang.Long.compareUnsigned(a, c) <= 0
                                if (cmpResult) {
                                    // enough deleted slots: rehash in place instead of growing
                                    val meta = metadata
                                    val kvs = keys
                                    val vvs = values
                                    val n = (mask2 + 7) shr 3
                                    for (idx in 0 until n) {
                                        // Converts each group so that a full byte becomes 254 and
                                        // an empty or removed byte becomes 128. For example, full
                                        // 0x35 gives 0xFE, and 0x80 stays 0x80. Afterwards, every
                                        // 254 marks an entry that is still to be placed.
                                        val v = meta[idx] and -9187201950435737472L
                                        val highBits = (v.inv() + (v ushr 7)) and -72340172838076674L
                                        meta[idx] = highBits
                                    }
                                    var tail = meta.lastIndex
                                    // The conversion also turned the 255 byte into 128, so it is
                                    // set back here. The last word is then refreshed from word 0
                                    // so that the wrap-around copy matches.
                                    meta[tail - 1] = meta[tail - 1] and 72057594037927935L or -72057594037927936L
                                    meta[tail] = meta[0]
                                    var origin = 0
                                    // Each 254 entry is hashed again and sent to the first empty
                                    // or removed slot on its path, which may be another entry
                                    // still waiting.
                                    while (origin != mask2) {
                                        val wIdx = origin shr 3
                                        val wOff = (origin and 7) shl 3
                                        val ctrl2 = meta[wIdx] shr wOff and 255L
                                        if (ctrl2 != 128L) {
                                            if (ctrl2 == 254L) {
                                                val currentKey = kvs[origin]
                                                val kHash = currentKey.hashCode() * -862048943
                                                val mixedKey = kHash xor (kHash shl 16)
                                                val targetControl = mixedKey ushr 7
                                                val dest = probeEmptySlot(targetControl)
                                                val homeIdx = targetControl and mask2
                                                // If the new slot falls in the same probe group as
                                                // the current slot, counted from the home slot, the
                                                // entry stays where it is and only gets its tag
                                                // back.
                                                val groupDir1 = (((dest - homeIdx) and mask2) / 8 == ((origin - homeIdx) and mask2) / 8)
                                                if (groupDir1) {
                                                    val newCtrl = (mixedKey and 127).toLong() shl wOff
                                                    meta[wIdx] = (meta[wIdx] and (255L shl wOff).inv()) or newCtrl
                                                    meta[tail] = meta[0]
                                                    origin += 1
                                                    continue
                                                } else {
                                                    val wDest = dest shr 3
                                                    val wOffDest = (dest and 7) shl 3
                                                    // An empty target takes the entry, and the old slot
                                                    // becomes empty.
                                                    if ((meta[wDest] shr wOffDest and 255L) == 128L) {
                                                        val prepareNext = (mixedKey and 127).toLong() shl wOffDest
                                                        meta[wDest] = meta[wDest] and (255L shl wOffDest).inv() or prepareNext
                                                        val prepareNext2 = 128L shl wOff
                                                        meta[wIdx] = meta[wIdx] and (255L shl wOff).inv() or prepareNext2
                                                        kvs[dest] = kvs[origin]
                                                        kvs[origin] = null
                                                        vvs[dest] = vvs[origin]
                                                        vvs[origin] = null
                                                    } else {
                                                        val newCtrl = (mixedKey and 127).toLong() shl wOffDest
                                                        meta[wDest] = meta[wDest] and (255L shl wOffDest).inv() or newCtrl
                                                        val tmpKey = kvs[dest]
                                                        kvs[dest] = kvs[origin]
                                                        kvs[origin] = tmpKey
                                                        val tmpVal = vvs[dest]
                                                        vvs[dest] = vvs[origin]
                                                        vvs[origin] = tmpVal
                                                        origin -= 1
                                                    }
                                                    tail = meta.lastIndex
                                                    meta[tail] = meta[0]
                                                    origin += 1
                                                    continue
                                                }
                                            }
                                        }
                                        origin += 1
                                    }
                                    // An in-place rebuild keeps the capacity, and the budget is
                                    // recomputed for the current size.
                                    growthLeft = EmptyMetadata.growthLimitFor(capacityMask) - size
                                    return@rehash
                                }
                            }
                            // grow the table and reinsert every full slot
                            val b3 = EmptyMetadata.nextCapacity(mask2)
                            val meta = metadata
                            val kvs = keys
                            val vvs = values
                            val oldCap = mask2
                            allocateStorage(b3)
                            val newMeta = metadata
                            val newKvs = keys
                            val newVvs = values
                            val newMask = capacityMask
                            for (g in 0 until oldCap) {
                                if ((meta[g shr 3] shr ((g and 7) shl 3)) and 255L < 128L) {
                                    val currentKey = kvs[g]
                                    val kHash = currentKey.hashCode() * -862048943
                                    val mixedKey = kHash xor (kHash shl 16)
                                    val targetControl = mixedKey ushr 7
                                    val homeIdx = probeEmptySlot(targetControl)
                                    val wIdx = homeIdx shr 3
                                    val wOff = (homeIdx and 7) shl 3
                                    val newCtrl = (mixedKey and 127).toLong() shl wOff
                                    newMeta[wIdx] = newMeta[wIdx] and (255L shl wOff).inv() or newCtrl
                                    // keep the cloned control bytes after the sentinel in sync
                                    val secondaryHome = (((homeIdx - 7) and newMask) + (newMask and 7)) shr 3
                                    newMeta[secondaryHome] = newMeta[wIdx]
                                    newKvs[homeIdx] = currentKey
                                    newVvs[homeIdx] = vvs[g]
                                }
                            }
                        }
                        // The reserved slot is looked up again, because the rebuild moved
                        // everything.
                        insert = probeEmptySlot(controlHash)
                    }
                }
                size++
                val cLeft = growthLeft
                val ctrlBlock = metadata[insert shr 3]
                val shiftSize = (insert and 7) shl 3
                val preCtrl = ctrlBlock shr shiftSize and 255L
                // Only an empty slot uses up budget, so a reused removed slot leaves growthLeft
                // unchanged.
                val dec = if (preCtrl == 128L) 1 else 0
                growthLeft = cLeft - dec
                val controlL = (hash and 127).toLong()
                val mask = capacityMask
                val updatedWord = ctrlBlock and (255L shl shiftSize).inv() or (controlL shl shiftSize)
                metadata[insert shr 3] = updatedWord
                val secondaryPos = insert - 7
                // For capacity 15, slot 3 maps to ((3 - 7) and 15) + 7 = 19, which is word 2, the
                // copy past the end. Slot 10 maps to 10, its own word 1, so that write is a plain
                // repeat.
                val secondary = ((secondaryPos and mask) + (mask and 7)) shr 3
                metadata[secondary] = updatedWord
                // The reserved slot is returned as a negative number, for example slot 5 gives -6.
                // Its key cell is still null, so the caller must store the key there, as
                // insertEntry does.
                return -1 - insert
            }
            step += 8
            i = (i + step) and mask
        }
    }

    fun allocateStorage(numBuckets: Int) {
        // Any positive request is rounded by EmptyMetadata.tableSizeFor and raised to at least 7.
        // Zero or less gives capacity 0 and uses the shared empty arrays.
        val newCap = if (numBuckets > 0) Math.max(7, EmptyMetadata.tableSizeFor(numBuckets)) else 0
        capacityMask = newCap

        val m: LongArray
        if (capacityMask == 0) {
            m = EmptyMetadata.EMPTY
        } else {
            val idx = 7
            // The array holds one byte per slot plus room for the 255 byte and the mirrored words,
            // rounded to whole Longs. Capacity 7 gives 22, which rounds down to 16 bytes or two
            // words, and capacity 15 gives 24 bytes or three words.
            val n = (capacityMask + 15) and idx.inv()
            val arr = LongArray(n shr 3)
            arr.fill(-9187201950435737472L)
            val sentinelIdx = capacityMask shr 3
            val sentinel = 255L shl ((capacityMask and 7) shl 3)
            arr[sentinelIdx] = arr[sentinelIdx] and sentinel.inv() or sentinel
            m = arr
        }
        metadata = m
        // size is subtracted up front, because entries reinserted after growth are written
        // straight into the new arrays without lowering growthLeft.
        growthLeft = EmptyMetadata.growthLimitFor(capacityMask) - size
        keys = if (capacityMask == 0) ArraySetEmptyArrays.EMPTY_OBJECTS else arrayOfNulls<Any>(capacityMask)
        values = if (capacityMask == 0) ArraySetEmptyArrays.EMPTY_OBJECTS else arrayOfNulls<Any>(capacityMask)
    }

    /**
     * Uses the same probe as findKeyIndex. It returns the removed value, or null when an empty
     * slot shows the key is absent, which cannot be told apart from a stored null value.
     */
    fun removeKey(key: Any?): Any? {
        var hash = key.hashCode() * -862048943
        hash = hash xor (hash shl 16)
        val controlHash = (hash and 127).toLong()
        val mask = capacityMask
        var step = 0
        var i = hash ushr 7 and mask
        while (true) {
            val blockIdx = i shr 3
            val offset = (i and 7) shl 3
            val block = metadata[blockIdx] ushr offset or (metadata[blockIdx + 1] shl (64 - offset) and (-offset.toLong() shr 63))
            var matches = ((block xor (controlHash * 72340172838076673L)).inv() and
                ((block xor (controlHash * 72340172838076673L)) - 72340172838076673L)) and
                -9187201950435737472L
            while (true) {
                if (matches == 0L) {
                    break
                }
                val matchPos = (i + (java.lang.Long.numberOfTrailingZeros(matches) shr 3)) and mask
                val currentKey = keys[matchPos]
                if (currentKey == key) {
                    return removeAt(matchPos)
                }
                matches = matches and (matches - 1L)
            }
            if ((block and (block.inv() shl 6) and -9187201950435737472L) != 0L) {
                return null
            }
            step += 8
            i = (i + step) and mask
        }
    }

    /**
     * Marks the slot as removed (254) rather than empty, so that probes for other keys keep going
     * past it. growthLeft is not raised, and only a rebuild clears the marker.
     */
    fun removeAt(index: Int): Any? {
        size--
        val mask = capacityMask
        val primaryIdx = index shr 3
        val offset = (index and 7) shl 3
        val block = metadata[primaryIdx]
        val updated = block and (255L shl offset).inv() or (254L shl offset)
        metadata[primaryIdx] = updated
        // This uses the same mirror formula as findKeyIndex, so the copy past the end matches the
        // primary word.
        val secondaryLinear = (((index - 7) and mask) + (mask and 7)) shr 3
        metadata[secondaryLinear] = updated
        keys[index] = null
        val departingValue = values[index]
        values[index] = null
        return departingValue
    }

    /**
     * Adds or replaces an entry. An existing key keeps its slot and gets the new value, while a
     * new key goes to the slot findKeyIndex reserved, decoded from -1 - index.
     */
    fun insertEntry(key: Any?, value: Any?) {
        var existing = findKeyIndex(key)
        if (existing < 0) {
            existing = -1 - existing
        }
        keys[existing] = key
        values[existing] = value
    }
}

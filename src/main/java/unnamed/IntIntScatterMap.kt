/*
 * Maps Int keys to Int values in an open-addressing table. Each slot's control byte is packed
 * eight to a Long in metadata, and keys and values sit in parallel arrays indexed by slot. A hash
 * is split into a probe start (hash1) and a 7-bit tag (hash2) kept in the control byte, so put
 * tests eight slots per step and reads a key only when the tag matches. allocate sets up the
 * arrays, and findEmptySlot finds free slots. put overwrites or inserts; when growthLeft runs out,
 * it first rehashes in place or grows.
 */
package unnamed

import java.util.Arrays

class IntIntScatterMap : IntIntMapBase {
    // Number of empty slots that can still be filled before the table must grow or be rehashed.
    @JvmField
    var growthLeft: Int = 0

    constructor(initialCapacity: Int) {
        if (initialCapacity < 0) Logger6.throwError("Capacity must be a positive value.")

        // EmptyMetadata.unloadedCapacity turns the requested entry count into a table size before
        // allocation.
        allocate(EmptyMetadata.unloadedCapacity(initialCapacity))
    }

    constructor() : this(6)

    /**
     * Only metadata, size and growthLeft are reset; keys and values keep their old contents. Slots
     * are read only after their control byte matches, and the emptyGroup array is left untouched.
     */
    fun clear() {
        size = 0
        if (metadata !== EmptyMetadata.emptyGroup) {
            // Mark every slot empty, then restore the sentinel byte after the last slot.
            metadata.fill(-9187201950435737472L)
            val i = capacity shr 3
            val value = metadata[i]
            // The sentinel sits at byte index capacity. For capacity 15, that is word 15 shr 3 = 1
            // at shift (15 and 7) shl 3 = 56, which is its top byte.
            val mask = 0xFFL shl ((capacity and 0x7) shl 3)
            metadata[i] = value and mask.inv() or mask
        }
        growthLeft = EmptyMetadata.loadedCapacity(capacity) - size
    }

    // Probes from hash1 for the first empty or deleted slot.
    fun findEmptySlot(hash1: Int): Int {
        val capacity = this.capacity
        var index = hash1 and capacity
        var probeOffset = 0

        while (true) {
            val metadata = this.metadata
            val group = index shr 3
            val shift = (index and 0x7) shl 3
            // Loads the eight control bytes starting at index, even when they straddle two Longs.
            // The mask (-shift shr 63) is zero when shift is 0, because a shift of 64 on a Long
            // acts as 0 and would otherwise OR in the whole next word.
            val word =
                (metadata[group + 1] shl (64 - shift) and (-shift.toLong() shr 63)) or
                    (metadata[group] ushr shift)

            // Flags bytes whose high bit is set and low bit is clear, so the 0xFF sentinel is
            // never chosen. The lowest flag gives the nearest slot.
            val match = word and (word.inv() shl 7) and 0x8080808080808080UL.toLong()
            if (match != 0L) return (index + (match.countTrailingZeroBits() shr 3)) and capacity

            // The stride grows by 8 on each miss. From index 3 in a table of capacity 63, the
            // windows start at 3, 11, 27 and 51.
            probeOffset += 8
            index = (index + probeOffset) and capacity
        }
    }

    fun allocate(capacity: Int) {
        val newCapacity = if (capacity > 0) maxOf(7, EmptyMetadata.normalizeCapacity(capacity)) else 0
        this.capacity = newCapacity
        val data =
            if (newCapacity == 0) {
                EmptyMetadata.emptyGroup
            } else {
                // Gives one byte per slot plus the sentinel and the copy of the first group,
                // rounded up to whole Longs. Capacity 7 gives (22 and 7.inv()) shr 3 = 2 words,
                // and capacity 15 gives 3.
                val groupCount = (newCapacity + 15 and 7.inv()) shr 3
                val newData = LongArray(groupCount)
                Arrays.fill(newData, 0, groupCount, -9187201950435737472L)
                newData
            }
        metadata = data

        val i = newCapacity shr 3
        val mask = 0xFFL shl ((newCapacity and 0x7) shl 3)
        data[i] = data[i] and mask.inv() or mask

        growthLeft = EmptyMetadata.loadedCapacity(this.capacity) - size

        // Fresh arrays replace the old ones, so the growth path in put keeps references to the old
        // arrays before calling allocate.
        keys = IntArray(newCapacity)
        values = IntArray(newCapacity)
    }

    fun put(key: Int, value: Int) {
        // The multiplied and shifted hash gives hash1 = hash ushr 7 for the probe start and hash2
        // = the low 7 bits for the tag. For example, a hash whose low byte is 0x85 gets tag 0x05.
        val hashed = key.hashCode() * -862048943
        val hash = hashed xor (hashed shl 16)
        val hash1 = hash ushr 7
        val hash2 = hash and 0x7f
        val capacity = this.capacity
        var index = hash1 and capacity
        var probeOffset = 0
        while (true) {
            val metadata = this.metadata
            val group = index shr 3
            val shift = (index and 0x7) shl 3
            val word =
                ((-shift.toLong() shr 63) and (metadata[group + 1] shl (64 - shift))) or
                    (metadata[group] ushr shift)
            val h2 = hash2.toLong()
            val x = word xor (h2 * 0x0101010101010101L)
            // Flags each byte equal to hash2. A byte can be flagged falsely, so each candidate is
            // checked against keys[slot] and then cleared with match and (match - 1).
            var match = (x - 0x0101010101010101L) and x.inv() and 0x8080808080808080UL.toLong()
            while (true) {
                var slot: Int
                if (match != 0L) {
                    slot = ((match.countTrailingZeroBits() shr 3) + index) and capacity
                    if (keys[slot] != key) {
                        match = match and (match - 1L)
                        continue
                    }
                } else {
                    // No empty slot in this group: continue probing.
                    if ((word and (word.inv() shl 6) and 0x8080808080808080UL.toLong()) == 0L) {
                        probeOffset += 8
                        index = (index + probeOffset) and capacity
                        break
                    }
                    // The key is absent, so the probe restarts from hash1. It takes the first
                    // empty or deleted slot, which may come before the group where the search
                    // ended.
                    var target = findEmptySlot(hash1)
                    if (growthLeft == 0 &&
                        ((this.metadata[target shr 3] shr ((target and 0x7) shl 3)) and 0xFFL) != 254L
                    ) {
                        val currentCapacity = this.capacity
                        // Rehashes in place when capacity is above 8 and size is at most 25/32 of
                        // capacity. With capacity 63, size 49 gives 1568 against 1575 and
                        // rehashes; size 50 gives 1600 and grows.
                        if (currentCapacity > 8 &&
                            java.lang.Long.compareUnsigned(size.toLong() * 32L, currentCapacity * 25L) <= 0
                        ) {
                            // Rehash in place, turning deleted slots back into empty ones.
                            val meta = this.metadata
                            val cap = this.capacity
                            val slotKeys = this.keys
                            val slotValues = this.values
                            val groupCount = (cap + 7) shr 3
                            for (g in 0 until groupCount) {
                                val m = meta[g] and 0x8080808080808080UL.toLong()
                                // In each byte, a control with its high bit set becomes 0x80 and a
                                // full one becomes 0xFE. A 0xFE byte now marks an entry still to
                                // be placed.
                                meta[g] = 0xfefefefefefefefeUL.toLong() and (m.inv() + (m ushr 7))
                            }
                            val last = meta.lastIndex
                            val beforeLast = last - 1
                            meta[beforeLast] = meta[beforeLast] and 0xffffffffffffffL or 0xff00000000000000UL.toLong()
                            meta[last] = meta[0]
                            var i = 0
                            while (i != cap) {
                                val g = i shr 3
                                val groupWord = meta[g]
                                val s = (i and 0x7) shl 3
                                val current = (groupWord shr s) and 0xFFL
                                if (current == 128L || current != 254L) {
                                    i++
                                    continue
                                }
                                val h = slotKeys[i].hashCode() * -862048943
                                val hh = h xor (h shl 16)
                                val h1 = hh ushr 7
                                val newSlot = findEmptySlot(h1)
                                val probeStart = h1 and cap
                                // If the new home and slot i fall in the same probe group counted
                                // from probeStart, the entry stays and only its tag is written.
                                if (((newSlot - probeStart) and cap) / 8 == ((i - probeStart) and cap) / 8) {
                                    meta[g] = ((hh and 0x7f).toLong() shl s) or (meta[g] and (0xFFL shl s).inv())
                                    meta[meta.size - 1] = (meta[0] and 0xffffffffffffffL) or Long.MIN_VALUE
                                    i++
                                    continue
                                }
                                val newGroup = newSlot shr 3
                                val newWord = meta[newGroup]
                                val newShift = (newSlot and 0x7) shl 3
                                // An empty target takes the entry and frees slot i. Otherwise the
                                // target holds another entry still to be placed, so the two swap
                                // and i-- processes slot i again.
                                if (((newWord shr newShift) and 0xFFL) == 128L) {
                                    meta[newGroup] =
                                        ((0xFFL shl newShift).inv() and newWord) or ((hh and 0x7f).toLong() shl newShift)
                                    meta[g] = (meta[g] and (0xFFL shl s).inv()) or (128L shl s)
                                    slotKeys[newSlot] = slotKeys[i]
                                    slotKeys[i] = 0
                                    slotValues[newSlot] = slotValues[i]
                                    slotValues[i] = 0
                                } else {
                                    meta[newGroup] =
                                        ((hh and 0x7f).toLong() shl newShift) or ((0xFFL shl newShift).inv() and newWord)
                                    val swappedKey = slotKeys[newSlot]
                                    slotKeys[newSlot] = slotKeys[i]
                                    slotKeys[i] = swappedKey
                                    val swappedValue = slotValues[newSlot]
                                    slotValues[newSlot] = slotValues[i]
                                    slotValues[i] = swappedValue
                                    i--
                                }
                                meta[meta.size - 1] = (meta[0] and 0xffffffffffffffL) or Long.MIN_VALUE
                                i++
                            }
                            growthLeft = EmptyMetadata.loadedCapacity(this.capacity) - size
                        } else {
                            // Grow the table and move every full slot over.
                            val newCapacity = EmptyMetadata.nextCapacity(this.capacity)
                            val previousMetadata = this.metadata
                            val previousKeys = this.keys
                            val previousValues = this.values
                            val previousCapacity = this.capacity
                            allocate(newCapacity)
                            val newMetadata = this.metadata
                            val newKeys = this.keys
                            val newValues = this.values
                            val cap = this.capacity
                            // Only bytes below 128, which are full slots, are moved; size is
                            // unchanged.
                            for (i in 0 until previousCapacity) {
                                if (((previousMetadata[i shr 3] shr ((i and 0x7) shl 3)) and 0xFFL) < 128L) {
                                    val previousKey = previousKeys[i]
                                    val h = previousKey.hashCode() * -862048943
                                    val hh = h xor (h shl 16)
                                    val newSlot = findEmptySlot(hh ushr 7)
                                    val g = newSlot shr 3
                                    val s = (newSlot and 0x7) shl 3
                                    val updated =
                                        (newMetadata[g] and (0xFFL shl s).inv()) or ((hh and 0x7f).toLong() shl s)
                                    newMetadata[g] = updated
                                    // This writes the updated word to the copy of the first group
                                    // as well. For cap 15 and newSlot 2, that is word 2, which
                                    // holds byte 18 = 16 + 2. For newSlot 10, it is word 1, the
                                    // slot's own word.
                                    newMetadata[(((newSlot - 7) and cap) + (cap and 0x7)) shr 3] = updated
                                    newKeys[newSlot] = previousKey
                                    newValues[newSlot] = previousValues[i]
                                }
                            }
                        }
                        target = findEmptySlot(hash1)
                    }
                    size++
                    val meta = this.metadata
                    val g = target shr 3
                    val groupWord = meta[g]
                    val s = (target and 0x7) shl 3
                    // growthLeft drops only when an empty slot is filled, not when a deleted one
                    // is reused.
                    growthLeft -= if (((groupWord shr s) and 0xFFL) == 128L) 1 else 0
                    val cap = this.capacity
                    val updated = (groupWord and (0xFFL shl s).inv()) or (h2 shl s)
                    meta[g] = updated
                    // Keep the mirrored copy of the first group in sync.
                    meta[(((target - 7) and cap) + (cap and 0x7)) shr 3] = updated
                    // The inverted index is negative and is turned back just below. Both the
                    // insert path and the existing-key path then store the key and value.
                    slot = target.inv()
                }
                if (slot < 0) slot = slot.inv()
                keys[slot] = key
                values[slot] = value
                return
            }
        }
    }
}

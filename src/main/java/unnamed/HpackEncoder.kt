/*
 * Encodes header lists as HPACK header blocks written to out, keeping a dynamic table that mirrors
 * the decoder's. writeHeaders looks each header up in the static table, then the dynamic table,
 * and writes an index, a literal with an indexed name, or a literal name and value. writeInteger
 * and writeStringLiteral do the byte-level encoding, while addEntry and evictEntries keep the
 * table within maxTableSize bytes.
 */
package unnamed

class HpackEncoder(
				              val out: Buffer4
) {
								/**
								 * Sum of the sizes of all live entries.
								 */
								var dynamicTableSize: Int = 0
        var maxTableSize: Int = 4096

        /**
         * Lowest limit since the last size update was written; writeHeaders resets it to
         * Int.MAX_VALUE.
         */
        var smallestTableSize: Int = Int.MAX_VALUE
								var sizeUpdatePending: Boolean = false

								/**
								 * Live entries occupy slots headIndex + 1 to the end, with the
								 * oldest in the last slot.
								 */
								var dynamicTable: Array<HpackEntry?> = arrayOfNulls<HpackEntry>(
			8
		)
        
								var entryCount: Int = 0

        // Array is populated back to front, so new entries always have lowest index.
        var headIndex = dynamicTable.size - 1

								/**
								 * Drops the oldest entries until at least index bytes are freed,
								 * then shifts the survivors right by the number removed and nulls
								 * the vacated slots. Example: sizes 50, 60, 70 (newest to oldest)
								 * with index 100 drop 70 and 60 and keep 50.
								 */
								fun evictEntries(index: Int) {
            var index = index
            if (index <= 0) return

            var removed = 0
            var i = dynamicTable.size - 1
            while (i >= headIndex) {
                if (index <= 0) break

                index -= dynamicTable[i]!!.size
                dynamicTableSize -= dynamicTable[i]!!.size
                entryCount--
                removed++
																i--
            }

            dynamicTable.copyInto(
																dynamicTable,
																headIndex + 1 + removed,
																headIndex + 1,
																headIndex + 1 + entryCount
            )
            dynamicTable.fill(null, headIndex + 1, headIndex + 1 + removed)
            headIndex += removed
        }

        fun addEntry(
																entry: HpackEntry
        ) {
            val delta: Int = entry.size
            // An entry larger than the whole limit empties the table and is not stored.
            if (delta > maxTableSize) {
                dynamicTable.fill(null, 0, dynamicTable.size)
                headIndex = dynamicTable.size - 1
                entryCount = 0
                dynamicTableSize = 0
                return
            }

            // Frees only the overflow, so size 4000, limit 4096 and delta 200 evict at least 104
            // bytes; zero or less evicts nothing.
            evictEntries(dynamicTableSize + delta - maxTableSize)

            // When full, the array doubles with the old entries in its upper half, so 8 full slots
            // become slots 8 to 15 of 16 with headIndex 7.
            if (++entryCount > dynamicTable.size) {
                val expanded = arrayOfNulls<HpackEntry>(
																				dynamicTable.size * 2
																)
																dynamicTable.copyInto(expanded, dynamicTable.size, 0, dynamicTable.size)
                headIndex = dynamicTable.size - 1
                dynamicTable = expanded
            }
            dynamicTable[headIndex--] = entry
            dynamicTableSize += delta
        }

        /**
         * Huffman-codes the value only when that is shorter: 10 bytes needing 70 bits take 9 bytes
         * and are compressed, while 73 bits round up to 10 and are written raw.
         */
        fun writeStringLiteral(value: ByteString) {
            val codes = HuffmanCodes.codes
            val lengths = HuffmanCodes.lengths

            var bitCount = 0L
            for (i in 0 until value.size()) {
                val b: Byte = value.getByte(i)
                bitCount += lengths[b.toInt() and 0xFF]
            }

            if (((bitCount + 7) shr 3).toInt() >= value.size()) {
                // Value is uncompressed
                writeInteger(value.size(), 127, 0x00)
                out.write(value)
            } else {
                // Value is huffman compressed
                val bitBuffer = Buffer4()
                var bitBufferLength = 0
                var bits = 0L
                for (i in 0 until value.size()) {
                    val b: Byte = value.getByte(i)
                    val byteBits = codes[b.toInt() and 0xFF]
                    val nb = lengths[b.toInt() and 0xFF]
                    bitBufferLength += nb
                    bits = bits shl nb.toInt()
                    bits = bits or byteBits.toLong()

                    // Emits each complete byte as soon as eight bits are pending, high bits first.
                    while (bitBufferLength >= 8) {
                        bitBufferLength -= 8
                        val k = (bits shr bitBufferLength).toInt()
                        bitBuffer.writeByte(k)
                    }
                }

                // Pads the last partial byte with one bits, e.g. 3 leftover bits are shifted up 5
                // and ORed with 0x1F.
                if (bitBufferLength > 0) {
                    bits = bits shl (8 - bitBufferLength)
                    bits = bits or (0xFF ushr bitBufferLength).toLong()
                    bitBuffer.writeByte(bits.toInt())
                }

                val huffmanBytes: ByteString = bitBuffer.readByteString(bitBuffer.size)
                writeInteger(huffmanBytes.size(), 127, 0x80)
                out.write(huffmanBytes)
            }
        }

        /**
         * headerNameIndex holds a full name-and-value match and headerIndex a name-only match,
         * both one-based, with -1 meaning none.
         */
        fun writeHeaders(
            headerBlock: ArrayList<HpackEntry>,
        ) {
            // If the limit dipped below its final value since the last block, the smallest value
            // is sent before maxTableSize.
            if (sizeUpdatePending) {
                if (smallestTableSize < maxTableSize) {
                    writeInteger(smallestTableSize, 31, 0x20)
                }
                sizeUpdatePending = false
                smallestTableSize = Int.MAX_VALUE
                writeInteger(maxTableSize, 31, 0x20)
            }

            for (header in headerBlock) {
                val name: ByteString = header.name.toAsciiLowercase()
                val value: ByteString = header.value
                val staticIndex = HpackStaticTable.nameToIndex[name]
                var headerIndex = -1
                var headerNameIndex = -1
                if (staticIndex != null) {
                    headerIndex = staticIndex + 1
                    // For static indices 2 to 7, this entry's value and the next one's are
                    // compared to find a full match.
                    if (headerIndex in 2..7) {
                        if (HpackStaticTable.entries[headerIndex - 1].value == value) {
                            headerNameIndex = headerIndex
                        } else if (HpackStaticTable.entries[headerIndex].value == value) {
                            headerNameIndex = headerIndex + 1
                        }
                    }
                }

                if (headerNameIndex == -1) {
                    // Scans from newest to oldest; the newest entry gets index entries.size + 1.
                    // The first full match ends the scan, and otherwise the newest name match is
                    // kept.
                    for (j in headIndex + 1 until dynamicTable.size) {
                        if (dynamicTable[j]!!.name == name) {
                            if (dynamicTable[j]!!.value == value) {
                                headerNameIndex = j - headIndex + HpackStaticTable.entries.size
                                break
                            } else if (headerIndex == -1) {
                                headerIndex = j - headIndex + HpackStaticTable.entries.size
                            }
                        }
                    }
                }

                if (headerNameIndex != -1) {
                    writeInteger(headerNameIndex, 127, 0x80)
                } else if (headerIndex == -1) {
                    // New name: writes 0x40, then the name and value strings, and stores the
                    // header.
                    out.writeByte(0x40)
                    writeStringLiteral(name)
                    writeStringLiteral(value)
                    addEntry(header)
                } else if (name.rangeEquals(0, HpackEntry.PSEUDO_PREFIX, HpackEntry.PSEUDO_PREFIX.size()) && HpackEntry.statusName != name) {
                    // Pseudo headers other than :status are written without indexing
                    writeInteger(headerIndex, 15, 0)
                    writeStringLiteral(value)
                } else {
                    // Indexed name with a 6-bit prefix; the header is stored.
                    writeInteger(headerIndex, 63, 0x40)
                    writeStringLiteral(value)
                    addEntry(header)
                }
            }
        }

								/**
								 * Writes value in a prefix of prefixMask bits ORed into bits;
								 * larger values fill the prefix and continue in 7-bit groups, low
								 * first, with 0x80 set on all but the last. Example: 1337 with
								 * mask 31 writes bits|31, 154, 10.
								 */
								fun writeInteger(value: Int, prefixMask: Int, bits: Int) {
            if (value < prefixMask) {
                out.writeByte(bits or value)
                return
            }

            out.writeByte(bits or prefixMask)
            var remainder = value - prefixMask
            while (remainder >= 0x80) {
                out.writeByte(remainder and 0x7f or 0x80)
                remainder = remainder ushr 7
            }
            out.writeByte(remainder)
        }
}

package unnamed

import java.net.IDN
import java.net.InetAddress
import java.util.Arrays
import java.util.Locale

object HostAddresses {

    /**
     * Decodes an IPv6 address like 1111:2222:3333:4444:5555:6666:7777:8888 or
     * ::1 or ::192.168.1.1 found in [input] between [start] and [end] into a
     * 16-byte address. Returns null if that range is not an IPv6 address.
     */
    @JvmStatic
    fun decodeIpv6(start: Int, end: Int, input: String): InetAddress? {
        var pos = start
        val address = ByteArray(16)
        var b = 0
        var compress = -1
        var groupOffset = -1

        while (pos < end) {
            if (b == address.size) return null // Too many groups.

            // "::" is checked before the ":" separator, so "1::2" reads as group, compression,
            // group.
            if (pos + 2 <= end && input.startsWith("::", pos)) {
                // Compression "::" delimits zero bytes. Just one compression is allowed.
                if (compress != -1) return null
                pos += 2
                // The "::" itself takes one zero group, so it always stands for at least one.
                // Compress marks where the bytes after it begin; in "1::2" it is 4.
                b += 2
                compress = b
                if (pos == end) break
            } else if (b != 0) {
                // Groups after the first one need a ":" before them, or a "." that starts an IPv4 tail.
                if (input.startsWith(":", pos)) {
                    pos++
                } else if (input.startsWith(".", pos)) {
                    // The last group read is the first part of an IPv4 address; read it again as such.
                    val bStart = b - 2
                    if (!decodeIpv4(groupOffset, end, input, address, bStart)) return null
                    b += 2
                    // An IPv4 tail ends the address; decodeIpv4 has already rejected anything
                    // after it.
                    break
                } else {
                    return null
                }
            }

            // Read a group of hex digits.
            var value = 0
            groupOffset = pos
            var i = pos
            while (i < end) {
                val hexDigit = HexUtils.parseHexDigit(input[i])
                if (hexDigit == -1) break
                value = (value shl 4) + hexDigit
                i++
            }
            val groupLength = i - groupOffset
            // More than four hex digits cannot fit in a 16-bit group.
            if (groupLength == 0 || groupLength > 4) {
                return null
            }
            address[b++] = (value.ushr(8) and 0xff).toByte()
            address[b++] = (value and 0xff).toByte()
            pos = i
        }

        // Fewer than 16 bytes were read: move the bytes after "::" to the end and zero the gap.
        if (b != address.size) {
            if (compress == -1) return null
            // For "1::2", b is 6 and compress is 4. Bytes 4..5 move to 14..15, then bytes 4..13
            // are zeroed.
            System.arraycopy(address, compress, address, address.size - (b - compress), b - compress)
            Arrays.fill(address, compress, compress + (address.size - b), 0.toByte())
        }

        return InetAddress.getByAddress(address)
    }

    /** Reads a dotted IPv4 address into [address] at [addressOffset]; true if exactly four parts were read. */
    private fun decodeIpv4(start: Int, end: Int, input: String, address: ByteArray, addressOffset: Int): Boolean {
        var b = addressOffset
        var i = start
        while (i < end) {
            if (b == address.size) return false // Too many groups.
            if (b != addressOffset) {
                // Require a dot between each pair of bytes.
                if (input[i] != '.') return false
                i++
            }

            // Read a decimal value in 0..255.
            var value = 0
            val decimalStart = i
            while (i < end) {
                val c = input[i]
                if (c < '0' || c > '9') break
                // After a digit, value is still 0 only if that digit was '0'. So "01" fails but
                // "0" passes.
                if (value == 0 && decimalStart != i) return false // Leading zeros are rejected.
                value = value * 10 + (c - '0')
                if (value > 255) return false
                i++
            }
            val decimalLength = i - decimalStart
            if (decimalLength == 0) return false
            address[b++] = value.toByte()
        }
        // Fewer than four parts, like "1.2.3", leave b short and fail.
        return b == addressOffset + 4
    }

    /**
     * Returns the canonical form of [input]: a compressed IPv6 address, an IPv4
     * address, or a lowercase ASCII hostname. Returns null if [input] is none of these.
     */
    @JvmStatic
    fun canonicalizeHost(input: String): String? {
        val inComp = input.contains(":")
        if (!inComp) {
            try {
                // Locale.US keeps lowercasing independent of the device locale. An input IDN
                // rejects throws and ends at the final null.
                val iD = IDN.toASCII(input)
                return (iD.lowercase(Locale.US)).takeUnless { it.isEmpty() || containsInvalidHostnameAsciiCodes(it) }
            } catch (ignored: IllegalArgumentException) {
            }
        } else {
            // Square brackets around the address are optional.
            val address: InetAddress? = if (input.startsWith("[") && input.endsWith("]")) decodeIpv6(1, input.length - 1, input) else decodeIpv6(0, input.length, input)
            if (address == null) return null
            val byte = address.address
            if (byte.size == 16) {
                // Find the longest run of zero groups, at least two groups long.
                var longestGapStart = -1
                var longestGapLength = 0
                var i = 0
                while (i < byte.size) {
                    var currentGapLength = i
                    while (currentGapLength < 16 && byte[currentGapLength].toInt() == 0 && byte[currentGapLength + 1].toInt() == 0) {
                        currentGapLength += 2
                    }
                    val currentLength = currentGapLength - i
                    // Strict > keeps the first of equally long runs. At least 4 bytes means a lone
                    // zero group is never compressed. 1:0:0:2:0:0:0:3 becomes 1:0:0:2::3.
                    if (currentLength > longestGapLength && currentLength >= 4) {
                        longestGapStart = i
                        longestGapLength = currentLength
                    }
                    i = currentGapLength + 2
                }

                // Write the groups separated by ":", replacing the longest gap with "::".
                val result = Buffer()
                var b = 0
                while (b < byte.size) {
                    if (b == longestGapStart) {
                        result.writeByte(':'.code)
                        b += longestGapLength
                        // A gap reaching the end needs a second ':', as in "1::". A gap at the
                        // start gets its second ':' from the next group's separator, as in "::1".
                        if (b == 16) result.writeByte(':'.code)
                    } else {
                        if (b > 0) result.writeByte(':'.code)
                        result.writeHexadecimalUnsignedLong((((byte[b].toInt() and 0xff) shl 8) or (byte[b + 1].toInt() and 0xff)).toLong())
                        b += 2
                    }
                }
                return result.readUtf8()
            }
            if (byte.size != 4) {
                throw AssertionError("Invalid IPv6 address: '$input'")
            }
            return address.hostAddress
        }
        return null
    }

    /**
     * Returns true if this string contains control characters, non-ASCII characters
     * or one of the characters " #%/:?@[\]".
     */
    private fun containsInvalidHostnameAsciiCodes(hostnameAscii: String): Boolean {
        for (i in 0 until hostnameAscii.length) {
            val c = hostnameAscii[i]
            if (c.code <= '\u001f'.code || c.code >= '\u007f'.code) {
                return true
            }
            if (" #%/:?@[\\]".indexOf(c) != -1) {
                return true
            }
        }
        return false
    }
}

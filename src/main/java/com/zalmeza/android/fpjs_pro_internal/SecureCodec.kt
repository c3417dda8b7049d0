/*
 * Encodes byte payloads into a self-describing frame and decodes them back, and its companion
 * exposes a reflective environment check that returns a four-slot status array. encrypt optionally
 * runs the input through transformer and Compressor.process, then writes four seed-offset header
 * bytes, a random salt of 0 to 127 bytes, a random 7-byte key and the key-XORed payload. decrypt
 * reads the same header, skips the salt, XORs with the stored key and, for mode 10 only, passes
 * the result through processor and Compressor.processOrDefault. The companion's counters, markers
 * and tables are shared by all instances and are read or updated by checkIntegrity and the decode
 * helpers. Its init block must fill the tables before those helpers run.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Build
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.zalmeza.android.fpjs_pro.ProxyIntegrationSecretEnvironmentMismatch
import java.lang.reflect.Field
import java.lang.reflect.Method
import unnamed.OpaqueMath
import unnamed.OpaqueMix
import unnamed.RandomSource
import unnamed.RandomValues

/**
 * Wraps payloads in a seeded header followed by a random salt, a random 7-byte key
 * and the payload XORed with that key.
 */
class SecureCodec(
    private val transformer: ByteTransformer,
    private val processor: ByteProcessor,
    private val compressed: Boolean
) : ByteCipher {

    /**
     * Frame layout for a payload of n bytes and salt length s: bytes 0 to 3 are the header, 4
     * until 4+s the salt, 4+s until 11+s the key, then the n XORed bytes, so a frame is s + 11 + n
     * bytes long. Salt length, salt and key are drawn anew on every call, so encrypting the same
     * input twice gives different frames.
     */
    override fun encrypt(input: ByteArray): ByteArray {
        // Without compression the input array itself is XORed into the output and transformer is
        // never called; the input is only read, never written.
        var payload: ByteArray? = input
        if (this.compressed) {
            // transformer runs first and Compressor.process gets its result; decrypt instead hands
            // the XOR output to processor first and then to Compressor.processOrDefault.
            payload = Compressor.process(transformer.transform(input))
        }
        // Compressor.process may yield null, and that case returns an empty array instead of a
        // frame; a real frame is at least 11 bytes, so an empty result means no frame was built.
        if (payload == null) {
            return ByteArray(0)
        }
        // Selects mode 10 when the payload went through compression and mode 7 otherwise; decrypt
        // only runs its unpack step for mode 10.
        val compressed = this.compressed
        val random = RandomSource.DEFAULT
        // Only the low 8 bits of the random value are kept; the seed is stored as it is at index 0
        // and every other header byte is offset by it modulo 256.
        val seed = RandomValues.nextValue(random).toByte()
        // toUByte maps the byte to 0..255 before the remainder, so the salt length is always in
        // 0..127 and never negative; e.g. byte -56 becomes 200, and 200 % 128 = 72.
        val saltLength = RandomValues.nextValue(random).toByte().toUByte().toInt() % 128
        // The key starts right after the 4 header bytes and the salt; with salt length 72 it
        // occupies indexes 76 to 82.
        val keyOffset = saltLength + 4
        // 4 header bytes + saltLength + 7 key bytes + payload; with salt length 72 and a 100-byte
        // payload the frame is 183 bytes and the data starts at index 83.
        val output = ByteArray(saltLength + 11 + payload.size)
        // Header bytes are stored offset by the seed: format 3, mode 10 or 7, salt length.
        output[0] = seed
        // Wraps modulo 256: seed 0xFA (byte -6) plus 3 stores 0xFD, and decrypt's subtractBytes
        // recovers 3 from it.
        output[1] = addBytes(seed, 3.toByte())
        output[2] = addBytes(seed, if (compressed) 10.toByte() else 7.toByte())
        // saltLength is at most 127, so it fits in a byte before the seed offset is added.
        output[3] = addBytes(seed, saltLength.toByte())
        val salt = ByteArray(saltLength)
        // The salt bytes are filler: decrypt skips them using the length from index 3 and never
        // reads their values.
        RandomSource.platformRandom.impl().nextBytes(salt)
        for (index in 0 until saltLength) {
            output[index + 4] = salt[index]
        }
        // The key comes from RandomSource.platformRandom rather than RandomSource.DEFAULT and is
        // stored as it is inside the frame, so decrypt needs nothing but the frame itself.
        val key = ByteArray(7)
        RandomSource.platformRandom.impl().nextBytes(key)
        for (index in 0 until 7) {
            output[keyOffset + index] = key[index]
        }
        // Equal to keyOffset + 7, the first index after the key.
        val dataOffset = saltLength + 11
        for (index in payload.indices) {
            // The 7-byte key repeats across the payload: payload byte 9 is XORed with key[2]
            // because 9 % 7 = 2. XOR is its own inverse, which decrypt relies on to restore each
            // byte.
            output[index + dataOffset] = (key[index % 7].toInt() xor payload[index].toInt()).toByte()
        }
        return output
    }

    /**
     * Indexes 0 to 2 are read before any length check, so input shorter than 3 bytes throws
     * ArrayIndexOutOfBoundsException, and a valid header on fewer than saltLength + 11 bytes makes
     * copyOfRange throw. A frame whose decoded version is not 3 or whose mode is not 7 or 10
     * yields an empty array, not an exception.
     */
    override fun decrypt(input: ByteArray): ByteArray {
        val seed = input[0]
        var unpack = true
        // subtractBytes undoes addBytes: a stored 2 with seed 255 gives (2 - 255) mod 256 = 3.
        val version = subtractBytes(input[1], seed)
        val mode = subtractBytes(input[2], seed)
        val payload: ByteArray
        // listOf(7, 10) holds Ints and mode is an Int in 0..255, so contains compares the numbers
        // directly.
        if (version == 3 && listOf(7, 10).contains(mode)) {
            // The salt length read back lies in 0..255; encrypt only writes 0..127, but a larger
            // value is used as given to place the key.
            val saltLength = subtractBytes(input[3], seed)
            val dataOffset = saltLength + 11
            // The key is the 7 bytes from saltLength + 4 up to, but not including, dataOffset.
            val key = input.copyOfRange(saltLength + 4, dataOffset)
            // Everything after the key is payload; a frame with no payload bytes gives length 0
            // and returns an empty array below. start works out equal to dataOffset.
            val length = input.size - dataOffset
            payload = ByteArray(length)
            val start = input.size - length
            for (index in 0 until length) {
                // Same index % 7 key cycling as encrypt, so each byte returns to its value before
                // XOR.
                payload[index] = (input[start + index].toInt() xor key[index % 7].toInt()).toByte()
            }
            // Mode 7 frames carry no compressed data, so their XOR output is returned directly.
            if (mode != 10) {
                unpack = false
            }
        } else {
            // Unknown version or mode: the frame is not parsed further and an empty array is
            // returned.
            payload = ByteArray(0)
            unpack = false
        }
        // An empty payload skips the unpack step even in mode 10, so processor never receives zero
        // bytes.
        if (payload.isEmpty() || !unpack) {
            return payload
        }
        // processor runs first and Compressor.processOrDefault gets its result together with an
        // empty array as the default value.
        return Compressor.processOrDefault(processor.process(payload), ByteArray(0))
    }

    /**
     * Unsigned byte addition keeps only the low 8 bits: 200 + 100 = 300 becomes 44.
     */
    private fun addBytes(value: Byte, offset: Byte): Byte {
        return (offset.toUByte() + value.toUByte()).toByte()
    }

    /**
     * The subtraction runs on the unsigned values and is cut back to 8 bits, so the result is
     * always in 0..255 and inverts addBytes for any seed.
     */
    private fun subtractBytes(value: Byte, offset: Byte): Int {
        return (value.toUByte() - offset.toUByte()).toUByte().toInt()
    }

    /**
     * Holds state shared by all SecureCodec instances: the two tables read by decodeBytes and
     * decodeShort, counter and marker pairs advanced modulo 128 as checkIntegrity and decodeChars
     * run, and the char key passed to the per-character transform.
     */
    companion object {
        /**
         * Source bytes for decodeBytes; set by initByteTable and read with !! inside
         * checkIntegrity, so it must be assigned before any member name is decoded.
         */
        private var byteTable: ByteArray? = null
        private var byteBase: Int = 0
        /**
         * Source bytes for decodeShort; it is null only between the assignment and the
         * initShortTable call in init.
         */
        private var shortTable: ByteArray? = null
        private var shortBase: Int = 0
        /**
         * decodeCounter and decodeMarker are updated by decodeChars, each derived from the other
         * by a fixed addition modulo 128, so both stay in 0..127.
         */
        private var decodeCounter: Int = 0
        private var decodeMarker: Int = 0
        /**
         * flowCounter and flowMarker play the same role for checkIntegrity, which moves them
         * forward by fixed steps modulo 128 on each path it takes.
         */
        private var flowCounter: Int = 0
        private var flowMarker: Int = 0
        /**
         * Passed unchanged as the second argument of the reflective per-character transform in
         * decodeChars.
         */
        private var charKey: Int = 0

        /**
         * Runs once when the companion is first used. shortTable is nulled and then set by
         * initShortTable, and byteBase is set to 0 before initByteTable overwrites it with 17, so
         * the final values are the ones the init functions write.
         */
        init {
            byteBase = 0
            shortTable = null
            initShortTable()
            decodeCounter = 0
            // Both markers start at 1 and both counters at 0.
            decodeMarker = 1
            initByteTable()
            flowCounter = 0
            flowMarker = 1
            charKey = -380609412
        }

        // Builds an embedded string from the short table.
        private fun decodeShort(count: Short, start: Int, offset: Int): String {
            // Each offset step moves the read position two bytes further into the table, past a
            // fixed 4-byte lead-in.
            var position = offset * 2 + 4
            val table = shortTable
            val doubled = count * 2
            var current = 104 - start * 2
            // The output length is 1 - 2 * count: count 0 yields exactly one byte and count -3
            // yields seven, while a positive count gives a negative size and throws
            // NegativeArraySizeException.
            val out = ByteArray(1 - doubled)
            // The loop ends right after it writes index last, i.e. after 1 - 2 * count bytes.
            val last = 0 - doubled
            var index: Int
            // Without a table the first byte is derived from the position instead of start, and
            // reading begins one entry later.
            if (table == null) {
                index = 0
                current = position + last
                position++
            } else {
                index = 0
            }
            while (true) {
                // Each step writes the running value and then adds the next table entry to it, so
                // the table stores differences between neighbouring bytes.
                out[index] = current.toByte()
                if (index == last) {
                    // ISO_8859_1 turns each byte into the char with the same unsigned value.
                    return String(out, Charsets.ISO_8859_1)
                }
                index++
                current += table!![position]
                position++
            }
        }

        /**
         * Probes the runtime environment through reflection. Returns
         * [value with status bits, null, original value, derived check value].
         */
        @JvmStatic
        fun checkIntegrity(context: Context?, value: Int, flags: Int, salt: Int): Array<Any?> {
            // Without a context nothing can be probed: slots 0 and 2 both hold value unchanged,
            // and slot 3 gets a check value mixed from the elapsed time, value, salt and
            // opaqueValue().
            if (context == null) {
                val result = arrayOf<Any?>(intArrayOf(value), null, intArrayOf(value), IntArray(1))
                // Truncated to Int; because it comes from the clock, the check value depends on
                // when the call is made.
                val time = SystemClock.elapsedRealtime().toInt()
                val mix4 = ((time or 0xb9f57bdd.toInt()).inv() or 0x910850) * 130 +
                        ((time.inv() or 0xb9f57bdd.toInt()).inv() * 130 - 1646346328)
                val mix5 = -1 - (mix4 * -115).inv()
                val mix6 = value.inv()
                val mix7 = -(-(((mix6 and mix4) or (mix6 xor mix4)).inv() * -116))
                val mix8 = mix4.inv()
                // ((-1 xor m) or m) is all ones, so mix9 is always 0 and the terms built from it
                // drop out.
                val mix9 = ((-1 xor mix8) or mix8).inv()
                val mix10 = (value or mix8).inv()
                val mix11 = ((mix10 and mix9) or (mix9 xor mix10)) * 116 +
                        (value * 116 + ((mix5 and mix7) + (mix5 or mix7)))
                val noise = ProxyIntegrationSecretEnvironmentMismatch.opaqueValue()
                val mix12 = mix11 * -523
                val mix13 = -(-(salt * 263))
                val mix14 = mix11.inv()
                val mix15 = ((mix14 xor salt) or (mix14 and salt)).inv()
                val mix16 = salt.inv()
                val mix17 = (mix16 xor mix11) or (mix16 and mix11)
                val mix18 = mix17.inv()
                val mix19 = (mix15 and mix18) or (mix15 xor mix18)
                val mix20 = ((mix16 and noise) or (mix16 xor noise)).inv()
                val mix21 = salt.inv()
                val mix22 = ((mix19 and mix20) or (mix19 xor mix20)) * 262 +
                        ((mix12 xor mix13) + ((mix12 and mix13) shl 1)) -
                        (((mix11 and mix21) or (mix21 xor mix11)).inv() * -786).inv() - 1
                val mix23 = (noise.inv() or mix21).inv() or (salt or mix14).inv()
                val mix24 = mix17.inv()
                val mix25 = -(-(((mix23 and mix24) or (mix23 xor mix24)) * 262))
                // (a and b) + (a or b) equals a + b, so this is mix22 + mix25 with 32-bit
                // wrap-around.
                val mix26 = (mix22 and mix25) + (mix25 or mix22)
                // From here to the slot 3 assignment is a 13/17/5 xorshift step: (a and b.inv())
                // or (a.inv() and b) and (a or b) and (a and b).inv() both equal a xor b, so it
                // computes x ^= x shl 13, x ^= x ushr 17, x ^= x shl 5.
                val mix27 = mix26 shl 13
                val mix28 = (mix27 and mix26.inv()) or (mix27.inv() and mix26)
                val mix29 = mix28 ushr 17
                val mix30 = (mix28 or mix29) and (mix28 and mix29).inv()
                val mix31 = mix30 shl 5
                (result[3] as IntArray)[0] = (mix30 or mix31) and (mix30 and mix31).inv()
                val marker = flowMarker
                // (m xor 0x6f) + ((m and 0x6f) shl 1) equals m + 0x6f, so flowCounter becomes
                // (flowMarker + 111) % 128; e.g. marker 1 gives 112.
                flowCounter = ((marker xor 0x6f) + ((marker and 0x6f) shl 1)) % 128
                return result
            }
            // The same add-by-parts form: flowMarker becomes (flowCounter + 0x79) % 128, i.e. plus
            // 121, so counter 0 gives 121.
            val counter = flowCounter
            flowMarker = ((counter xor 0x79) + ((counter and 0x79) shl 1)) % 128
            val complement: Int
            val complementCopy: Int
            val target: Any?
            try {
                // Color.blue(0) takes the low 8 bits of 0, so mix5 starts at 0; the arithmetic
                // that follows only shapes the arguments for decodeChars.
                val mix5 = -Color.blue(0)
                val noise = ProxyIntegrationSecretEnvironmentMismatch.opaqueValue()
                val mix6 = mix5 * 714 - 16376
                val mix7 = mix5.inv()
                val mix8 = noise.inv()
                val mix9 = ((mix7 xor mix8) or (mix7 and mix8)).inv()
                val mix10 = ((mix7 xor 0x17) or (mix7 and 0x17)).inv()
                val mix11 = (mix9 xor mix10) or (mix9 and mix10)
                val mix12 = ((0xffffffe8.toInt() or mix5) or noise).inv()
                val mix13 = ((mix11 xor mix12) or (mix11 and mix12)) * -713
                val mix14 = (mix6 and mix13) + (mix13 or mix6)
                val mix15 = (0xffffffe8.toInt() xor mix5) or (mix5 and 0x17.inv())
                val mix16 = ((mix15 and noise) or (mix15 xor noise)).inv() * 1426
                val mix17 = ((mix14 or mix16) shl 1) - (mix16 xor mix14)
                val mix18 = ((0xffffffe8.toInt() xor mix8) or (0x17.inv() and mix8)).inv() * 713
                // ((a or b) shl 1) - (a xor b) equals a + b; this form recurs throughout the
                // method and always stands for a sum.
                val classNameLength = ((mix17 or mix18) shl 1) - (mix18 xor mix17)
                val mix20 = ViewConfiguration.getScrollBarSize() shr 8
                val noise1 = ProxyIntegrationSecretEnvironmentMismatch.opaqueValue()
                val mix21 = mix20 * -523 + 37609
                val mix22 = (mix20.inv() or 0x8f).inv()
                val mix23 = (0xffffff70.toInt() xor mix20) or (0x8f.inv() and mix20)
                val mix24 = mix23.inv()
                val mix25 = (mix22 xor mix24) or (mix22 and mix24)
                val mix26 = ((0xffffff70.toInt() xor noise1) or (0x8f.inv() and noise1)).inv()
                val mix27 = -(-(((mix25 xor mix26) or (mix25 and mix26)) * 262))
                val mix28 = mix23.inv()
                val mix29 = mix28 * -786 + ((mix21 xor mix27) + ((mix21 and mix27) shl 1))
                val mix30 = noise1.inv()
                val mix31 = mix20.inv()
                val mix32 = ((mix31 and 0x8f) or (mix31 xor 0x8f)).inv() or
                        ((0x8f.inv() and mix30) or (0xffffff70.toInt() xor mix30)).inv()
                val mix33 = ((mix32 and mix28) or (mix32 xor mix28)) * 262
                // PointF.length(0, 0) is 0, so the three-way sign adds 0 to the rotation argument.
                val pointLength = PointF.length(0.0f, 0.0f)
                val mix34 = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 11
                val classOut = arrayOfNulls<Any>(1)
                // reverse is true for this name; Class.forName reads the decoded string from
                // out[0].
                decodeChars("", classNameLength, true, (mix29 xor mix33) + ((mix33 and mix29) shl 1), mix34, classOut)
                // Class.forName throws when the name is not a loadable class; the catch below
                // rethrows that exception.
                val targetClass = Class.forName(classOut[0] as String)
                val mix35 = ViewConfiguration.getKeyRepeatDelay() shr 16
                val mix36 = mix35 * -755
                val mix37 = mix35.inv()
                val mix38 = mix35 or 0x12
                // complement, and complementCopy below, hold value.inv() and are reused in every
                // later branch, including the bit-flip formulas for slot 0.
                complement = value.inv()
                val mix39 = ((mix38 and complement) or (mix38 xor complement)) * 756 +
                        ((mix36 and 0x3515.inv()) + (mix36 or 0xffffcaea.toInt()) -
                                (((mix37 xor 0xffffffed.toInt()) or (mix37 and 0x12.inv())).inv() * 1512).inv() - 1 -
                                ((((mix37 xor 0xffffffed.toInt()) or (mix37 and 0x12.inv())).inv() or
                                        ((mix38 xor value) or (mix38 and value)).inv()) * -756).inv() - 1)
                // Color.rgb(0, 0, 0) is 0xFF000000 as an Int, so mix40 is its negation,
                // 0x01000000.
                val mix40 = -Color.rgb(0, 0, 0)
                val mix41 = mix40 * -51
                complementCopy = value.inv()
                val mix42 = (complementCopy xor mix40) or (complementCopy and mix40)
                val mix43 = (0xffff6e or complement).inv()
                val mix44 = (0xffff6e or mix40).inv()
                val mix45 = (mix43 xor mix44) or (mix44 and mix43)
                val mix46 = ((complement xor mix40) or (complement and mix40)).inv()
                val mix47 = mix40.inv()
                val mix48 = mix40.inv()
                val mix49 = -(-ExpandableListView.getPackedPositionType(0L))
                val methodOut = arrayOfNulls<Any>(1)
                decodeChars(
                    "", mix39, false,
                    ((mix45 xor mix46) or (mix45 and mix46)) * -52 +
                            (((mix42 xor 0xff000091.toInt()) or (mix42 and 0xffff6e.inv())).inv() * 52 +
                                    ((mix41 and 0xcb001e05.toInt()) + (mix41 or 0xcb001e05.toInt()))) -
                            ((((mix47 and complement) or (mix47 xor complement)).inv() or
                                    ((mix48 and 0xffff6e.inv()) or (mix48 xor 0xff000091.toInt())).inv()) * 52).inv() - 1,
                    ((mix49 or 3) shl 1) - (mix49 xor 3), methodOut
                )
                // getMethod is called with no parameter types, so only a public no-argument method
                // matches; invoke runs it on context, which must be an instance of the decoded
                // class.
                target = targetClass.getMethod(methodOut[0] as String).invoke(context)
            } catch (e: Throwable) {
                // Reflection wraps an exception thrown by the invoked method in
                // InvocationTargetException; rethrowing the cause surfaces the original exception,
                // and exceptions with no cause, such as NoSuchMethodException, are rethrown as
                // they are.
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            val mix5 = -TextUtils.lastIndexOf("", '0', 0, 0)
            val mix6 = mix5 * 306 + 10708
            val mix7 = ((mix5 xor 0x21) or (mix5 and 0x21)).inv()
            val mix8 = (mix5 or value).inv()
            val mix9 = ((mix7 xor mix8) or (mix7 and mix8)) * 305
            val mix10 = ((mix6 or mix9) shl 1) - (mix6 xor mix9)
            val mix11 = ((mix5 and complement) or (complement xor mix5)).inv()
            val mix12 = -(-(((mix11 and 0x21.inv()) or (0xffffffde.toInt() xor mix11)) * 305))
            val mix13 = ((mix10 or mix12) shl 1) - (mix12 xor mix10)
            val mix14 = 141 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
            val mix15 = -(ViewConfiguration.getJumpTapTimeout() shr 16)
            val noise = ProxyIntegrationSecretEnvironmentMismatch.opaqueValue()
            val mix16 = mix15 * 569
            val mix17 = mix15.inv()
            val mix18 = ((mix17 xor 0xfffffff6.toInt()) or (mix17 and 9.inv())).inv()
            val mix19 = noise.inv()
            val mix20 = ((mix17 xor mix19) or (mix17 and mix19)).inv()
            val mix21 = (((mix18 xor mix20) or (mix18 and mix20)) or
                    ((0xfffffff6.toInt() xor mix19) or (9.inv() and mix19)).inv()) * -1136 +
                    (((mix16 or 0x1401) shl 1) - (mix16 xor 0x1401))
            val mix22 = mix15.inv()
            val mix23 = ((mix22 and noise) or (mix22 xor noise)).inv()
            val mix24 = ((0xfffffff6.toInt() xor noise) or (9.inv() and noise)).inv()
            val mix25 = (mix23 xor mix24) or (mix23 and mix24)
            val mix26 = (mix19 and mix15) or (mix19 xor mix15)
            val mix27 = ((mix26 and 9) or (mix26 xor 9)).inv()
            val mix28 = -(-(((mix27 and mix25) or (mix25 xor mix27)) * -568))
            val mix29 = (mix21 and mix28) + (mix21 or mix28)
            val mix30 = noise.inv()
            val mix31 = ((mix30 and 9) or (mix30 xor 9)).inv() or ((mix30 xor mix15) or (mix30 and mix15)).inv()
            val mix32 = (mix17 xor 0xfffffff6.toInt()) or (mix17 and 9.inv())
            val mix33 = ((mix32 and noise) or (mix32 xor noise)).inv()
            val mix34 = ((mix31 and mix33) or (mix31 xor mix33)) * 568
            val infoClassOut = arrayOfNulls<Any>(1)
            // Decodes a second class name; a public int field of that class is read from target
            // below.
            decodeChars("", mix13, false, mix14, (mix29 xor mix34) + ((mix34 and mix29) shl 1), infoClassOut)
            // infoClass is loaded separately from targetClass, while target is the object returned
            // by the earlier invoke.
            val infoClass = Class.forName(infoClassOut[0] as String)
            val mix35 = ViewConfiguration.getWindowTouchSlop() shr 8
            val noise1 = ProxyIntegrationSecretEnvironmentMismatch.opaqueValue()
            val mix36 = mix35 * 615 - 3065
            val mix37 = mix35.inv()
            val mix38 = ((mix37 xor 5) or (mix37 and 5)).inv()
            val mix39 = (mix38 and noise1) or (noise1 xor mix38)
            val mix40 = (0xfffffffa.toInt() or mix35).inv()
            val mix41 = ((mix39 xor mix40) or (mix39 and mix40)) * 614
            val mix42 = ((mix36 or mix41) shl 1) - (mix36 xor mix41)
            val mix43 = noise1.inv()
            val mix44 = ((mix37 xor mix43) or (mix37 and mix43)).inv()
            val mix45 = ((mix37 xor 5) or (mix37 and 5)).inv()
            val mix46 = (mix44 xor mix45) or (mix44 and mix45)
            val mix47 = noise1.inv()
            val mix48 = ((mix47 xor 5) or (mix47 and 5)).inv()
            val mix49 = ((mix46 xor mix48) or (mix46 and mix48)) * -1228
            val mix50 = ((mix42 or mix49) shl 1) - (mix49 xor mix42)
            val mix51 = (mix37 and 5.inv()) or (mix37 xor 0xfffffffa.toInt())
            val mix52 = ((mix43 and mix51) or (mix51 xor mix43)).inv()
            val mix53 = (mix35 and mix47) or (mix47 xor mix35)
            val mix54 = ((mix53 and 5) or (mix53 xor 5)).inv()
            val mix55 = ((mix54 and mix52) or (mix52 xor mix54)) * 614
            val mix56 = -(-(ViewConfiguration.getDoubleTapTimeout() shr 16))
            val mix57 = ViewConfiguration.getEdgeSlop() shr 16
            val mix58 = mix57 * 765 - 7635
            val mix59 = (complementCopy xor mix57) or (complementCopy and mix57)
            val mix60 = (mix59.inv() or 5) * 764
            val mix61 = mix57.inv()
            val mix62 = ((mix61 and 5) or (mix61 xor 5)).inv()
            val mix63 = ((complementCopy xor 5) or (complementCopy and 5)).inv()
            val mix64 = (mix57.inv() or 5).inv()
            val mix65 = ((5.inv() and mix57) or (0xfffffffa.toInt() xor mix57)).inv()
            val fieldOut = arrayOfNulls<Any>(1)
            decodeChars(
                "", (mix50 and mix55) + (mix55 or mix50), false, ((mix56 or 0x93) shl 1) - (mix56 xor 0x93),
                (((mix65 and mix64) or (mix64 xor mix65)) or mix59.inv()) * 764 +
                        (((mix62 and mix63) or (mix62 xor mix63)) * -1528 + ((mix58 xor mix60) + ((mix58 and mix60) shl 1))),
                fieldOut
            )
            val result: Array<Any?>
            // getField needs a public field, and getInt reads it from target, which must be an
            // instance of infoClass. Only bit 0x2 of that int decides the branch.
            if ((infoClass.getField(fieldOut[0] as String).getInt(target) and 2) != 0) {
                // Bit set: slot 0 is value with bit 0 flipped through (value and 1.inv()) or
                // (complement and 1), so value 6 becomes 7 and 7 becomes 6.
                result = arrayOf(intArrayOf((value and 1.inv()) or (complement and 1)), null, intArrayOf(value), IntArray(1))
                // Slot 3 in this branch feeds OpaqueMath.seed() through OpaqueMix.mixInt, combines
                // the result with salt, value and complement, then applies the same xorshift
                // 13/17/5 step.
                val seed = OpaqueMath.seed()
                val mix66 = seed.inv()
                val mixed = OpaqueMix.mixInt(
                    (seed or 0xb42977a9.toInt()).inv() or 0x90287689.toInt(), 49,
                    ((mix66 or 0xd2fa76c9.toInt()).inv() or 0xb42977a9.toInt() or (0x2d058936 or seed).inv()) * -49 +
                            (((0xb42977a9.toInt() or mix66).inv() or 0x42d20040) * 98 + 248194038), 16
                )
                val mix67 = salt * -496 + mixed * -496
                val mix68 = mixed.inv()
                val mix69 = salt.inv()
                val mix70 = -(-(((mix68 xor mix69) or (mix68 and mix69)).inv() * 497))
                val mix71 = salt.inv()
                val mix72 = (mix71 and complement) or (mix71 xor complement)
                val mix73 = mixed.inv()
                val mix74 = (complementCopy or mix73).inv()
                val mix75 = ((mix73 and salt) or (mix73 xor salt)).inv()
                val mix76 = (mix74 and mix75) or (mix74 xor mix75)
                val mix77 = mixed or mix69
                val mix78 = ((mix77 and value) or (mix77 xor value)).inv()
                val mix79 = (((mix68 and mix71) or (mix68 xor mix71) or value).inv() or
                        ((mix72 and mixed) or (mix72 xor mixed)).inv()) * 497 +
                        (((mix67 or mix70) shl 1) - (mix67 xor mix70)) -
                        (-(-(((mix78 and mix76) or (mix76 xor mix78)) * 497))).inv() - 1
                // x ^= x shl 13, then x ^= x ushr 17, then x ^= x shl 5, each xor written with
                // and/or/inv identities.
                val mix80 = mix79 shl 13
                val mix81 = (mix80 or mix79) and (mix79 and mix80).inv()
                val mix82 = mix81 ushr 17
                val mix83 = (mix81 or mix82) and (mix81 and mix82).inv()
                val mix84 = mix83 shl 5
                (result[3] as IntArray)[0] = (mix83.inv() and mix84) or (mix84.inv() and mix83)
            } else {
                // Bit clear: slot 0 keeps value, so the comparison after this block lets execution
                // go on to the later checks.
                result = arrayOf(intArrayOf(value), null, intArrayOf(value), IntArray(1))
                // Slot 3 in this branch starts from the process uid instead of an OpaqueMath seed.
                val mix66 = Process.myUid().inv() or 0xab142db
                val mix67 = (mix66.inv() or 0xa204291) * 495 + (mix66 * 495 - 461677284)
                val mix68 = mix67 * -301
                // complementCopy or its own complement is all ones, so mix69 is -1 and mix70 below
                // works out to 0.
                val mix69 = complementCopy or (-1 xor complementCopy)
                val mix70 = ((mix69 and mix67) or (mix69 xor mix67)).inv()
                val mix71 = ((mix67 xor value) or (mix67 and value)).inv()
                val mix72 = -(-(((mix70 and mix71) or (mix70 xor mix71)) * -302))
                val mix73 = ((mix68 or mix72) shl 1) - (mix72 xor mix68)
                // mix74 is all ones for the same reason, so mix75 is 0 and adds nothing to mix76.
                val mix74 = (-1 xor mix67) or mix67
                val mix75 = ((mix74 and value) or (mix74 xor value)).inv() * -604
                val mix76 = (mix73 xor mix75) + ((mix75 and mix73) shl 1) -
                        (((mix67 or value).inv() or mix67.inv().inv()) * 302).inv() - 1
                val noise2 = ProxyIntegrationSecretEnvironmentMismatch.opaqueValue()
                val mix77 = mix76 * 69
                val mix78 = -(-(salt * -67))
                val mix79 = mix76.inv()
                val mix80 = salt.inv()
                val mix81 = (mix79 xor mix80) or (mix79 and mix80)
                val mix82 = noise2.inv()
                val mix83 = ((mix81 and mix82) or (mix81 xor mix82)).inv()
                val mix84 = ((mix76 xor salt) or (mix76 and salt)).inv()
                val mix85 = (mix83 and mix84) or (mix83 xor mix84)
                val mix86 = ((salt xor noise2) or (salt and noise2)).inv()
                val mix87 = (mix77 xor mix78) + ((mix77 and mix78) shl 1) -
                        (((mix85 and mix86) or (mix85 xor mix86)) * -68).inv() - 1
                val mix88 = mix76.inv()
                val mix89 = -(-(((mix88 and mix82) or (mix88 xor mix82) or salt).inv() * -68))
                val mix90 = ((mix87 or mix89) shl 1) - (mix89 xor mix87)
                val mix91 = noise2.inv()
                val mix92 = ((mix91 and mix80) or (mix80 xor mix91)).inv()
                val mix93 = ((mix92 and mix79) or (mix79 xor mix92)) * 68
                val mix94 = (mix90 xor mix93) + ((mix93 and mix90) shl 1)
                val mix95 = mix94 shl 13
                val mix96 = (mix95 or mix94) and (mix94 and mix95).inv()
                val mix97 = mix96 ushr 17
                val mix98 = (mix96 or mix97) and (mix96 and mix97).inv()
                (result[3] as IntArray)[0] = mix98 xor (mix98 shl 5)
            }
            // Only the bit-set branch changes slot 0. In that case flowCounter becomes (flowMarker
            // + 5) % 128, and the flagged array is returned when flowMarker + 5 is even; when it
            // is odd, a NullPointerException is thrown instead.
            if ((result[0] as IntArray)[0] != value) {
                val next = flowMarker + 5
                flowCounter = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
                return result
            }
            // entries is the Set returned by a static no-argument method; the method is looked up
            // in MemberCache by its id, and resolve is called with a decodeBytes name only when
            // lookup returns null.
            val entries: Set<Any?>
            try {
                var getter = MemberCache.lookup(-448558154)
                if (getter == null) {
                    val mix66 = 5251 - ExpandableListView.getPackedPositionChild(0L)
                    val key = (KeyEvent.keyCodeFromString("") + 37470).toChar()
                    val maxVolume = AudioTrack.getMaxVolume()
                    val mix67 = 53 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                    // Reads byteTable with !!, so initByteTable must have run and the table must
                    // reach index 23.
                    val tableByte = (-byteTable!![23]).toByte()
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeBytes(32.toShort(), tableByte, tableByte, nameOut)
                    getter = MemberCache.resolve(
                        mix66, key, mix67, 1827100370, false, nameOut[0] as String, arrayOf<Class<*>?>()
                    )
                }
                @Suppress("UNCHECKED_CAST")
                entries = (getter as Method).invoke(null) as Set<Any?>
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            // A static field whose value is tested for membership in entries; it is resolved with
            // a null parameter list, unlike the method lookups.
            var firstMember = MemberCache.lookup(-1563369761)
            if (firstMember == null) {
                val mix66 = 5252 - ExpandableListView.getPackedPositionGroup(0L)
                val key = (37470 - Gravity.getAbsoluteGravity(0, 0)).toChar()
                val threadTime = SystemClock.currentThreadTimeMillis()
                val mix67 = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 51
                val table = byteTable!!
                val first = table[11]
                val second = (-table[23]).toByte()
                val nameOut = arrayOfNulls<Any>(1)
                decodeBytes(first.toShort(), second, second, nameOut)
                firstMember = MemberCache.resolve(mix66, key, mix67, 729023419, false, nameOut[0] as String, null)
            }
            // get(null) reads a static field, and contains compares its value using the Set's
            // equals.
            var listed = entries.contains((firstMember as Field).get(null))
            // The second field is read only when the first value is absent from entries.
            if (!listed) {
                var secondMember = MemberCache.lookup(-665084816)
                if (secondMember == null) {
                    val mix66 = 5252 - Color.blue(0)
                    val key = (TextUtils.indexOf("", "", 0, 0) + 37470).toChar()
                    val mix67 = 52 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                    val first = (byteBase - 3).toByte()
                    val table = byteTable!!
                    val second = (table[0] - 1).toByte()
                    val third = table[25]
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeBytes(first.toShort(), second, third, nameOut)
                    secondMember = MemberCache.resolve(mix66, key, mix67, 1375682836, false, nameOut[0] as String, null)
                }
                listed = entries.contains((secondMember as Field).get(null))
            }
            // A listed field value together with API level exactly 30 ends the check early, with
            // slot 0 unchanged and a check value built from the process id and salt.
            if (listed && Build.VERSION.SDK_INT == 30) {
                // On this path flowMarker becomes (flowCounter + 63) % 128.
                flowMarker = (flowCounter + 63) % 128
                val early = arrayOf<Any?>(intArrayOf(value), null, intArrayOf(value), IntArray(1))
                val pid = Process.myPid()
                val mix66 = (pid or 0xc5fbee5f.toInt()).inv() * 345 +
                        (((0xc1fb2457.toInt() or pid.inv()).inv() or 0xd32444) * 345 +
                                (((0xc1fb2457.toInt() or pid).inv() or 0x3a0411a0) * 345 - 1740084256))
                // (salt xor x) + ((x and salt) shl 1) equals salt + x.
                val mix67 = (salt xor mix66) + ((mix66 and salt) shl 1)
                val mix68 = mix67 shl 13
                val mix69 = (mix68 or mix67) and (mix67 and mix68).inv()
                // Here the middle xorshift step is written plainly, as xor with ushr 17.
                val mix70 = mix69 xor (mix69 ushr 17)
                val mix71 = mix70 shl 5
                (early[3] as IntArray)[0] = (mix70.inv() and mix71) or (mix71.inv() and mix70)
                return early
            }
            // Flag bit 0x20 set skips the comparison checks below and goes straight to the
            // fallback result.
            if ((flags and 0x20) == 0) {
                val marker = flowMarker
                // ((m or 0x53) shl 1) - (m xor 0x53) equals m + 0x53, so flowCounter becomes
                // (flowMarker + 83) % 128 and mix67 is the parity of that sum.
                val mix66 = ((marker or 0x53) shl 1) - (marker xor 0x53)
                flowCounter = mix66 % 128
                val mix67 = mix66 % 2
                val matches = run check@{
                    try {
                        // The parity picks the API level bound: odd compares SDK_INT against 119,
                        // even against 33. Within the bound, a decoded key is passed to a static
                        // method taking a String and its result compared with a second decoded
                        // string; above it, the Long comparison further down runs.
                        if (if (mix67 != 0) Build.VERSION.SDK_INT <= 119 else Build.VERSION.SDK_INT <= 33) {
                            val mix68 = -(-TextUtils.indexOf("", "", 0, 0))
                            val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
                            val mix69 = 140 -
                                    (-(if (groupPosition < 0L) -1 else if (groupPosition == 0L) 0 else 1)).inv()
                            val nanos = SystemClock.elapsedRealtimeNanos()
                            val mix70 = -(if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1)
                            val keyOut = arrayOfNulls<Any>(1)
                            // (a and 0xd) + (a or 0xd) equals a + 13, so the key length is mix68
                            // plus 13.
                            decodeChars("", (mix68 and 0xd) + (mix68 or 0xd), true, mix69, (mix70 and 4) + (mix70 or 4), keyOut)
                            val key = keyOut[0] as String
                            val reported: Any?
                            try {
                                val args = arrayOf<Any?>(key)
                                var getter = MemberCache.lookup(-417469134)
                                if (getter == null) {
                                    val mix71 = View.combineMeasuredStates(0, 0) + 6202
                                    val cacheKey = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                                    val mix72 = 50 - KeyEvent.getModifierMetaStateMask().toByte()
                                    val table = byteTable!!
                                    val first = table[0]
                                    val second = table[31]
                                    val nameOut = arrayOfNulls<Any>(1)
                                    decodeBytes((first - 1).toByte().toShort(), second, (first - 1).toByte(), nameOut)
                                    getter = MemberCache.resolve(
                                        mix71, cacheKey, mix72, 1857630294, false, nameOut[0] as String,
                                        arrayOf<Class<*>?>(String::class.java)
                                    )
                                }
                                // The static method receives the decoded key as its single String
                                // argument; its result may be any object or null.
                                reported = (getter as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                            val uptime = SystemClock.elapsedRealtime()
                            val mix71 = if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1
                            val mix72 = -Drawable.resolveOpacity(0, 0)
                            val mix73 = ((mix72 or 0x5b) shl 1) - (mix72 xor 0x5b)
                            val mix74 = ViewConfiguration.getScrollBarFadeDuration() shr 16
                            val mix75 = mix74 * 471
                            val mix76 = (mix75 and 0x1d7) + (mix75 or 0x1d7) -
                                    (-(-(((mix74 xor 1) or (mix74 and 1)) * -470))).inv() - 1
                            val mix77 = mix74.inv()
                            val mix78 = ((mix77 and 1.inv()) or (mix77 xor 0xfffffffe.toInt())).inv()
                            val mix79 = ((0xfffffffe.toInt() xor value) or (1.inv() and value)).inv()
                            val mix80 = (complement xor mix74) or (complement and mix74)
                            val mix81 = (((mix78 and mix79) or (mix78 xor mix79)) or (mix80 or 1).inv()) * -470
                            val mix82 = (mix76 xor mix81) + ((mix81 and mix76) shl 1)
                            val mix83 = (mix74 and 1.inv()) or (0xfffffffe.toInt() xor mix74)
                            val mix84 = ((mix83 and value) or (mix83 xor value)).inv()
                            val mix85 = ((mix80 xor 1) or (mix80 and 1)).inv()
                            val mix86 = ((mix84 and mix85) or (mix84 xor mix85)) * 470
                            val expectedOut = arrayOfNulls<Any>(1)
                            decodeChars("", mix71, false, mix73, ((mix82 or mix86) shl 1) - (mix86 xor mix82), expectedOut)
                            // Kotlin == calls equals, so a null or non-String result just fails
                            // the match.
                            return@check reported == expectedOut[0] as String
                        }
                        // Second comparison path: another decoded key is passed to a static
                        // String-argument method whose result is cast to Long; a non-Long or null
                        // result makes the cast throw, and the outer catch turns that into false.
                        val mix68 = 27 - (-TextUtils.indexOf("", "", 0)).inv()
                        val mix69 = ViewConfiguration.getScrollDefaultDelay() shr 16
                        val noise2 = ProxyIntegrationSecretEnvironmentMismatch.opaqueValue()
                        val mix70 = mix69 * -375 - 51000
                        val mix71 = mix69.inv()
                        val mix72 = (mix69 xor 0x88) or (mix69 and 0x88)
                        val mix73 = (((mix71 and 0x88.inv()) or (mix71 xor 0xffffff77.toInt())).inv() or
                                noise2 or mix72.inv()) * 376
                        val mix74 = (mix70 xor mix73) + ((mix70 and mix73) shl 1)
                        val mix75 = (noise2.inv() or mix69).inv()
                        val mix76 = mix72.inv()
                        val mix77 = -(-(((mix75 and mix76) or (mix75 xor mix76)) * -376))
                        val mix78 = ViewConfiguration.getDoubleTapTimeout() shr 16
                        val keyOut = arrayOfNulls<Any>(1)
                        decodeChars(
                            "", mix68, true,
                            ((mix69.inv() or noise2).inv() or 0x88) * 376 + ((mix74 xor mix77) + ((mix77 and mix74) shl 1)),
                            (mix78 xor 0x1b) + ((mix78 and 0x1b) shl 1), keyOut
                        )
                        val key = keyOut[0] as String
                        val reportedValue: Long
                        try {
                            val args = arrayOf<Any?>(key)
                            var getter = MemberCache.lookup(-668483483)
                            if (getter == null) {
                                val mix79 = 6045 - TextUtils.indexOf("", '0')
                                val threadTime = SystemClock.currentThreadTimeMillis()
                                val cacheKey = ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1).toChar()
                                val mix80 = 52 - TextUtils.indexOf("", "", 0, 0)
                                val table = byteTable!!
                                val first = table[9]
                                val second = (-table[23]).toByte()
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeBytes(3.toShort(), first, second, nameOut)
                                getter = MemberCache.resolve(
                                    mix79, cacheKey, mix80, 1367547137, false, nameOut[0] as String,
                                    arrayOf<Class<*>?>(String::class.java)
                                )
                            }
                            reportedValue = (getter as Method).invoke(null, *args) as Long
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        val notReported = reportedValue.inv()
                        val valueLong = value.toLong()
                        val notValueLong = valueLong.inv()
                        // OpaqueMath.mixLong combines the returned Long with value and fixed
                        // constants; its high and low halves are then each masked by constants
                        // mixed from the uid and the elapsed CPU time.
                        val combined = OpaqueMath.mixLong(
                            865L, (notReported or notValueLong).inv() or (0x4f16fbc2L or notValueLong).inv(),
                            (valueLong or 0x4f16fbc2L).inv() * 865L +
                                    (-865L * (notReported or (0x4f16fbc2L.inv() or notValueLong).inv()) +
                                            (-864L * reportedValue + 1149100860996L)),
                            612643701L
                        )
                        val uid = Process.myUid()
                        val mix79 = uid.inv()
                        val mix80 = (0x5d641fc1 or mix79).inv()
                        // shr 32 followed by toInt takes the high 32 bits of combined.
                        val mix81 = (combined shr 32).toInt() and ((0x7b9ca16 or mix80) * 712 +
                                (((uid or 0xfd663fe9.toInt()).inv() or (mix79 or 0x5ffddfd7).inv()) * -712 +
                                        ((0xa0022028.toInt() or mix80) * -712 + 444069098)))
                        val mix82 = (Process.getElapsedCpuTime().toInt().inv() or 0x951e9074.toInt()).inv()
                        // toInt keeps the low 32 bits of combined.
                        val mix83 = combined.toInt() and ((mix82 or 0x15161060) * 374 +
                                ((0x80088014.toInt() or mix82) * -374 - 393946291))
                        // (a and b) or (a xor b) equals a or b, so this path matches only when the
                        // OR of the two masked halves is exactly 1.
                        if (((mix81 and mix83) or (mix81 xor mix83)) != 1) {
                            return@check false
                        }
                    } catch (e: Exception) {
                        return@check false
                    }
                    val current = flowCounter
                    // (c and 0x17) + (c or 0x17) equals c + 23, so flowMarker becomes (flowCounter
                    // + 23) % 128.
                    flowMarker = ((current and 0x17) + (current or 0x17)) % 128
                    true
                }
                // A match flips bits 1 and 3 of value in slot 0, since (value and 0xa.inv()) or
                // (complement and 0xa) is value xor 0xa: value 0 becomes 10 and value 2 becomes 8.
                if (matches) {
                    // flowMarker moves to (flowCounter + 97) % 128, and flowCounter is later set
                    // to that value plus 0x5f, also modulo 128.
                    val next = (flowCounter + 97) % 128
                    flowMarker = next
                    val granted = arrayOf<Any?>(
                        intArrayOf((value and 0xa.inv()) or (complement and 0xa)), null, intArrayOf(value), IntArray(1)
                    )
                    val mix69 = ((value or 0xa2d6b29f.toInt()).inv() or 0x19204420 or (complement or 0x5fbbcd6c).inv()) * 988 +
                            (((0xbbf6f6bf.toInt() or complement).inv() or (0x5fbbcd6c or value).inv()) * 988 + 1715618744)
                    // a - b.inv() - 1 equals a + b, so mix70 is salt + mix69 + 0x10.
                    val mix70 = salt - (-(-(((mix69 or 0x10) shl 1) - (mix69 xor 0x10)))).inv() - 1
                    val mix71 = mix70 shl 13
                    val mix72 = (mix70.inv() and mix71) or (mix71.inv() and mix70)
                    val mix73 = mix72 ushr 17
                    val mix74 = (mix72 or mix73) and (mix72 and mix73).inv()
                    val mix75 = mix74 shl 5
                    (granted[3] as IntArray)[0] = (mix74.inv() and mix75) or (mix75.inv() and mix74)
                    flowCounter = ((next and 0x5f) + (next or 0x5f)) % 128
                    return granted
                }
            }
            // Reached when flag bit 0x20 is set or neither comparison matched: slot 0 stays value,
            // and slot 3 mixes value, complement, salt and opaqueValue().
            val fallback = arrayOf<Any?>(intArrayOf(value), null, intArrayOf(value), IntArray(1))
            val mix66 = ((value or 0x77fbfff7).inv() or ((0x8a15ae08.toInt() or complement).inv() or 0xe01195)) * 676 +
                    (((0x2f1bf95 or complement).inv() or 0x750a4062) * 676 +
                            ((0x8af5bf9d.toInt() or value) * -676 - 528906556))
            val noise2 = ProxyIntegrationSecretEnvironmentMismatch.opaqueValue()
            val mix67 = noise2.inv()
            // ((-1 xor x) or x) is all ones, so mix68 is 0; mix73 and mix74 below are 0 for the
            // same reason, which makes mix75 0.
            val mix68 = ((-1 xor mix67) or mix67).inv()
            val mix69 = mix66.inv()
            val mix70 = ((mix69 xor noise2) or (mix69 and noise2)).inv()
            val mix71 = ((mix68 and mix70) or (mix68 xor mix70)) * 217 + (-1 - (mix66 * -216).inv())
            val mix72 = mix66.inv()
            val mix73 = (mix72 or (-1 xor mix72)).inv()
            val mix74 = (noise2 or (-1 xor noise2)).inv()
            val mix75 = ((mix73 and mix74) or (mix73 xor mix74)) * 217
            val mix76 = ((mix69 xor mix67) or (mix69 and mix67)).inv() * 217 +
                    ((mix71 xor mix75) + ((mix75 and mix71) shl 1))
            // (a and b) + (b or a) equals salt + mix76.
            val mix77 = (salt and mix76) + (mix76 or salt)
            // Here the first xorshift step is written plainly, as (x shl 13) xor x.
            val mix78 = (mix77 shl 13) xor mix77
            val mix79 = mix78 ushr 17
            val mix80 = (mix78 or mix79) and (mix78 and mix79).inv()
            val mix81 = mix80 shl 5
            (fallback[3] as IntArray)[0] = (mix80 or mix81) and (mix80 and mix81).inv()
            return fallback
        }

        // Decodes an embedded string into out[0], optionally rotated and reversed.
        private fun decodeChars(
            source: String?,
            length: Int,
            reverse: Boolean,
            offset: Int,
            rotation: Int,
            out: Array<Any?>
        ) {
            // next is decodeCounter + 69; an even sum throws NullPointerException, so decoding
            // goes on only when decodeCounter is even. decodeMarker is set before that test either
            // way.
            val next = decodeCounter + 69
            decodeMarker = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            // Each output position reads source at the same index, so source must hold at least
            // length chars; a null source only works with length 0.
            val chars = source?.toCharArray()
            // CharCursor carries index, current char and shift between this loop and the
            // reflective advance method, and that method is the only thing here that moves
            // cursor.index forward.
            val cursor = CharCursor()
            // decoded is replaced by the reversed copy when reverse is set, so out[0] reflects
            // every requested step.
            var decoded = CharArray(length)
            cursor.index = 0
            while (true) {
                val index = cursor.index
                if (index >= length) {
                    // Rotation moves the first shift chars to the end: with length 5 and rotation
                    // 2, abcde becomes cdeab. A rotation above length makes arraycopy throw, and 0
                    // or a negative value skips this step.
                    if (rotation > 0) {
                        decodeMarker = (decodeCounter + 23) % 128
                        cursor.shift = rotation
                        val copy = CharArray(length)
                        // A full copy is taken because both arraycopy calls must read the order
                        // from before the rotation.
                        System.arraycopy(decoded, 0, copy, 0, length)
                        val shift = cursor.shift
                        System.arraycopy(copy, 0, decoded, length - shift, shift)
                        val remaining = cursor.shift
                        System.arraycopy(copy, remaining, decoded, 0, length - remaining)
                    }
                    // Reversal runs after rotation, so rotation 2 plus reverse turns abcde into
                    // baedc.
                    if (reverse) {
                        val reversed = CharArray(length)
                        cursor.index = 0
                        while (true) {
                            val position = cursor.index
                            if (position >= length) {
                                decoded = reversed
                                break
                            }
                            decodeMarker = (decodeCounter + 49) % 128
                            // reversed[p] takes decoded[length - 1 - p], and the advance call
                            // after it moves p forward.
                            reversed[position] = decoded[length - position - 1]
                            try {
                                // The advance method is resolved with two Object parameters and a
                                // name from decodeShort, and is invoked statically with the cursor
                                // as both arguments.
                                var advance = MemberCache.lookup(-1318719268)
                                if (advance == null) {
                                    val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                                    advance = MemberCache.resolve(
                                        (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) + 6717,
                                        (ExpandableListView.getPackedPositionChild(0L) + 50662).toChar(),
                                        (ViewConfiguration.getFadingEdgeLength() shr 16) + 51, 952184248, false,
                                        decodeShort(0, 0, 0), arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                                    )
                                }
                                (advance as Method).invoke(null, cursor, cursor)
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                        }
                    }
                    // String(CharArray) keeps the chars as they are; no charset is involved.
                    out[0] = String(decoded)
                    return
                }
                // decodeCounter becomes (decodeMarker + 5) % 128 for every char.
                decodeCounter = (decodeMarker + 5) % 128
                val sourceChar = chars!![index]
                cursor.current = sourceChar
                // Each char is first shifted by offset and cut to 16 bits by toChar; e.g. offset 3
                // turns code 65 into 68.
                val shifted = (offset + sourceChar.code).toChar()
                // Written before the transform, then overwritten with the transform's result
                // below.
                decoded[index] = shifted
                val key = charKey
                val charValue: Char
                try {
                    var transform = MemberCache.lookup(-2075509654)
                    if (transform == null) {
                        val mix4 = (Process.myPid() shr 22) + 6614
                        val cacheKey = TextUtils.getTrimmedLength("").toChar()
                        val mix5 = 52 - (Process.myTid() shr 22)
                        val name = decodeShort(0, 1, 0)
                        transform = MemberCache.resolve(
                            mix4, cacheKey, mix5, 233758990, false, name,
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    // The transform takes the shifted code and charKey as two int arguments and
                    // must return a Char; invoke with a null receiver requires it to be static.
                    charValue = (transform as Method).invoke(null, shifted.code, key) as Char
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                decoded[index] = charValue
                try {
                    // Same advance method as in the reverse loop, looked up under the same id and
                    // resolved with the same name and parameter types.
                    var advance = MemberCache.lookup(-1318719268)
                    if (advance == null) {
                        val mix4 = 6718 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                        val complexValue = TypedValue.complexToFloat(0)
                        advance = MemberCache.resolve(
                            mix4,
                            ((if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1) + 50661).toChar(),
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 51, 952184248, false,
                            decodeShort(0, 0, 0), arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
        }

        // Builds an embedded string from the byte table into out[0].
        private fun decodeBytes(start: Short, count: Byte, seed: Byte, out: Array<Any?>) {
            // Each output byte is the previous one plus a table entry minus 17, reading from index
            // 36 - start; e.g. a byte of 100 followed by entry 20 gives 103. With a table, the
            // first byte is seed + 97.
            val table = byteTable
            var current = seed + 97
            var position = 36 - start
            // count must stay below 12: length 12 - count is the byte count, and a decode backed
            // by a table always writes the first byte.
            val length = 12 - count
            val decoded = ByteArray(length)
            run fill@{
                var step: Int
                var written: Int
                // Without a table the first step is the start position itself and no seed byte is
                // written first.
                if (table == null) {
                    step = position
                    written = 0
                } else {
                    written = 1
                    decoded[0] = current.toByte()
                    // A length of 1 ends after the seed byte.
                    if (written == length) {
                        return@fill
                    }
                    step = table[position].toInt()
                }
                while (true) {
                    position++
                    current = current + step - 17
                    decoded[written++] = current.toByte()
                    if (written == length) {
                        break
                    }
                    step = table!![position].toInt()
                }
            }
            // ISO_8859_1 maps each byte to the char with the same unsigned value.
            out[0] = String(decoded, Charsets.ISO_8859_1)
        }

        /**
         * Sets byteTable to an empty array and byteBase to 17; init calls this after
         * initShortTable, and checkIntegrity indexes byteTable directly.
         */
        @JvmStatic
        fun initByteTable() {
            byteTable = byteArrayOf()
            byteBase = 17
        }

        /**
         * Sets shortTable to an empty array and shortBase to 224; decodeShort reads shortTable
         * from index 4 onward whenever the table is not null.
         */
        @JvmStatic
        fun initShortTable() {
            shortTable = byteArrayOf()
            shortBase = 224
        }
    }
}

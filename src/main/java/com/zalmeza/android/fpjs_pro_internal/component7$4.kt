/*
 * Holds a no-argument function object tied to a component7 instance, plus companion helpers that
 * rebuild strings from static tables and keys. $$e and a step a running byte value through $$c or
 * $$a. b maps, slices, masks, rotates, reverses and shifts chars of D8871, and c runs a 16-round
 * pair cipher keyed by four static chars. The char-level steps in b and c are done by Method
 * objects fetched through rV4669.vD14832N6715 and invoked reflectively; a shared state object's
 * component9 field serves as the position. The companion init assigns every table and key these
 * helpers read, so it runs before any of them.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Extends Lambda with arity 0 and implements Function0, so instances act as no-argument functions;
 * the component7 passed in is kept in a mutable private field.
 */
class `component7$4`(private var vD14832N6715: component7) : Lambda<Any?>(0), Function0<Any?> {

    companion object {
        private var `$$a`: ByteArray? = null
        private var `$$b`: Int = 0
        private var `$$c`: ByteArray? = null
        private var `$$d`: Int = 0
        /**
         * $10 and $11 are counters updated as sums modulo 128, so both stay in 0..127; b and c
         * read the parity of such sums to choose a path.
         */
        private var `$10`: Int = 0
        private var `$11`: Int = 0
        private var `$setTopP6481`: Int = 0
        private var `$sG29839`: Int = 0
        /**
         * Source chars that b maps and then slices; assigned in the companion init.
         */
        private var D8871: CharArray? = null
        /**
         * component5 and component9_2 are XORed into c's mixing terms, while setPivotYN16904 and
         * N14263A23323 are passed to c's reflected round method.
         */
        private var component5: Char = '\u0000'
        private var setPivotYN16904: Char = '\u0000'
        private var component9_2: Char = '\u0000'
        private var N14263A23323: Char = '\u0000'

        /**
         * init$1 assigns $$c and $$d, then init$0 assigns $$a and $$b, and the key chars are set
         * last; all of this runs when the companion is initialised, before any helper can be
         * called.
         */
        init {
            `$$b` = 0
            `$$c` = null
            `init$1`()
            `$10` = 0
            `$11` = 1
            `init$0`()
            `$setTopP6481` = 0
            `$sG29839` = 1
            D8871 = charArrayOf()
            component5 = '\u96ab'
            setPivotYN16904 = '\ua193'
            component9_2 = '\u3490'
            N14263A23323 = '\ub373'
        }

        // Builds a string whose bytes step down by the values read from $$c.
        private fun `$$e`(base: Int, count: Int, start: Byte): String {
            // The output holds 1 - count * 4 bytes and ends at index -count * 4; every call in
            // this file passes count 0, which gives one byte and a return before $$c is read.
            val scaled = count * 4
            var value = base + 65
            val data = `$$c`
            // start sets the first table index as 4 - start * 2, so start 0 begins at index 4.
            var index = 4 - start * 2
            val out = ByteArray(1 - scaled)
            val last = 0 - scaled
            var pos: Int
            // With no table, the value is lowered by the starting index once before the loop.
            if (data == null) {
                value += -index
                index++
                pos = 0
            } else {
                pos = 0
            }
            while (true) {
                out[pos] = value.toByte()
                val next = pos + 1
                if (pos == last) {
                    // The String(bytes, hibyte) constructor with hibyte 0 turns each byte into the
                    // char with the same low eight bits, so negative bytes become chars 128..255.
                    return java.lang.String(out, 0).toString()
                }
                // Each later byte is the previous value minus the next table entry.
                value += -data!![index]
                index++
                pos = next
            }
        }

        // Builds a string whose bytes step up by the values read from $$a and stores it in out[0].
        private fun a(seed: Short, start: Byte, count: Byte, out: Array<Any?>) {
            // Arguments set the first index to 6 - start * 3, the start value to 100 - seed and
            // the size to count * 3 + 1; count 1 gives four bytes and three table reads, the first
            // at index 7 - start * 3.
            var index = 6 - start * 3
            var value = 100 - seed
            val data = `$$a`
            val last = count * 3
            val result = ByteArray(last + 1)
            var pos: Int
            if (data == null) {
                pos = 0
                // With no table, the start value is raised by the length plus 6 instead.
                value = last + value + 6
            } else {
                pos = 0
            }
            while (true) {
                index++
                result[pos] = value.toByte()
                if (pos == last) {
                    // The result leaves through out[0] rather than a return value, so the caller
                    // supplies at least a one-slot array.
                    out[0] = java.lang.String(result, 0).toString()
                    return
                }
                pos++
                value = value + data!![index] + 6
            }
        }

        // Decodes a slice of D8871 using the mask bytes, rotation, reversal and subtraction given in params,
        // and stores the result in out[0].
        private fun b(reverse: Boolean, mask: String?, params: IntArray, out: Array<Any?>) {
            // params holds start, length, delta and rotation in slots 0 to 3; slot 5 is the
            // divisor for one branch of the delta step.
            `$10` = (`$11` + 67) % 128
            // ISO-8859-1 gives one byte per char, so maskBytes[pos] lines up with char pos of the
            // slice; a null mask skips the masking pass.
            val maskBytes: ByteArray? = mask?.toByteArray(Charsets.ISO_8859_1)
            val state = cr()
            val start = params[0]
            val length = params[1]
            val delta = params[2]
            val rotation = params[3]
            var chars: CharArray? = D8871
            val intType: Class<Int> = Integer.TYPE
            // Every char of D8871, not only the slice, goes through a one-int reflected method
            // into a fresh array, leaving the static array itself unchanged.
            if (chars != null) {
                val size = chars.size
                val mapped = CharArray(size)
                for (k in 0 until size) {
                    `$11` = (`$10` + 3) % 128
                    val original = chars[k]
                    val converted = try {
                        val args = arrayOf<Any?>(original.code)
                        // The method is first requested by a single int key; only on null is the
                        // longer lookup made, with arguments built from platform calls folded into
                        // small offsets, such as the sign of AudioTrack.getMinVolume(), and a
                        // parameter type list matching the call.
                        var method = rV4669.vD14832N6715(1048659596)
                        if (method == null) {
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val minVolume = AudioTrack.getMinVolume()
                            method = rV4669.vD14832N6715(
                                (if (globalActionKeyTimeout < 0L) -1
                                else if (globalActionKeyTimeout == 0L) 0 else 1) + 5941,
                                (13918 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar(),
                                100 - AndroidCharacter.getMirror('0').code, -1222272024, false, `$$e`(34, 0, 0),
                                arrayOf<Class<*>>(intType)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps a thrown exception in InvocationTargetException, so
                        // the cause is rethrown to surface the original; an exception without a
                        // cause is rethrown as is.
                        throw e.cause ?: e
                    }
                    mapped[k] = converted
                }
                chars = mapped
            }
            var result = CharArray(length)
            // Takes length chars from start; arraycopy throws if start + length passes the end of
            // the mapped array.
            System.arraycopy(chars, start, result, 0, length)
            if (maskBytes != null) {
                val decoded = CharArray(length)
                state.component9 = 0
                // previous carries the last decoded char into the next step, so each output char
                // depends on the one before it; the first step uses char zero.
                var previous = '\u0000'
                while (true) {
                    val pos = state.component9
                    if (pos >= length) {
                        result = decoded
                        break
                    }
                    // A mask byte of 1 routes the char to one two-int method and any other value
                    // to another; both receive the current char and the previous decoded one.
                    if (maskBytes[pos] == 1.toByte()) {
                        val current = result[pos]
                        val converted = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method = rV4669.vD14832N6715(787141208)
                            if (method == null) {
                                method = rV4669.vD14832N6715(
                                    (android.os.Process.myTid() shr 22) + 4633,
                                    ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 39355).toChar(),
                                    51 - View.getDefaultSize(0, 0), -1488056516, false, `$$e`(35, 0, 0),
                                    arrayOf<Class<*>>(intType, intType)
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[pos] = converted
                    } else {
                        val current = result[pos]
                        val converted = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method = rV4669.vD14832N6715(1357192195)
                            if (method == null) {
                                method = rV4669.vD14832N6715(
                                    android.os.Process.getGidForName("") + 6512,
                                    (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                                    Drawable.resolveOpacity(0, 0) + 52, -650002073, false, `$$e`(36, 0, 0),
                                    arrayOf<Class<*>>(intType, intType)
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[pos] = converted
                    }
                    previous = decoded[state.component9]
                    // Nothing else in this loop changes state.component9, so the loop moves on
                    // only through this reflected call, which receives the state object in both
                    // slots.
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = state
                        args[0] = state
                        var method = rV4669.vD14832N6715(-440389350)
                        if (method == null) {
                            val first = 959 - View.getDefaultSize(0, 0)
                            val second = TextUtils.getOffsetBefore("", 0).toChar()
                            val maxVolume = AudioTrack.getMaxVolume()
                            method = rV4669.vD14832N6715(
                                first, second,
                                (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 59, 1818553470, false,
                                "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Rotates left by rotation places: length 5 with rotation 2 turns abcde into cdeab,
            // since chars from index 2 move to the front and the first two go to the end.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, result, split, rotation)
                System.arraycopy(copy, rotation, result, 0, split)
                `$10` = (`$11` + 43) % 128
            }
            // Reversal also uses state.component9 as its index, so the counter is reset to 0
            // first.
            if (reverse) {
                val reversed = CharArray(length)
                state.component9 = 0
                while (true) {
                    var pos = state.component9
                    if (pos >= length) {
                        break
                    }
                    reversed[pos] = result[length - pos - 1]
                    pos++
                    state.component9 = pos
                }
                result = reversed
            }
            if (delta > 0) {
                state.component9 = 0
                while (true) {
                    var pos = state.component9
                    if (pos >= length) {
                        break
                    }
                    // The parity of $10 + 43 picks the step: odd subtracts params[2] from the char
                    // and advances, even takes the char code modulo params[5].
                    val counter = `$10` + 43
                    `$11` = counter % 128
                    if (counter % 2 == 0) {
                        result[pos] = (result[pos].code % params[5]).toChar()
                    } else {
                        result[pos] = (result[pos].code - params[2]).toChar()
                        pos++
                    }
                    state.component9 = pos
                }
            }
            // The final chars leave through out[0] as a new String.
            out[0] = String(result)
        }

        // Decrypts the string two chars at a time with 16 rounds of a Feistel-like cipher
        // and stores the first count chars in out[0].
        private fun c(s: String?, count: Int, out: Array<Any?>) {
            // The counters are stepped first; with a non-null string, an odd value of the updated
            // counter makes the call throw NullPointerException instead of decoding.
            var counter = (`$10` + 65) % 128
            `$11` = counter
            val chars: CharArray?
            if (s != null) {
                counter += 101
                `$10` = counter % 128
                if (counter % 2 != 0) {
                    s.toCharArray()
                    throw NullPointerException()
                }
                chars = s.toCharArray()
                `$11` = (`$10` + 23) % 128
            } else {
                chars = null
            }
            val state = co()
            // A null string reaches chars!! here and throws NullPointerException.
            val result = CharArray(chars!!.size)
            state.component9 = 0
            val pair = CharArray(2)
            while (true) {
                var pos = state.component9
                // Chars are read in pairs, so the input needs an even length; with an odd length
                // the second read runs past the end and throws.
                if (pos >= chars.size) {
                    break
                }
                pair[0] = chars[pos]
                pos++
                pair[1] = chars[pos]
                // sum starts at 58224 and drops by 40503 each round, so the first two rounds use
                // 58224 and 17721, and from the third round on it is negative.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val right = pair[1]
                    val left = pair[0].code
                    // Left-half mixing is (left + sum) XOR ((left shl 4) + k), where k is the low
                    // 16 bits of component9_2 XORed with a fixed Long, because toInt().toChar()
                    // keeps only those bits.
                    val mixedLeft = (left + sum) xor ((left shl 4) +
                            (component9_2.code.toLong() xor 0x5c9116dfb7e189acL).toInt().toChar().code)
                    val shiftedLeft = left ushr 5
                    val keyRight = N14263A23323
                    val intType: Class<Int> = Integer.TYPE
                    // The reflected four-int method combines the old right half, the mixed term,
                    // left ushr 5 and the key char N14263A23323 into the new right half.
                    val newRight = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = keyRight.code
                        args[2] = shiftedLeft
                        args[1] = mixedLeft
                        args[0] = right.code
                        var method = rV4669.vD14832N6715(13315690)
                        if (method == null) {
                            val first = 5633 - TextUtils.getOffsetBefore("", 0)
                            val second = TextUtils.getOffsetBefore("", 0).toChar()
                            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                            method = rV4669.vD14832N6715(
                                first, second,
                                (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 51, -1989151986,
                                false, `$$e`(0, 0, 0), arrayOf<Class<*>>(intType, intType, intType, intType)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[1] = newRight
                    val currentLeft = pair[0]
                    // The mirror step mixes the new right half with component5 and passes
                    // setPivotYN16904 to the same method key to get the new left half; it reads
                    // the already updated right half, so the two steps cannot swap order.
                    val mixedRight = (newRight.code + sum) xor ((newRight.code shl 4) +
                            (component5.code.toLong() xor 0x5c9116dfb7e189acL).toInt().toChar().code)
                    val shiftedRight = newRight.code ushr 5
                    val keyLeft = setPivotYN16904
                    val newLeft = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = keyLeft.code
                        args[2] = shiftedRight
                        args[1] = mixedRight
                        args[0] = currentLeft.code
                        var method = rV4669.vD14832N6715(13315690)
                        if (method == null) {
                            val first = 5633 - KeyEvent.normalizeMetaState(0)
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            method = rV4669.vD14832N6715(
                                first,
                                (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar(),
                                TextUtils.lastIndexOf("", '0') + 53, -1989151986, false, `$$e`(0, 0, 0),
                                arrayOf<Class<*>>(intType, intType, intType, intType)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = newLeft
                    sum -= 40503
                    round++
                }
                // The pair is written back at the position read from state; pos was only a local
                // copy, so the reflected call below is what moves component9 on.
                val target = state.component9
                result[target] = pair[0]
                result[target + 1] = pair[1]
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    var method = rV4669.vD14832N6715(1265007788)
                    if (method == null) {
                        method = rV4669.vD14832N6715(
                            KeyEvent.normalizeMetaState(0) + 2041,
                            ((ViewConfiguration.getJumpTapTimeout() shr 16) + 9856).toChar(),
                            -16777165 - Color.rgb(0, 0, 0), -1027431992, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first count chars are kept; a count above the input length makes the String
            // constructor throw.
            out[0] = String(result, 0, count)
        }

        /**
         * Assigns $$a, the table that a reads, and $$b; the companion init calls it after init$1.
         */
        @JvmStatic
        fun `init$0`() {
            `$$a` = byteArrayOf()
            `$$b` = 2
        }

        /**
         * Assigns $$c, the table that $$e reads, and $$d; the companion init calls it before
         * init$0.
         */
        @JvmStatic
        fun `init$1`() {
            `$$c` = byteArrayOf()
            `$$d` = 86
        }
    }
}

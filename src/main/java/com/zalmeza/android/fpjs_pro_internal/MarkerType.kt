package com.zalmeza.android.fpjs_pro_internal

import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

/**
 * Sealed base for the ProcessMarker and DefaultMarker singletons. Its companion holds the string
 * builders and recordValue. recordValue mixes two longs, boxes the result through a Long method
 * named by fillResult, and stores it in the map returned by ValueRegistry.component5 under a key
 * that fillResult also produces. The init block runs in textual order, so initKeys sets keyBytes
 * and keySeed before the fields declared after it are initialized.
 */
sealed class MarkerType {

    companion object {

        /**
         * Null until initKeys runs. Both buildKey and fillResult's resolve path read it through
         * !!.
         */
        private var keyBytes: ByteArray? = null
        private var keySeed = 0

        init {
            initKeys()
        }

        private var decodeCounter = 0
        private var decodeState = 1
        private var recordCounter = 0
        private var recordState = 1
        private var decodeMask = -6085486791188603163L

        /**
         * Produces 1 - 3 * lengthSeed bytes, so lengthSeed must be 0 or negative for the array
         * size to be valid. The first byte is seed * 2 + 97, and each later byte subtracts
         * keyBytes[tableIndex] from the previous value, reading from offsetSeed * 4 + 4. With
         * lengthSeed 0, the loop stores one byte and returns before touching the table.
         */
        private fun buildKey(seed: Byte, lengthSeed: Byte, offsetSeed: Int): String {
            var value = seed * 2 + 97
            val table = keyBytes
            val lengthFactor = lengthSeed * 3
            var tableIndex = offsetSeed * 4 + 4
            val result = ByteArray(1 - lengthFactor)
            val lastIndex = 0 - lengthFactor
            var index: Int
            if (table == null) {
                index = 0
                value += -lastIndex
                tableIndex++
            } else {
                index = 0
            }
            while (true) {
                result[index] = value.toByte()
                if (index == lastIndex) {
                    return java.lang.String(result, 0).toString()
                }
                index++
                value += -table!![tableIndex]
                tableIndex++
            }
        }

        /**
         * Converts source in two passes over one DecodeState seeded with key. The first pass maps
         * each char to a long through a resolved method and then advances the state through a
         * second resolved method. The second pass writes each unmasked long as a char and advances
         * the state again, and the string goes to out[0].
         */
        private fun fillResult(source: String?, key: Int, out: Array<Any?>) {
            val chars = if (source != null) {
                // decodeCounter starts at 0 and is only set to an odd decodeState plus 63 or 113,
                // so it stays even. That makes i odd, so this throw branch is never taken. On the
                // first call, i is 75.
                val i = decodeCounter + 75
                decodeState = i % 128
                if (i % 2 == 0) {
                    source.toCharArray()
                    throw NullPointerException()
                }
                source.toCharArray()
            } else {
                null
            }
            // A null source ends here with NullPointerException.
            val cs = chars!!
            val state = DecodeState()
            state.key = key
            val length = cs.size
            val values = LongArray(length)
            // Neither loop increments state.index itself. Each pass advances only through the
            // resolved method invoked at the end of each iteration.
            state.index = 0
            decodeCounter = (decodeState + 63) % 128
            while (state.index < cs.size) {
                val index = state.index
                val c = cs[index]
                val longValue = try {
                    var method = ReflectionCache.lookup(2123814354)
                    if (method == null) {
                        val i = 4130 - View.getDefaultSize(0, 0)
                        val c1 = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                        val i1 = 59 - TextUtils.getOffsetAfter("", 0)
                        // The same byte serves as buildKey's seed, length seed and offset seed.
                        val b = (keyBytes!![0] - 1).toByte()
                        method = ReflectionCache.resolve(
                            i, c1, i1, -147715914, false, buildKey(b, b, b.toInt()),
                            arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, c.code, state, state) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // decodeMask is never reassigned in the companion, so every long is xored with the
                // same combined mask.
                values[index] = longValue xor (decodeMask xor -0x6873adb2382e258eL)
                // Moves the decode state to the next character.
                try {
                    var method = ReflectionCache.lookup(1846919219)
                    if (method == null) {
                        val i = View.MeasureSpec.getMode(0) + 298
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        method = ReflectionCache.resolve(
                            i,
                            (1 - zoomControlsTimeout.compareTo(0L)).toChar(),
                            currentThreadTimeMillis.compareTo(-1L) + 62,
                            -407823017, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val result = CharArray(length)
            state.index = 0
            while (state.index < cs.size) {
                val index = state.index
                decodeCounter = (decodeState + 113) % 128
                // toInt followed by toChar keeps only the low 16 bits of the long.
                result[index] = values[index].toInt().toChar()
                try {
                    var method = ReflectionCache.lookup(1846919219)
                    if (method == null) {
                        // Uses the same lookup key and resolve hash as the first pass. Only the
                        // arguments are computed from different framework calls.
                        method = ReflectionCache.resolve(
                            298 - ExpandableListView.getPackedPositionType(0L),
                            (TextUtils.indexOf("", '0', 0, 0) + 1).toChar(),
                            63 - (ViewConfiguration.getTouchSlop() shr 8),
                            -407823017, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(result)
        }

        /**
         * Sets keyBytes to an empty array and keySeed to 225. Calling it again resets both to
         * these values.
         */
        fun initKeys() {
            keyBytes = byteArrayOf()
            keySeed = 225
        }

        // Stores the mixed value in the shared registry map.
        fun recordValue(base: Long, mixin: Long) {
            // recordCounter is never written, so i is always 103, which is odd. The xor branch
            // therefore runs, moving mixin's low 32 bits into the high half and xoring them into
            // base. For example, base 1 and mixin 2 give 0x200000001.
            val i = recordCounter + 103
            recordState = i % 128
            val mixed: Long
            if (i % 2 == 0) {
                mixed = base * (mixin ushr 19)
                // The field value is discarded. Reading a static field through reflection
                // initializes RegistryInit if it is not yet initialized.
                RegistryInit::class.java.getField("component5").get(null)
            } else {
                mixed = base xor (mixin shl 32)
                RegistryInit::class.java.getField("component5").get(null)
            }
            val boxed = try {
                val nameOut = arrayOfNulls<Any>(1)
                fillResult("", TextUtils.indexOf("", "", 0) + 21377, nameOut)
                // The method is invoked with a null receiver, so the name produced by fillResult
                // must be a static Long method that takes one long.
                val method = Long::class.javaObjectType.getMethod(nameOut[0] as String, Long::class.java)
                method.isAccessible = true
                method.invoke(null, mixed)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // INSTANCE is the singleton field of the Kotlin object. component5 is called on it to
            // get the map that receives the value.
            val instance = ValueRegistry::class.java.getField("INSTANCE").get(null)
            val registry = try {
                val method = ValueRegistry::class.java.getMethod("component5")
                method.isAccessible = true
                method.invoke(instance)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val keyOut = arrayOfNulls<Any>(1)
            fillResult("", 53590 - TextUtils.indexOf("", '0'), keyOut)
            val key = keyOut[0] as String
            try {
                val nameOut = arrayOfNulls<Any>(1)
                fillResult("", TextUtils.indexOf("", '0', 0) + 55260, nameOut)
                // The two-argument Map method is named by fillResult and is called with the
                // fillResult key and the boxed value.
                val method = Map::class.java.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                method.isAccessible = true
                method.invoke(registry, key, boxed)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // recordCounter stays 0, so i2 is 117, which is odd, and this never throws.
            val i2 = recordCounter + 117
            recordState = i2 % 128
            if (i2 % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    object ProcessMarker : MarkerType() {
        private var flowCounter = 1
        private var flowState = 0

        init {
            // flowCounter is 1, so i is 108, which is even, and initialization completes.
            val i = flowCounter + 107
            flowState = i % 128
            if (i % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
        }
    }

    object DefaultMarker : MarkerType() {
        private var flowCounter = 0
        private var flowState = 1

        init {
            val counter = flowCounter
            // The expression equals counter + 0x67, which is 103, odd, so initialization
            // completes.
            val i = ((counter or 0x67) shl 1) - (counter xor 0x67)
            flowState = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
        }
    }
}

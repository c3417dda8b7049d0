/*
 * Returns the Context's PackageManager, and keeps in its companion static tables, counters and
 * keys that rebuild strings at run time and call methods found by reflection under those names.
 * invoke and getPackageManager move the shared counters stateIndexA and stateIndexB, which
 * invokeDecoded then reads to choose a branch. invokeDecoded merges two longs, passes the result
 * through a Long method whose name decryptString rebuilds, and stores it under a rebuilt key in
 * the map that MapHolder's component5 returns. decryptString loads its helper methods through
 * ReflectionLoader, naming them with decodeString, so the companion init block must have filled
 * the tables and keys first.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext

import java.lang.reflect.Method

/**
 * The provider retrieves and provides [PackageManager].
 */
class PackageManagerProvider(private val context: Context) : (SafeWithTimeoutProContext) -> PackageManager {

    /**
     * stateIndexA is derived from stateIndexB both before and after the lookup, kept in 0..127 by
     * the modulo; with stateIndexB at its initial 1 it becomes 42 each time.
     */
    override operator fun invoke(proContext: SafeWithTimeoutProContext): PackageManager {
        stateIndexA = (stateIndexB + 41) % 128
        val manager = getPackageManager(proContext)
        stateIndexA = (stateIndexB + 41) % 128
        return manager
    }

    /**
     * The branch depends on the parity of stateIndexB + 59. With stateIndexB at 1, step is 60,
     * stateIndexA becomes 60, parity is 0 and the manager is returned; an odd step makes the
     * method throw NullPointerException after the manager has already been fetched.
     */
    fun getPackageManager(proContext: SafeWithTimeoutProContext): PackageManager {
        val step = stateIndexB + 59
        stateIndexA = step % 128
        val parity = step % 2
        val packageManager: PackageManager = context.packageManager
        if (parity != 0) {
            throw NullPointerException()
        }
        return packageManager
    }

    companion object {
        /**
         * Shared state for the string rebuilding and call counters below; every field is private
         * to the companion and set by the init block.
         */
        private var stringTable: ByteArray? = null
        private var stringSeed = 0
        private var shortTable: ShortArray? = null
        private var callIndexA = 0
        private var callIndexB = 0
        private var stateIndexA = 0
        private var stateIndexB = 0
        private var dataOffset = 0
        private var keyA = 0
        private var keyB = 0
        private var byteTable: ByteArray? = null

        /**
         * Runs once when the companion is first used, before any decryptString call, so the tables
         * are set and byteTable is non-null, which makes decryptString take its byteTable branches
         * rather than reading shortTable.
         */
        init {
            initStringTable()
            callIndexA = 0
            callIndexB = 1
            stateIndexA = 0
            stateIndexB = 1
            // dataOffset, keyA and keyB are not used directly; decryptString XORs each with the
            // 64-bit constant and truncates the result to Int before using it.
            dataOffset = -858827214
            keyA = 1463008131
            keyB = 368966590
            byteTable = ByteArray(0)
        }

        @JvmStatic
        fun initStringTable() {
            stringTable = ByteArray(0)

            stringSeed = 141
        }

        // Builds a string whose characters are a start value followed by running sums over the string table
        private fun decodeString(base: Short, shift: Short, length: Short): String {
            // The first character is 113 - base; each later character is the previous value plus
            // the next table byte, read from index offset + 1 onward. The result has length * 2 +
            // 1 characters, so with shift 0 and length 2 the offset starts at 3 and indices 4 to 7
            // are read for five characters. A null table only changes the start value to size +
            // offset.
            var offset = 3 - shift * 3
            val table = stringTable
            var value = 113 - base
            val size = length * 2 + 1
            val bytes = ByteArray(size)
            var index = 0
            if (table == null) {
                value = size + offset
            }
            while (true) {
                bytes[index] = value.toByte()
                if (++index == size) {
                    // ISO_8859_1 turns each byte into the character with the same value from 0 to
                    // 255, so the running sums survive as character codes.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                offset++
                value += table!![offset]
            }
        }

        @JvmStatic
        fun invokeDecoded(low: Long, high: Long) {
            // The parity of stateIndexA + 27 picks the shift: with stateIndexA at 42 the step is
            // 69, which is odd, so high is shifted left by 32 and XORed into low.
            val step = stateIndexA + 27
            stateIndexB = step % 128
            val combined: Long
            if (step % 2 == 0) {
                combined = low xor (high shl 31)
                // The static field is only read; its value is not kept.
                StaticFieldHolder::class.java.getField("component5").get(null)
            } else {
                combined = low xor (high shl 32)
                StaticFieldHolder::class.java.getField("component5").get(null)
            }
            stateIndexA = (stateIndexB + 109) % 128
            // Converts the combined value with a static Long method whose name is decoded at runtime
            val converted = try {
                // Each argument is built from a platform call on fixed inputs together with a
                // constant; the sign of the elapsed CPU time feeds both start and mask, so a
                // positive time gives start 1677922875 and mask 0.
                val offset = View.combineMeasuredStates(0, 0).toShort()
                val elapsedCpuTime = Process.getElapsedCpuTime()
                val start = 1677922876 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
                val lengthKey = -109 - KeyEvent.normalizeMetaState(0)
                val charKey = -1120813011 - Color.alpha(0)
                val elapsedCpuTime1 = Process.getElapsedCpuTime()
                val mask = ((if (elapsedCpuTime1 < 0L) -1 else if (elapsedCpuTime1 == 0L) 0 else 1) - 1).toByte()
                val output = arrayOfNulls<Any>(1)
                decryptString(offset, start, lengthKey, charKey, mask, output)
                val longMethodName = output[0] as String
                // The method is found on the boxed Long class with a single primitive long
                // parameter and called with a null receiver, so it must be static.
                val method = Long::class.javaObjectType.getMethod(longMethodName, Long::class.javaPrimitiveType!!)
                method.isAccessible = true
                method.invoke(null, combined)
            } catch (e: Throwable) {
                // Reflection wraps the callee's exception, so its cause is rethrown so that
                // callers see the original exception.
                throw e.cause ?: e
            }
            // The INSTANCE field gives the receiver, and its component5 result is later used as
            // the target Map.
            val holder = MapHolder::class.java.getField("INSTANCE").get(null)
            val map = try {
                val method = MapHolder::class.java.getMethod("component5")
                method.isAccessible = true
                method.invoke(holder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val keyOffset = ExpandableListView.getPackedPositionGroup(0L).toShort()
            val keyStart = Color.blue(0) + 1677922881
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val keyLength = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 114
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val keyChar = -1120813080 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            val keyMask = ((if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 1).toByte()
            val keyOutput = arrayOfNulls<Any>(1)
            // A second rebuilt string becomes the key under which the converted value is stored.
            decryptString(keyOffset, keyStart, keyLength, keyChar, keyMask, keyOutput)
            val entryKey = keyOutput[0] as String
            // Stores the converted value in the holder's map through a method whose name is decoded at runtime
            try {
                val nameOffset = (ViewConfiguration.getJumpTapTimeout() shr 16).toShort()
                val nameStart = TextUtils.indexOf("", "", 0) + 1677922883
                val nameLength = (Process.myPid() shr 22) - 113
                val nameChar = -1120813017 - Color.red(0)
                val nameMask = (TextUtils.lastIndexOf("", '0') + 1).toByte()
                val nameOutput = arrayOfNulls<Any>(1)
                decryptString(nameOffset, nameStart, nameLength, nameChar, nameMask, nameOutput)
                val mapMethodName = nameOutput[0] as String
                // The method is looked up on Map with two Object parameters and invoked on the
                // holder's map with the key and the converted value.
                val method = Map::class.java.getMethod(mapMethodName, Any::class.java, Any::class.java)
                method.isAccessible = true
                method.invoke(map, entryKey, converted)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Decodes a string from the obfuscated tables and writes it to output[0]
        private fun decryptString(offset: Short, start: Int, lengthKey: Int, charKey: Int, mask: Byte, output: Array<Any?>) {
            val state = DecodeState()
            val builder = StringBuilder()
            val firstKey = keyA
            // Method 488204960 is taken from the ReflectionLoader cache, or loaded under a name
            // rebuilt by decodeString, then called with lengthKey and keyA; its result is the
            // character count, unless it is -1.
            var length: Int = try {
                var lengthMethod = ReflectionLoader.getCachedMethod(488204960)
                if (lengthMethod == null) {
                    val first = (ViewConfiguration.getEdgeSlop() shr 16) + 5098
                    val charArg = (59615 - KeyEvent.normalizeMetaState(0)).toChar()
                    val third = 52 - (ViewConfiguration.getScrollBarSize() shr 8)
                    // The table size is narrowed to a byte and shift is four less, so decodeString
                    // starts reading at 3 - shift * 3.
                    val tableSize = stringTable!!.size.toByte()
                    val shift = (tableSize - 4).toByte()
                    lengthMethod = ReflectionLoader.loadMethod(
                        first, charArg, third, -1799505980, false,
                        decodeString(tableSize.toShort(), shift.toShort(), shift.toShort()),
                        arrayOf(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )
                }
                (lengthMethod as Method).invoke(null, lengthKey, firstKey) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // A -1 result means the count is not known yet and has to be read from byteTable or
            // shortTable.
            val useTables = length == -1
            if (useTables) {
                var mapped = byteTable
                if (mapped != null) {
                    val step = callIndexB + 53
                    callIndexA = step % 128
                    val size: Int
                    val bytes: ByteArray
                    var position: Int
                    // An odd step starts the copy at index 1, leaving element 0 of the new array
                    // zero; an even step converts every element.
                    if (step % 2 != 0) {
                        size = mapped.size
                        bytes = ByteArray(size)
                        position = 1
                    } else {
                        size = mapped.size
                        bytes = ByteArray(size)
                        position = 0
                    }
                    while (position < size) {
                        val raw = mapped[position]
                        val byteValue = try {
                            // Each stored byte passes through method 391024489, cached under that
                            // id after the first load.
                            var byteMethod = ReflectionLoader.getCachedMethod(391024489)
                            if (byteMethod == null) {
                                byteMethod = ReflectionLoader.loadMethod(
                                    3369 - (ViewConfiguration.getTapTimeout() shr 16),
                                    TextUtils.getCapsMode("", 0, 0).toChar(),
                                    TextUtils.lastIndexOf("", '0') + 53,
                                    -1628810739, false,
                                    decodeString(3, 0, 0),
                                    arrayOf(Int::class.javaPrimitiveType!!)
                                )
                            }
                            (byteMethod as Method).invoke(null, raw.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        bytes[position] = byteValue
                        position++
                    }
                    mapped = bytes
                }
                // The converted copy is only checked for null here; the length itself is read from
                // the original byteTable.
                if (mapped != null) {
                    callIndexA = (callIndexB + 29) % 128
                    val table = byteTable
                    val offsetKey = dataOffset
                    val tableIndex = try {
                        var indexMethod = ReflectionLoader.getCachedMethod(488204960)
                        if (indexMethod == null) {
                            val first = ExpandableListView.getPackedPositionChild(0L) + 5099
                            val charArg = (59614 - TextUtils.lastIndexOf("", '0', 0)).toChar()
                            val third = TextUtils.indexOf("", '0', 0) + 53
                            val tableSize = stringTable!!.size.toByte()
                            val shift = (tableSize - 4).toByte()
                            indexMethod = ReflectionLoader.loadMethod(
                                first, charArg, third, -1799505980, false,
                                decodeString(tableSize.toShort(), shift.toShort(), shift.toShort()),
                                arrayOf(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                            )
                        }
                        (indexMethod as Method).invoke(null, start, offsetKey) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Both the table byte and keyA are XORed with the constant and truncated; the
                    // sum is cast to a byte, so the count falls in -128..127.
                    length = ((table!![tableIndex].toLong() xor 0x3C8CEF1F5733BBF7).toInt().toByte() +
                            (keyA.toLong() xor 0x3C8CEF1F5733BBF7).toInt()).toByte().toInt()
                } else {
                    // With no byteTable the count comes from shortTable at start plus the unmasked
                    // dataOffset and is cast to a short, giving -32768..32767.
                    length = ((shortTable!![start + (dataOffset.toLong() xor 0x3C8CEF1F5733BBF7).toInt()].toLong()
                            xor 0x3C8CEF1F5733BBF7).toInt().toShort() +
                            (keyA.toLong() xor 0x3C8CEF1F5733BBF7).toInt()).toShort().toInt()
                }
            }
            // A count of zero or less appends nothing, and the builder is written out unchanged.
            if (length > 0) {
                // For start 10, length 4 and an unmasked dataOffset of 0, baseIndex is 12 and the
                // read index starts at 13 when the tables were used, or 12 otherwise.
                val baseIndex = start + length - 2 + (dataOffset.toLong() xor 0x3C8CEF1F5733BBF7).toInt()
                val extra: Int
                if (useTables) {
                    extra = 1
                } else {
                    callIndexB = (callIndexA + 11) % 128
                    extra = 0
                }
                state.index = baseIndex + extra
                val secondKey = keyB
                // Method -142800716 is given the state, charKey, keyB and the builder, and returns
                // the builder; the first character is the state.value it leaves behind.
                val firstResult = try {
                    val cached = ReflectionLoader.getCachedMethod(-142800716)
                    ((if (cached == null) ReflectionLoader.loadMethod(
                        5304 - (ViewConfiguration.getTapTimeout() shr 16),
                        (54908 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
                        Color.argb(0, 0, 0, 0) + 52,
                        2128205264, false,
                        decodeString(0, 0, 0),
                        arrayOf(Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Any::class.java)
                    ) else cached) as Method).invoke(null, state, charKey, secondKey, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (firstResult as StringBuilder).append(state.value)
                state.lastValue = state.value
                // Only whether this XORed copy exists is used afterwards, to choose between
                // byteTable and shortTable.
                var decoded = byteTable
                if (decoded != null) {
                    val step = callIndexA + 21
                    callIndexB = step % 128
                    val size: Int
                    val bytes: ByteArray
                    if (step % 2 == 0) {
                        size = decoded.size
                        bytes = ByteArray(size)
                    } else {
                        size = decoded.size
                        bytes = ByteArray(size)
                    }
                    for (position in 0 until size) {
                        bytes[position] = (decoded[position].toLong() xor 0x3C8CEF1F5733BBF7).toInt().toByte()
                    }
                    decoded = bytes
                }
                val fromBytes = decoded != null
                var count = 1
                // Counting from 1 up to length - 1 adds length - 1 characters after the first, so
                // a length of 4 yields four characters.
                while (true) {
                    state.count = count
                    if (state.count >= length) {
                        break
                    }
                    if (fromBytes) {
                        callIndexA = (callIndexB + 53) % 128
                        // Tables are read backwards through state.index--; each character is the
                        // previous one plus the masked, XORed entry shifted by offset, so the
                        // characters form a running sum.
                        val raw = (byteTable!![state.index--].toLong() xor 0x3C8CEF1F5733BBF7).toInt().toByte()
                        state.value = (state.lastValue.code + ((raw + offset).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val raw = (shortTable!![state.index--].toLong() xor 0x3C8CEF1F5733BBF7).toInt().toShort()
                        state.value = (state.lastValue.code + ((raw + offset).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.value)
                    state.lastValue = state.value
                    count = state.count + 1
                }
            }
            // The result is handed back through the one-element array instead of a return value.
            output[0] = builder.toString()
        }
    }
}

/*
 * Holds an app id, a start time and a flow pair, exposes them as a key/value map, and compares
 * bundles by value. The companion's record path merges two longs into one value and converts it
 * through a method on the Long class. It then gets MetricCache's map by reflection and stores the
 * value under a key, and every reflected name it uses comes from decode. decode maps each input
 * character through a shift and a cached reflected method, steps its DecodeState through a second
 * cached method, and can then rotate and reverse the result. create builds a bundle whose app id
 * is folded from a list of entries.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import unnamed.MapUtils
import java.lang.reflect.Method

/**
 * The fields are public and mutable, yet equals and hashCode read them. Changing a bundle while it
 * sits in a hashed collection stops it from being found.
 */
class SignalBundle(@JvmField var appId: Int, @JvmField var startTime: Long, @JvmField var flowState: LongPair) {
    /**
     * A fresh four-entry map is built on every access, so it always shows the current field
     * values.
     */
    val cfg: Map<String, Any>
        get() = MapUtils.ofPairs(
            SignalKeys.AppId.keyName() to appId,
            SignalKeys.StartTime.keyName() to startTime,
            SignalKeys.FlowStartTime.keyName() to flowState.startTime,
            SignalKeys.FlowVersion.keyName() to flowState.version
        )

    /**
     * Returns an empty string, so a bundle's contents never appear in logs or string
     * concatenation.
     */
    override fun toString(): String {
        return ""
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SignalBundle) {
            return false
        }
        // flowState is compared with its own equals, not by identity.
        if (this.appId != other.appId || this.startTime != other.startTime || this.flowState != other.flowState) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val i: Int = appId
        val j: Long = startTime
        // Folds the three fields with multiplier 31, using the same fields as equals. For example,
        // appId 1 and startTime 2 give (1*31+2)*31 + flowState.hashCode(), which is 1023 plus that
        // hash.
        return (i.hashCode() * 31 + j.hashCode()) * 31 + flowState.hashCode()
    }

    companion object {
        private var nameBytes: ByteArray? = byteArrayOf()
        private const val CHAR_KEY = -380609519

        // Builds a short method name from the seed values and the name bytes.
        private fun methodName(count: Int, offset: Byte, seed: Int): String {
            val source = nameBytes
            // With count 0 the length is 1, so the loop writes only the first value and returns
            // before reading nameBytes. Seeds 0 and 1 then give two different one-character names,
            // from values 102 and 104.
            val length = count * 3 + 1
            var index = offset * 4 + 4
            var value = seed * 2 + 102
            val bytes = ByteArray(length)
            // When there are no name bytes, the starting value is negated and offset by the
            // length, and reading starts one byte later.
            if (source == null) {
                value = -value + length
                index++
            }
            var i = 0
            while (true) {
                val next = i + 1
                bytes[i] = value.toByte()
                if (next == length) {
                    // This String constructor gives each byte a zero high byte, so each byte
                    // becomes one char.
                    return java.lang.String(bytes, 0).toString()
                }
                // Each later byte is the previous value minus the next source byte.
                value = -source!![index] + value
                index++
                i = next
            }
        }

        // Decodes an encoded string; the result is stored in out[0].
        private fun decode(length: Int, source: String?, shift: Int, reverse: Boolean, rotation: Int, out: Array<Any?>) {
            val chars = source?.toCharArray()
            val state = DecodeState()
            var result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                val index = state.index
                state.current = chars!![index]
                // The shifted character is stored first and is then overwritten by the reflected
                // method's result.
                val c = (shift + state.current.code).toChar()
                result[index] = c
                val decrypted = try {
                    // The method is fetched from MethodCache by id and loaded only on a cache
                    // miss. The call arguments come from platform calls.
                    var method = MethodCache.lookup(-2075509654)
                    if (method == null) {
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        // Reduces the platform result to its sign, -1, 0 or 1, before it is added
                        // to 52.
                        val fractionSign = if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1
                        method = MethodCache.load(
                            6613 - TextUtils.indexOf("", '0'),
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                            fractionSign + 52,
                            233758990,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, c.code, CHAR_KEY) as Char
                } catch (e: Throwable) {
                    // Reflection wraps a thrown exception, so its cause is rethrown to surface the
                    // real error. An exception with no cause is rethrown as is.
                    throw e.cause ?: e
                }
                result[index] = decrypted
                // Advances the decoding position held in the state.
                try {
                    // The loop has no increment of its own; state.index changes only through this
                    // call, so the loop ends only if this method advances it.
                    var method = MethodCache.lookup(-1318719268)
                    if (method == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        method = MethodCache.load(
                            ExpandableListView.getPackedPositionGroup(0L) + 6718,
                            (MotionEvent.axisFromString("") + 50662).toChar(),
                            globalActionKeyTimeout.compareTo(0L) + 50,
                            952184248,
                            false,
                            methodName(0, 0, 1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation places, which must not exceed length or arraycopy throws.
            // For example, "abcde" with rotation 2 gives "cdeab".
            if (rotation > 0) {
                state.offset = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.offset, state.offset)
                System.arraycopy(copy, state.offset, result, 0, length - state.offset)
            }
            // Reverses the characters, again relying on the reflected call to advance state.index
            // from 0.
            if (reverse) {
                val copy = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    val index = state.index
                    copy[index] = result[length - index - 1]
                    try {
                        var method = MethodCache.lookup(-1318719268)
                        if (method == null) {
                            method = MethodCache.load(
                                Color.green(0) + 6718,
                                (50661 - TextUtils.indexOf("", "", 0)).toChar(),
                                ExpandableListView.getPackedPositionGroup(0L) + 51,
                                952184248,
                                false,
                                methodName(0, 0, 1),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = copy
            }
            out[0] = String(result)
        }

        // Combines both halves into one value and stores it in MetricCache under a decoded key.
        @JvmStatic
        fun record(low: Long, high: Long) {
            // Puts high in the upper 32 bits. For example, low 5 and high 1 give 0x100000005. If
            // low is negative, its sign bits are XORed into the upper half.
            val combined = low xor (high shl 32)
            // The value is discarded, but reading the static field makes InitGuard initialize
            // first, and the call throws if no public field of that name exists.
            InitGuard::class.java.getField("component5").get(null)
            val boxed: Any? = try {
                val length = (ViewConfiguration.getJumpTapTimeout() shr 16) + 7
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val shift = 175 - globalActionKeyTimeout.compareTo(0L)
                val uptimeMillis = SystemClock.uptimeMillis()
                // compareTo yields -1, 0 or 1, so rotation ranges from 2 to 4.
                val rotation = 3 - uptimeMillis.compareTo(0L)
                val out = arrayOfNulls<Any>(1)
                decode(length, "", shift, false, rotation, out)
                // The method is looked up on the boxed Long class with a primitive long parameter
                // and invoked with a null receiver, so it must be static.
                val method = Long::class.javaObjectType.getMethod(out[0] as String, Long::class.javaPrimitiveType)
                method.isAccessible = true
                method.invoke(null, combined)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // A Kotlin object keeps its single instance in the static INSTANCE field, which serves
            // as the receiver for component5.
            val holder = MetricCache::class.java.getField("INSTANCE").get(null)
            val metrics: Any? = try {
                // Found by the name that MetricCache's own comment gives, and it returns the cache
                // map.
                val method = MetricCache::class.java.getMethod("component5")
                method.isAccessible = true
                method.invoke(holder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val keyOut = arrayOfNulls<Any>(1)
            // Decodes the key under which the converted value is stored.
            decode(
                3 - View.MeasureSpec.getSize(0),
                "",
                122 - TextUtils.indexOf("", '0'),
                false,
                2 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                keyOut
            )
            val key = keyOut[0] as String
            try {
                val length = 3 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                val shift = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 186
                val pointLength = PointF.length(0.0f, 0.0f)
                val rotation = 2 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)
                val nameOut = arrayOfNulls<Any>(1)
                decode(length, "", shift, false, rotation, nameOut)
                // Calls a java.util.Map method that takes two Object parameters on the cache map,
                // passing the decoded key and the converted value.
                val method = Map::class.java.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                method.isAccessible = true
                method.invoke(metrics, key, boxed)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * The entries are folded into one Int app id by SignalEntries.combine, and the other two
         * arguments are kept unchanged.
         */
        @JvmStatic
        fun create(entries: List<SignalEntry>, startTime: Long, flowState: LongPair): SignalBundle {
            return SignalBundle(SignalEntries.combine(entries), startTime, flowState)
        }
    }
}

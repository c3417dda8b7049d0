/*
 * Reads the device's secure Android ID through a method that MethodResolver finds by numeric id
 * and that is called by reflection, with an AndroidIdSupplier passed in as its callback, and turns
 * a FailedResult into an empty string. SeedInfo and its nested supplier each have a companion
 * object with the same flow. A byte table and a key char array are set up first. Helpers then
 * rebuild method names and strings from them. Those names drive putReflectiveValue, which converts
 * a packed long and puts it into the map that ValueRegistry exposes. Every reflective call goes
 * through rethrowCause.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.provider.Settings
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import unnamed.FailedResult
import java.lang.reflect.Method
import kotlin.jvm.functions.Function0
import kotlin.math.sign

// Runs a reflective step; a failure is rethrown as its cause when it has one.
private inline fun <T> rethrowCause(block: () -> T): T =
    try {
        block()
    } catch (e: Throwable) {
        // Method.invoke wraps whatever the target throws in an InvocationTargetException, so
        // unwrapping lets callers catch the real exception type. An exception without a cause,
        // such as one thrown while the method is being looked up, is rethrown as it is.
        throw e.cause ?: e
    }

/**
 * The resolver may be null when the object is built, but readAndroidId asserts it is non-null, so
 * a null resolver only fails once the supplier actually reads the id.
 */
class SeedInfo constructor(
    private val contentResolver: ContentResolver?
) {
    @SuppressLint("HardwareIds")
    fun getAndroidId(): String {
        // The supplier is passed to the resolved method as its Function0 argument, so the settings
        // read happens only when that function is invoked, not here.
        val supplier = AndroidIdSupplier(this)
        var result: Any? = rethrowCause {
            // A non-null cached Method is reused, and only on a miss are the creation arguments
            // below evaluated. The class array given to createMethod must match, in order, the six
            // values passed to invoke: a long, two booleans, the supplier, an int and null.
            var method = MethodResolver.cachedMethod(-308176489)
            if (method == null) {
                method = MethodResolver.createMethod(
                    1526 - (ViewConfiguration.getTapTimeout() shr 16),
                    (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                    ExpandableListView.getPackedPositionForChild(0, 0).sign + 52,
                    1678066931,
                    false,
                    "",
                    arrayOf<Class<*>>(
                        Long::class.java,
                        Boolean::class.java,
                        Boolean::class.java,
                        Function0::class.java,
                        Int::class.java,
                        Any::class.java
                    )
                )
            }
            (method as Method).invoke(null, 0L, false, false, supplier, 7, null)
        }

        // A failed result falls back to an empty id
        if (result is FailedResult) {
            result = ""
        }
        // The cast accepts only a String. Any other non-failure result, including null, throws
        // ClassCastException here instead of falling back.
        return result as String
    }

    companion object {
        /**
         * This is the table that decodeName reads. It is null until initStringKey runs.
         */
        private var nameBytes: ByteArray? = null
        private var nameSeed = 0

        /**
         * Kotlin runs companion initializers in text order, so this block fills the table and seed
         * before keyChars is assigned below.
         */
        init {
            initStringKey()
        }

        /**
         * These are the source characters for decodeString. Each call maps them into a new array,
         * so this array itself is never written.
         */
        private val keyChars: CharArray? = charArrayOf()

        @JvmStatic
        fun initStringKey() {
            nameBytes = byteArrayOf()
            nameSeed = 202
        }

        /**
         * The output has 1 - 4 * lengthSeed bytes, so only lengthSeed of 0 or less gives a usable
         * size. With 0, the array holds one byte and the loop returns on its first pass without
         * reading the table. Each later byte is the previous value minus the next table byte.
         */
        private fun decodeName(lengthSeed: Short, valueSeed: Short, positionSeed: Int): String {
            var value = valueSeed + 99
            val bytes = nameBytes
            val scaled = lengthSeed * 4
            var position = 3 - positionSeed * 2
            val out = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = 0
            if (bytes == null) {
                value = position + -last
            }
            while (true) {
                out[index] = value.toByte()
                position++
                if (index == last) {
                    // ISO_8859_1 maps each byte to the char with the same code, so every output
                    // char comes from the low 8 bits of the running value.
                    return String(out, Charsets.ISO_8859_1)
                }
                index++
                value += -bytes!![position]
            }
        }

        /**
         * params is laid out as start, length, shift and rotation, and the result is written to
         * out[0]. The steps run in a fixed order: map the key chars, copy the window, apply the
         * mask, rotate, reverse, then shift. Changing that order changes the output.
         */
        private fun decodeString(mask: String?, reverse: Boolean, params: IntArray, out: Array<Any?>) {
            val maskBytes = mask?.toByteArray(Charsets.ISO_8859_1)
            val state = IndexState()
            val start = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var chars = keyChars
            val intType = Int::class.java

            // Each key char is first passed through a resolved transform
            if (chars != null) {
                // Each key char is mapped on its own, with no dependence on its neighbours, so the
                // mapped array keeps the key's length.
                val mapped = CharArray(chars.size)
                for (i in chars.indices) {
                    val source = chars[i]
                    mapped[i] = rethrowCause {
                        var method = MethodResolver.cachedMethod(1048659596)
                        if (method == null) {
                            method = MethodResolver.createMethod(
                                MotionEvent.axisFromString("") + 5943,
                                (13919 - SystemClock.uptimeMillis().sign).toChar(),
                                SystemClock.elapsedRealtime().sign + 51,
                                -1222272024,
                                false,
                                decodeName(0, 0, 0),
                                arrayOf<Class<*>>(intType)
                            )
                        }
                        (method as Method).invoke(null, source.code) as Char
                    }
                }
                chars = mapped
            }

            var result = CharArray(length)
            // This copies the window [start, start + length) of the key. A window that runs past
            // the key throws ArrayIndexOutOfBoundsException.
            System.arraycopy(chars, start, result, 0, length)

            if (maskBytes != null) {
                val masked = CharArray(length)
                state.index = 0
                var previous = '\u0000'
                while (true) {
                    val index = state.index
                    if (index >= length) {
                        result = masked
                        break
                    }
                    val source = result[index]
                    // A mask byte equal to 1 selects one two-argument transform, and any other
                    // value selects the other. Both take the current char and the previous output
                    // char.
                    if (maskBytes[index].toInt() == 1) {
                        masked[index] = rethrowCause {
                            var method = MethodResolver.cachedMethod(787141208)
                            if (method == null) {
                                method = MethodResolver.createMethod(
                                    4634 - ViewConfiguration.getGlobalActionKeyTimeout().sign,
                                    (39355 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
                                    SystemClock.currentThreadTimeMillis().let {
                                        if (it < -1L) -1 else if (it == -1L) 0 else 1
                                    } + 50,
                                    -1488056516,
                                    false,
                                    decodeName(0, 1, 0),
                                    arrayOf<Class<*>>(intType, intType)
                                )
                            }
                            (method as Method).invoke(null, source.code, previous.code) as Char
                        }
                    } else {
                        masked[index] = rethrowCause {
                            var method = MethodResolver.cachedMethod(1357192195)
                            if (method == null) {
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                method = MethodResolver.createMethod(
                                    (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 6510,
                                    (1 - SystemClock.elapsedRealtime().sign).toChar(),
                                    ((Process.getThreadPriority(0) + 20) shr 6) + 52,
                                    -650002073,
                                    false,
                                    decodeName(0, 2, 0),
                                    arrayOf<Class<*>>(intType, intType)
                                )
                            }
                            (method as Method).invoke(null, source.code, previous.code) as Char
                        }
                    }
                    // Each output char becomes the input for the next step, so the chars must be
                    // processed in order from index 0 up.
                    previous = masked[state.index]

                    // Advances the cursor
                    rethrowCause {
                        // Nothing else in this loop changes state.index, so the loop ends only
                        // through the resolved call updating the state object it receives.
                        var method = MethodResolver.cachedMethod(-440389350)
                        if (method == null) {
                            method = MethodResolver.createMethod(
                                (ViewConfiguration.getPressedStateDuration() shr 16) + 959,
                                (1 - Process.getElapsedCpuTime().sign).toChar(),
                                60 - Color.argb(0, 0, 0, 0),
                                1818553470,
                                false,
                                "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    }
                }
            }

            // This rotates left by rotation places. For example, with length 5 and rotation 2,
            // "abcde" becomes "cdeab": copy[2..5) moves to the front and copy[0..2) to the end.
            // The rotation must not exceed the length, or split turns negative and arraycopy
            // throws.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, result, split, rotation)
                System.arraycopy(copy, rotation, result, 0, split)
            }

            // This writes the chars back to front, so "abc" becomes "cba".
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (true) {
                    var index = state.index
                    if (index >= length) {
                        break
                    }
                    reversed[index] = result[length - index - 1]
                    index++
                    state.index = index
                }
                result = reversed
            }

            // This subtracts the shift from every char code. With a shift of 3, 'e' becomes 'b'.
            if (shift > 0) {
                state.index = 0
                while (true) {
                    var index = state.index
                    if (index >= length) {
                        break
                    }
                    result[index] = result[index] - params[2]
                    index++
                    state.index = index
                }
            }

            // The result goes back through the caller's one-slot array, not as a return value.
            out[0] = String(result)
        }

        // Packs both values into one long and stores its converted form in the registry's map.
        @JvmStatic
        fun putReflectiveValue(low: Long, high: Long) {
            // high fills the upper 32 bits and low the lower ones. For example, low 5 and high 1
            // give 4294967301 (0x100000005). A low value with its upper bits set is XORed into
            // high's bits rather than replaced by them.
            val packed = low xor (high shl 32)
            // Reading a static field makes the JVM initialize StaticFieldHolder before the lookups
            // below run.
            StaticFieldHolder::class.java.getField("component5").get(null)

            // The decoded name selects a static method on java.lang.Long that takes a primitive
            // long. invoke boxes packed, and the method's return value becomes the value to store.
            val converted = rethrowCause {
                val nameOut = arrayOfNulls<Any>(1)
                decodeString("", true, intArrayOf(), nameOut)
                val name = nameOut[0] as String
                val method = Long::class.javaObjectType.getMethod(name, Long::class.java)
                method.isAccessible = true
                method.invoke(null, packed)
            }

            // INSTANCE is the static field a Kotlin object keeps its single instance in. getMethod
            // finds only public members, so component5 must be public on ValueRegistry.
            val registry = ValueRegistry::class.java.getField("INSTANCE").get(null)
            val map = rethrowCause {
                val method = ValueRegistry::class.java.getMethod("component5")
                method.isAccessible = true
                method.invoke(registry)
            }

            val keyOut = arrayOfNulls<Any>(1)
            decodeString("", true, intArrayOf(), keyOut)
            val key = keyOut[0] as String

            // The decoded name selects a two-argument Map method, which is invoked on the
            // registry's map with the decoded key and the converted value.
            rethrowCause {
                val nameOut = arrayOfNulls<Any>(1)
                decodeString("", false, intArrayOf(), nameOut)
                val name = nameOut[0] as String
                val method = Map::class.java.getMethod(name, Any::class.java, Any::class.java)
                method.isAccessible = true
                method.invoke(map, key, converted)
            }
        }
    }

    /**
     * The supplier implements () -> String, so Java callers see it as a Function0 whose invoke
     * returns the id.
     */
    private class AndroidIdSupplier constructor(private val seedInfo: SeedInfo) : () -> String {

        override fun invoke(): String = readAndroidId()

        /**
         * This reads Settings.Secure.ANDROID_ID through the owner's resolver. It is the only place
         * that resolver is used.
         */
        fun readAndroidId(): String =
            Settings.Secure.getString(seedInfo.contentResolver!!, Settings.Secure.ANDROID_ID)

        companion object {
            private var nameBytes: ByteArray? = null
            private var nameSeed = 0

            init {
                initStringKey()
            }

            private val keyChars: CharArray? = charArrayOf()
            // keyOffset is passed through a resolved int transform to produce keyMask, which
            // decodeString subtracts from every output char.
            private val keyOffset: Int = -1996121706
            // These flags pick which input decodeString reads. The byte branch is checked first,
            // and each branch returns as soon as it finishes.
            private val useCharInput: Boolean = true
            private val useByteInput: Boolean = true

            @JvmStatic
            fun initStringKey() {
                nameBytes = byteArrayOf()
                nameSeed = 95
            }

            // The output has 2 * lengthSeed + 1 bytes. Each byte after the first adds the next
            // table byte to the running value. With lengthSeed 0 it returns a single byte without
            // touching the table.
            private fun decodeName(positionSeed: Int, valueSeed: Int, lengthSeed: Byte): String {
                var value = valueSeed + 107
                val bytes = nameBytes
                var position = positionSeed + 4
                val size = lengthSeed * 2 + 1
                val out = ByteArray(size)
                var index = 0
                if (bytes == null) {
                    value = position + value
                }
                while (true) {
                    out[index] = value.toByte()
                    if (++index == size) {
                        return String(out, Charsets.ISO_8859_1)
                    }
                    position++
                    value = bytes!![position] + value
                }
            }

            // The result is built by reading one of three inputs (mask bytes, text chars or int
            // codes) from last to first, using each value as an index into the mapped key, and
            // subtracting keyMask.
            private fun decodeString(
                codes: IntArray?,
                offset: Int,
                text: String?,
                mask: String?,
                out: Array<Any?>
            ) {
                val maskBytes = mask?.toByteArray(Charsets.ISO_8859_1)
                val textChars = text?.toCharArray()
                val state = RangeState()
                var chars = keyChars
                val intType = Int::class.java

                // Each key char is first passed through a resolved transform
                if (chars != null) {
                    val mapped = CharArray(chars.size)
                    for (i in chars.indices) {
                        val source = chars[i]
                        mapped[i] = rethrowCause {
                            var method = MethodResolver.cachedMethod(-1231974710)
                            if (method == null) {
                                method = MethodResolver.createMethod(
                                    ((Process.getThreadPriority(0) + 20) shr 6) + 4455,
                                    ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 55064).toChar(),
                                    (ViewConfiguration.getTapTimeout() shr 16) + 52,
                                    1060459438,
                                    false,
                                    decodeName(-1, 0, 0),
                                    arrayOf<Class<*>>(intType)
                                )
                            }
                            (method as Method).invoke(null, source.code) as Char
                        }
                    }
                    chars = mapped
                }

                // keyMask is computed once per call and applied to every output char in whichever
                // branch runs.
                val keyMask = rethrowCause {
                    var method = MethodResolver.cachedMethod(910422024)
                    if (method == null) {
                        val first = ExpandableListView.getPackedPositionForChild(0, 0).sign + 6409
                        val second = (Color.red(0) + 41548).toChar()
                        val third = 51 - View.resolveSize(0, 0)
                        val nameLength = nameBytes!!.size.toByte()
                        method = MethodResolver.createMethod(
                            first,
                            second,
                            third,
                            -1075368596,
                            false,
                            decodeName(-1, nameLength.toInt(), (nameLength - 4).toByte()),
                            arrayOf<Class<*>>(intType)
                        )
                    }
                    (method as Method).invoke(null, keyOffset) as Int
                }

                if (useByteInput) {
                    // mask must be non-null here, because the !! throws NullPointerException
                    // otherwise.
                    state.length = maskBytes!!.size
                    val result = CharArray(state.length)
                    state.index = 0
                    while (true) {
                        val index = state.index
                        var end = state.length
                        if (index >= end) {
                            out[0] = String(result)
                            return
                        }
                        // The input is read back to front and offset is added to get the key
                        // index. For example, with mask bytes [2, 5] and offset 1, output 0 comes
                        // from key char 6 and output 1 from key char 3.
                        end--
                        result[index] = (chars!![maskBytes[end - index] + offset].code - keyMask).toChar()

                        // Advances the cursor
                        rethrowCause {
                            // The loop relies on this resolved call to move state.index forward.
                            // Nothing in the loop body changes it.
                            var method = MethodResolver.cachedMethod(1050500938)
                            if (method == null) {
                                method = MethodResolver.createMethod(
                                    ExpandableListView.getPackedPositionForGroup(0).sign + 6511,
                                    (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                                    (ViewConfiguration.getScrollBarSize() shr 8) + 52,
                                    -1220967890,
                                    false,
                                    decodeName(-1, 1, 0),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, state, state)
                        }
                    }
                }

                if (useCharInput) {
                    // This branch subtracts offset from each char's code, where the byte branch
                    // adds it, so the same offset points in opposite directions in the two
                    // branches.
                    state.length = textChars!!.size
                    val result = CharArray(state.length)
                    state.index = 0
                    while (true) {
                        val index = state.index
                        var end = state.length
                        if (index >= end) {
                            out[0] = String(result)
                            return
                        }
                        end--
                        result[index] = (chars!![textChars[end - index].code - offset].code - keyMask).toChar()

                        // Advances the cursor
                        rethrowCause {
                            var method = MethodResolver.cachedMethod(1050500938)
                            if (method == null) {
                                method = MethodResolver.createMethod(
                                    ImageFormat.getBitsPerPixel(0) + 6512,
                                    (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                                    53 - ViewConfiguration.getZoomControlsTimeout().sign,
                                    -1220967890,
                                    false,
                                    decodeName(-1, 1, 0),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, state, state)
                        }
                    }
                }

                // The codes branch moves its own cursor directly, with no resolved call. Like the
                // char branch, it subtracts offset.
                state.length = codes!!.size
                val result = CharArray(state.length)
                state.index = 0
                while (true) {
                    var index = state.index
                    var end = state.length
                    if (index >= end) {
                        break
                    }
                    end--
                    result[index] = (chars!![codes[end - index] - offset].code - keyMask).toChar()
                    index++
                    state.index = index
                }
                out[0] = String(result)
            }

            // Packs both values into one long and stores its converted form in the registry's map.
            @JvmStatic
            fun putReflectiveValue(low: Long, high: Long) {
                // This uses the same pack-and-store flow as the outer companion. Here the method
                // and map names come from the offset-based decodeString, and the offsets are
                // computed at the call site.
                val packed = low xor (high shl 32)
                StaticFieldHolder::class.java.getField("component5").get(null)

                val converted = rethrowCause {
                    // The offset comes from a runtime call and is passed as offset. The mask
                    // argument is set and both other inputs are null, so only the byte branch can
                    // read them.
                    val offset = 126 - MotionEvent.axisFromString("")
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeString(null, offset, null, "", nameOut)
                    val name = nameOut[0] as String
                    val method = Long::class.javaObjectType.getMethod(name, Long::class.java)
                    method.isAccessible = true
                    method.invoke(null, packed)
                }

                val registry = ValueRegistry::class.java.getField("INSTANCE").get(null)
                val map = rethrowCause {
                    val method = ValueRegistry::class.java.getMethod("component5")
                    method.isAccessible = true
                    method.invoke(registry)
                }

                // The key's offset is derived from the device's maximum fling velocity shifted
                // right by 16, plus 127.
                val keyOffsetValue = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 127
                val keyOut = arrayOfNulls<Any>(1)
                decodeString(null, keyOffsetValue, null, "", keyOut)
                val key = keyOut[0] as String

                rethrowCause {
                    // The offset for the Map method name comes from a TextUtils.indexOf call plus
                    // 128.
                    val offset = TextUtils.indexOf("", '0', 0) + 128
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeString(null, offset, null, "", nameOut)
                    val name = nameOut[0] as String
                    val method = Map::class.java.getMethod(name, Any::class.java, Any::class.java)
                    method.isAccessible = true
                    method.invoke(map, key, converted)
                }
            }
        }
    }
}

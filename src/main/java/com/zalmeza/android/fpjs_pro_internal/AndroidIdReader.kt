/*
 * Reads the device's android_id by querying a settings content provider and returning the numeric
 * value as a hexadecimal string. The query runs inside a lambda that is passed to a static method
 * looked up through MethodRegistry, and that method's result is mapped back to a string. The
 * companion packs two longs into one and stores the boxed value in a map held by ValueStore, using
 * method names and a key produced by the private decoders. decodeString decrypts two characters
 * per block with reflectively resolved round methods, and decodeName builds single names from a
 * byte table.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.ContentResolver
import android.graphics.Color
import android.net.Uri
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import kotlin.math.sign
import unnamed.FailureResult2

/**
 * The resolver may be null, in which case the query returns null rather than failing.
 */
class AndroidIdReader(private val resolver: ContentResolver?) {

    // Runs the query through a reflectively resolved wrapper; a failed result yields an empty string.
    fun getAndroidId(): String? {
        // The query is deferred in a lambda so the resolved wrapper decides when and whether it
        // runs.
        val query: () -> String? = { queryAndroidId() }
        val result = try {
            // A method already cached under the id is used first; resolve is called only when find
            // returns null.
            val wrapper = (MethodRegistry.find(-308176489) ?: MethodRegistry.resolve(
                1526 - Color.alpha(0),
                (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                50 - TextUtils.indexOf("", '0', 0),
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
            )) as Method
            // The method is invoked statically with a null receiver; the lambda is the fourth of
            // the six arguments, matching the Function0 slot in the parameter list.
            wrapper.invoke(null, 0L, false, false, query, 7, null)
        } catch (e: Throwable) {
            // Exceptions thrown inside the reflective call arrive wrapped, so the cause is
            // rethrown; a failed cast has no cause and is rethrown as is.
            throw e.cause ?: e
        }
        // A FailureResult2 from the wrapper maps to an empty string, while any other result,
        // including null, is cast to String?.
        return if (result is FailureResult2) "" else result as String?
    }

    private fun queryAndroidId(): String? {
        // The selection is null, so the single selection argument names the setting to look up.
        val uri = Uri.parse(ProviderUris.settingsUri())
        val selectionArgs = arrayOf("android_id")
        return try {
            val resolver = resolver ?: return null
            // A null cursor is treated the same as a missing resolver and yields null.
            val cursor = resolver.query(uri, null, null, selectionArgs, null) ?: return null
            var androidId: String? = null
            // Only the first row is used, and it must have at least two columns because the value
            // is read from index 1.
            if (cursor.moveToFirst() && cursor.columnCount >= 2) {
                try {
                    // The value is parsed as a signed decimal long; text that is not a number
                    // throws NumberFormatException, the cursor is closed and the result stays
                    // null.
                    val id = java.lang.Long.parseLong(cursor.getString(1))
                    // toHexString uses the unsigned two's-complement form, so 255 becomes "ff" and
                    // -1 becomes "ffffffffffffffff".
                    androidId = java.lang.Long.toHexString(id)
                    cursor.close()
                } catch (e: NumberFormatException) {
                    cursor.close()
                }
            } else {
                cursor.close()
            }
            androidId
        } catch (e: Exception) {
            // Any other exception from the query or the cursor turns into a null result.
            null
        }
    }

    companion object {
        private const val key0 = '\u3651'
        private const val key1 = '\u7b46'
        private const val key2 = '\uff98'
        private const val key3 = '\ued88'

        private val nameBytes = byteArrayOf()

        // Packs both values into one long and stores it in the shared value map.
        @JvmStatic
        fun storeReflectively(id: Long, value: Long) {
            // value is shifted into the upper 32 bits and XORed with id; for id 5 and value 1 this
            // gives 4294967296 xor 5 = 4294967301. A negative id also flips upper bits, because
            // its sign extends.
            val combined = id xor (value shl 32)
            ClassPreloader::class.java.getField("component5").get(null)
            val boxed = try {
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                // The fraction's sign (-1, 0 or 1) plus 7 becomes the length passed to the decoder
                // for the converter's name.
                val nameLength = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 7
                // The converter is a static method on java.lang.Long taking one long, and its
                // boxed result is what gets stored.
                val converter = java.lang.Long::class.java.getMethod(decodeString("", nameLength), Long::class.java)
                converter.isAccessible = true
                converter.invoke(null, combined)
            } catch (reflectException: Throwable) {
                throw reflectException.cause ?: reflectException
            }
            // The store is read from the static INSTANCE field, and its component5 getter returns
            // the map that receives the entry.
            val store = ValueStore::class.java.getField("INSTANCE").get(null)
            val values = try {
                val getter = ValueStore::class.java.getMethod("component5")
                getter.isAccessible = true
                getter.invoke(store)
            } catch (reflectException: Throwable) {
                throw reflectException.cause ?: reflectException
            }
            // The key length is 4 minus the sign of the elapsed-time counter.
            val key = decodeString("", 4 - SystemClock.elapsedRealtimeNanos().sign)
            try {
                // The map method is looked up on MutableMap with two Object parameters and invoked
                // with the decoded key and the boxed long.
                val mapMethod = MutableMap::class.java.getMethod(
                    decodeString("", (ViewConfiguration.getTapTimeout() shr 16) + 3),
                    Any::class.java,
                    Any::class.java
                )
                mapMethod.isAccessible = true
                mapMethod.invoke(values, key, boxed)
            } catch (reflectException: Throwable) {
                throw reflectException.cause ?: reflectException
            }
        }

        // Builds a method name from the embedded byte table.
        private fun decodeName(offset: Byte, start: Short, size: Short): String {
            var index = offset * 3 + 4
            // The first output byte is start*2+65, and each following byte is the previous one
            // minus the next table byte, starting at offset*3+4.
            var value = start * 2 + 65
            val doubled = size * 2
            val source = nameBytes
            // The output holds 1 - 2*size bytes, so the loop returns once position equals -2*size.
            // With size 0 it writes one byte and never reads the table, and with size -1 it writes
            // three.
            val out = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position = 0
            while (true) {
                out[position] = value.toByte()
                if (position == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                position++
                value = -source[index] + value
                index++
            }
        }

        // Decrypts an obfuscated string in two-character blocks; each round runs through reflectively resolved methods.
        private fun decodeString(encoded: String, length: Int): String {
            val source = encoded.toCharArray()
            val cursor = CipherCursor()
            val result = CharArray(source.size)
            cursor.position = 0
            val block = CharArray(2)
            // The cursor position starts at 0 and only the advance call moves it, so the loop ends
            // only if that call moves the position forward.
            while (cursor.position < source.size) {
                val start = cursor.position
                block[0] = source[start]
                // Reading start+1 needs an even-length input.
                block[1] = source[start + 1]
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds.
                var sum = 58224
                try {
                    for (round in 0 until 16) {
                        val low = block[1]
                        val high = block[0]
                        // Each half is mixed from the other half's value plus sum, the value
                        // shifted left 4, and the low 16 bits of a key character XORed with the
                        // long constant.
                        val firstMix = (high.code + sum) xor
                            ((high.code shl 4) + (key0.code.toLong() xor 0x5c9116dfb7e189acL).toInt().toChar().code)
                        val firstRound = (MethodRegistry.find(13315690) ?: MethodRegistry.resolve(
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 5633,
                            (Process.myTid() shr 22).toChar(),
                            (ViewConfiguration.getEdgeSlop() shr 16) + 52,
                            -1989151986,
                            false,
                            decodeName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                        )) as Method
                        // The first round updates the second character from its old value, the
                        // mix, the first character shifted right 5 and key1.
                        block[1] = firstRound.invoke(null, low.code, firstMix, high.code ushr 5, key1.code) as Char
                        val updated = block[1]
                        val secondMix = (updated.code + sum) xor
                            ((updated.code shl 4) + (key2.code.toLong() xor 0x5c9116dfb7e189acL).toInt().toChar().code)
                        val secondRound = (MethodRegistry.find(13315690) ?: MethodRegistry.resolve(
                            Gravity.getAbsoluteGravity(0, 0) + 5633,
                            (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                            52 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                            -1989151986,
                            false,
                            decodeName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                        )) as Method
                        // The second round reuses the method resolved under the same id and
                        // updates the first character from the newly written second character with
                        // key3. Both rounds read the old first character captured before the round
                        // started.
                        block[0] = secondRound.invoke(null, high.code, secondMix, updated.code ushr 5, key3.code) as Char
                        sum -= 40503
                    }
                    val position = cursor.position
                    result[position] = block[0]
                    result[position + 1] = block[1]
                    // The decrypted pair is written at the current position before the cursor is
                    // advanced.
                    val advance = (MethodRegistry.find(1265007788) ?: MethodRegistry.resolve(
                        View.getDefaultSize(0, 0) + 2041,
                        (9856 - KeyEvent.getDeadChar(0, 0)).toChar(),
                        (Process.myTid() shr 22) + 51,
                        -1027431992,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )) as Method
                    advance.invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result is cut to the requested length, so the input may be longer than the
            // returned string.
            return String(result, 0, length)
        }
    }
}

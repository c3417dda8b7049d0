/*
 * Error type whose companion decodes strings and calls methods found by reflection. invoke packs
 * two longs into one and passes it to a static java.lang.Long method whose name comes from
 * decrypt. It then takes a receiver from ah.INSTANCE.component5 and calls a two-argument Map
 * method on it with a decoded key and the converted value. decrypt builds text from a char array
 * supplied by cs, transforming each char after the first four through a method resolved by rV4669.
 * buildName supplies the names rV4669 needs when its lookup by number misses.
 */
package com.zalmeza.android.fpjs_pro

import android.os.Process
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.zalmeza.android.fpjs_pro_internal.af
import com.zalmeza.android.fpjs_pro_internal.ah
import com.zalmeza.android.fpjs_pro_internal.cs
import com.zalmeza.android.fpjs_pro_internal.rV4669
import java.lang.reflect.Method
import kotlin.math.sign

internal class TooManyRequest(requestId: String, errorDescription: String?): Error(requestId, errorDescription)
{
    companion object
    {
        // Set to an empty array by the companion init, so buildName never sees null once the class
        // is loaded.
        private var cipherTable: ByteArray? = null
        private var cipherBase = 0
        private var decryptState = 0
        private var decryptSeed = 1
        private var invokeSeed = 0
        private var invokeState = 1
        private var cipherKey = 7110693954367596298L

        init
        {
            initCipherTable()
        }

        // Builds a short name from the table, one byte per character
        private fun buildName(start: Int, length: Short, base: Int): String
        {
            val twice = length * 2
            val table = cipherTable
            var pos = 3 - start * 3
            var value = 106 - base * 3
            // With length 0, last is 0 and out holds one byte; the loop writes value at index 0
            // and returns at once, so the table is never indexed. Both calls in decrypt pass
            // length 0, with base 0 giving value 106 and base 1 giving 103.
            val out = ByteArray(1 - twice)
            val last = 0 - twice
            var index = -1
            if (table == null)
            {
                value += -last
            }
            while (true)
            {
                index++
                out[index] = value.toByte()
                if (index == last)
                {
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                pos++
                value += -table!![pos]
            }
        }

        // Decodes the given text and stores the result in result[0]
        private fun decrypt(encoded: String?, offset: Int, result: Array<Any?>)
        {
            // decryptSeed starts at 1, so seed is 122 and even. Later decryptSeed becomes (even
            // state + 51) % 128, which is odd, and adding 121 makes seed even again, so the throw
            // below is not reached from these starting values.
            val seed = decryptSeed + 121
            decryptState = seed % 128
            if (seed % 2 != 0)
            {
                throw NullPointerException()
            }
            val chars = encoded?.toCharArray()
            val state = cs()
            // The result is a char array whose first four entries serve as a repeating xor partner
            // for the chars after them.
            val decoded = cs.setPivotYN16904(cipherKey xor 0x5b17abb07fcc13f1L, chars, offset)
            state.setPivotYN16904 = 4
            // The index is read from state.setPivotYN16904 on every pass and is not advanced in
            // this method, so ending the loop depends on the reflected call that receives state.
            while (true)
            {
                val index = state.setPivotYN16904
                if (index >= decoded.size)
                {
                    break
                }
                val position = index - 4
                state.component5 = position
                // Index 5 pairs with decoded[1] and index 8 pairs with decoded[0].
                val mixed = (decoded[index].code xor decoded[index % 4].code).toLong()
                val step = position.toLong()
                val key = cipherKey
                // Method.invoke wraps failures in InvocationTargetException, so rethrowing the
                // cause surfaces the invoked method's own exception.
                val charValue = try
                {
                    val args = arrayOf<Any?>(mixed, step, key)
                    // Looks the method up by number first; only on a miss is it resolved from the
                    // descriptor built below, whose three long parameter types match args.
                    var method = rV4669.vD14832N6715(2121983094)
                    if (method == null)
                    {
                        val id = (ViewConfiguration.getTouchSlop() shr 8) + 6098
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        val tag = (18861 - elapsedCpuTime.sign).toChar()
                        val count = 52 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                        val name = buildName(0, 0, 0)
                        val types = arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                        method = rV4669.vD14832N6715(id, tag, count, -136431342, false, name, types)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) { throw e.cause ?: e }
                decoded[index] = charValue
                try
                {
                    val args = arrayOf<Any?>(state, state)
                    var method = rV4669.vD14832N6715(-1616588279)
                    if (method == null)
                    {
                        val id = View.MeasureSpec.getMode(0) + 3265
                        val tag = TextUtils.getOffsetAfter("", 0).toChar()
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        method = rV4669.vD14832N6715(id, tag,
                            52 - packedPositionForGroup.sign,
                            369102701, false, buildName(0, 0, 1), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) { throw e.cause ?: e }
                // Recomputed from the decryptState set at entry, so it holds the same value on
                // every pass of one call.
                decryptSeed = (decryptState + 51) % 128
            }
            // Drops the four key chars, so a decoded array of exactly four chars yields an empty
            // string.
            result[0] = String(decoded, 4, decoded.size - 4)
        }

        @JvmStatic
        fun initCipherTable()
        {
            cipherTable = byteArrayOf()
            cipherBase = 56
        }

        @JvmStatic
        fun invoke(x: Long, y: Long)
        {
            // invokeSeed never changes in this class, so invokeState is 43 here and 111 on exit.
            invokeState = (invokeSeed + 43) % 128
            // Places y in the upper 32 bits over x, so x = 5 and y = 1 give 0x1_0000_0005; any
            // high bits of x are xored with y rather than overwritten.
            val combined = x xor (y shl 32)
            // Read only for its side effect on class af
            af::class.java.getField("component5").get(null)
            val converted = try
            {
                val args = arrayOf<Any?>(combined)
                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                val nameOut = arrayOfNulls<Any>(1)
                decrypt("", -packedPositionForChild.sign, nameOut)
                val name = nameOut[0] as String
                // Invoked with a null receiver, so the named method must be static and take one
                // long.
                val method = Long::class.javaObjectType.getMethod(name, Long::class.java)
                method.isAccessible = true
                method.invoke(null, *args)
            } catch (e: Throwable) { throw e.cause ?: e }
            // Read through the INSTANCE field of a Kotlin object, and its component5 result
            // becomes the receiver of the Map call.
            val instance = ah::class.java.getField("INSTANCE").get(null)
            val target = try
            {
                val method = ah::class.java.getMethod("component5")
                method.isAccessible = true
                method.invoke(instance)
            } catch (e: Throwable) { throw e.cause ?: e }
            val keyOut = arrayOfNulls<Any>(1)
            decrypt("", -MotionEvent.axisFromString(""), keyOut)
            val key = keyOut[0] as String
            try
            {
                val args = arrayOf<Any?>(key, converted)
                val nameOut = arrayOfNulls<Any>(1)
                decrypt("", View.MeasureSpec.makeMeasureSpec(0, 0) + 1, nameOut)
                val name = nameOut[0] as String
                // Resolved on the Map interface with two Object parameters, so target must
                // implement Map or Method.invoke throws IllegalArgumentException.
                val method = Map::class.java.getMethod(name, Any::class.java, Any::class.java)
                method.isAccessible = true
                method.invoke(target, *args)
            } catch (e: Throwable) { throw e.cause ?: e }
            // seed is 111 and odd, so the throw is skipped while invokeSeed stays 0.
            val seed = invokeSeed + 111
            invokeState = seed % 128
            if (seed % 2 == 0)
            {
                throw NullPointerException()
            }
        }
    }
}

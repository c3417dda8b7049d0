/*
 * Runs a staged device probe that returns a four-slot result, and also holds string-decoding
 * helpers and a range-bucket hash. probeDevice first calls two reflectively named boolean methods,
 * then reads a reflectively resolved long value, then compares the first lines of up to three
 * files against decoded expected texts. It returns as soon as a stage sets a tag that differs from
 * the input code. Each tag is code xor a distinct mask (1, 2, 0xA, 0x14) or code itself, so
 * comparing slot 0 with slot 2 tells which stage fired. Every hash slot is a salted value passed
 * through a 13/17/5 xorshift. hashBucket maps a string into an IntRange through a digest and
 * bucketSize, then passes that task through a reflectively resolved method.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import unnamed.ErrorReporter2
import unnamed.HashCombiner
import unnamed.TextCharsets
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.Reader
import java.lang.reflect.Method
import java.security.MessageDigest
import kotlin.ranges.IntRange

/**
 * All tables, counters and pivot values are fields of this single object, so every caller in the
 * process shares them.
 */
object DeviceProbe {
    /**
     * Byte table read by decodeStringA, where each byte is a step subtracted from the running char
     * value; initTableA assigns it during init.
     */
    private var tableA: ByteArray? = null
    private var tableOffsetA: Int = 0
    private var tableB: ByteArray? = null
    private var tableOffsetB: Int = 0
    /**
     * decryptString advances these counters by adding a constant and reducing modulo 128, so both
     * stay in 0..127.
     */
    private var decodeCounterA: Int = 0
    private var decodeCounterB: Int = 0
    /**
     * Pivot values are only updated from each other. Every update form used here, such as (s xor
     * k) + ((s and k) shl 1), ((s or k) shl 1) - (s xor k) or (s and k) + (s or k), equals s + k,
     * so each step is s + k mod 128 and the pair stays in 0..127. They never feed a returned tag
     * or hash.
     */
    private var pivotState: Int = 0
    private var pivotStateNext: Int = 0
    /**
     * Seed for decryptString. Xored with a fixed constant, it keys DecodeCursor.expand; unchanged,
     * it goes to the per-char method as the third argument.
     */
    private var seedConstant: Long = 0L

    /**
     * Runs once on first access to the object, so every public entry point sees the tables,
     * counters and seed already set.
     */
    init {
        initTableB()
        decodeCounterA = 0
        decodeCounterB = 1
        initTableA()
        pivotState = 0
        pivotStateNext = 1
        seedConstant = 7894868300840880117L
    }

    // Builds a string from tableB, one byte per char.
    private fun decodeStringB(offset: Int, shift: Short, length: Int): String {
        // The output has length*4 + 1 bytes. The first byte is 106 - shift*3, and each later byte
        // is the previous one minus the table byte at index, which starts at 4 - offset*2.
        val size = length * 4
        var value = 106 - shift * 3
        var index = 4 - offset * 2
        val table = tableB
        val bytes = ByteArray(size + 1)
        var position: Int
        // When no table is loaded, the start value and index are adjusted instead; position still
        // begins at 0.
        if (table == null) {
            value = -value + size
            index++
            position = 0
        } else {
            position = 0
        }
        while (true) {
            bytes[position] = value.toByte()
            // With length 0 the size is 0, so the loop returns right after writing the first byte
            // and never reads the table.
            if (position == size) {
                // Each byte is masked to 0..255 before becoming a char, so negative bytes map to
                // chars 128..255 instead of being sign-extended.
                return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
            }
            position++
            value = -table!![index] + value
            index++
        }
    }

    /**
     * Result layout: [0] tag IntArray, [1] read line or null, [2] the given code, [3] hash IntArray.
     */
    @JvmStatic
    fun probeDevice(code: Int, salt: Int): Array<Any?> {
        pivotStateNext = (pivotState + 53) % 128
        var probed: Array<Any?>? = null
        try {
            // Both method names are decoded up front, with keys computed from platform calls
            // rather than literals.
            val names = arrayOfNulls<String>(2)
            val firstOut = arrayOfNulls<Any>(1)
            decryptString("", -2 - (-ImageFormat.getBitsPerPixel(0)).inv(), firstOut)
            names[0] = firstOut[0] as String?
            val secondOut = arrayOfNulls<Any>(1)
            decryptString("", TextUtils.indexOf("", "", 0), secondOut)
            names[1] = secondOut[0] as String?
            var index = 0
            // Tries each decoded name in turn; the first method that returns true ends the loop
            // with a flagged result.
            while (true) {
                // Both names returned false, so this builds the unflagged result; its tag equals
                // code, which lets the next stage run.
                if (index >= 2) {
                    val result = arrayOfNulls<Any>(4)
                    val tagOut = IntArray(1)
                    result[0] = tagOut
                    val codeOut = IntArray(1)
                    result[2] = codeOut
                    val hashOut = IntArray(1)
                    result[3] = hashOut
                    codeOut[0] = code
                    tagOut[0] = code
                    result[1] = null
                    // The key and the products below are built from code alone, so for a given
                    // code the hash input is fixed and only salt is added in.
                    val key = ((0x2ae8c4ab or code).inv() or 0x671b884a) * 70 + ((0x6ffbcceb or code).inv() * 70 +
                            (((0x4df34ce1 or code).inv() or 0x2208800a) * -140 - 470101304))
                    val keyClear = ((-1 xor key) or key).inv()
                    val notKey = key.inv()
                    val codeClear = ((notKey xor code) or (notKey and code)).inv()
                    val scaled = ((keyClear xor codeClear) or (keyClear and codeClear)) * -476 + key * -475
                    val part = -(-((key.inv() or code).inv() * 952))
                    val notCode = code.inv()
                    val mixed = salt - (-(-(((notCode and notKey) or (notKey xor notCode)).inv() * 476 +
                            ((scaled and part) + (part or scaled))))).inv() - 1
                    // Xorshift on 32 bits: x ^= x shl 13, then x ^= x ushr 17, then x ^= x shl 5,
                    // with xor written as (a or b) and (a and b).inv(). For mixed = 1: 1 xor 8192
                    // = 8193; 8193 ushr 17 = 0, which leaves 8193; 8193 xor 262176 = 270369.
                    val left13 = mixed shl 13
                    val afterLeft13 = (mixed or left13) and (mixed and left13).inv()
                    val right17 = afterLeft13 ushr 17
                    val afterRight17 = (afterLeft13.inv() and right17) or (right17.inv() and afterLeft13)
                    hashOut[0] = afterRight17 xor (afterRight17 shl 5)
                    probed = result
                    break
                }
                pivotState = (pivotStateNext + 97) % 128
                val name = names[index]
                val classOut = arrayOfNulls<Any>(1)
                // The class name is decoded again on every pass, with the same key each time.
                decryptString("", ViewConfiguration.getWindowTouchSlop() shr 8, classOut)
                val probeClass = Class.forName(classOut[0] as String)
                // getMethod finds a public method with no parameters, and a static method ignores
                // the receiver argument. A missing class or method, or a non-Boolean return,
                // throws; the catch below turns that into the fallback result.
                val flagged = probeClass.getMethod(name).invoke(probeClass) as Boolean
                if (flagged) {
                    val state = pivotStateNext
                    pivotState = ((state xor 0x3b) + ((state and 0x3b) shl 1)) % 128
                    // (code and 1).inv() and (code or 1) is code xor 1, which flips the lowest
                    // bit: code 5 gives tag 4.
                    val tag = (code and 1).inv() and (code or 1)
                    val result = arrayOfNulls<Any>(4)
                    val tagOut = IntArray(1)
                    result[0] = tagOut
                    val codeOut = IntArray(1)
                    result[2] = codeOut
                    val hashOut = IntArray(1)
                    result[3] = hashOut
                    codeOut[0] = code
                    tagOut[0] = tag
                    result[1] = null
                    val notCode = code.inv()
                    val key = ((notCode or 0xfbe77eff.toInt()).inv() or 0x2036c40) * 241 +
                            (((0xc2876cd9.toInt() or notCode).inv() or 0x39601226) * -241 - 1760280814)
                    val scaled = key * 185 - 2928
                    val codeInverted = code.inv()
                    val low = -(-((((codeInverted xor key) or (codeInverted and key)).inv() or
                            ((0xffffffef.toInt() xor key) or (0x10.inv() and key)).inv()) * 184))
                    val notKey = key.inv()
                    val keyClear = ((notKey and 0x10) or (notKey xor 0x10)).inv()
                    val acc = ((keyClear and code) or (code xor keyClear)) * -184 + ((scaled and low) + (scaled or low))
                    val high = -(-(((0xffffffef.toInt() xor codeInverted) or (0x10.inv() and codeInverted)).inv() * 184))
                    // salt - (-(-X)).inv() - 1 reduces to salt + X, because x.inv() is -x - 1;
                    // here X is acc + high.
                    val mixed = salt - (-(-((acc and high) + (acc or high)))).inv() - 1
                    val left13 = mixed shl 13
                    val afterLeft13 = (mixed or left13) and (mixed and left13).inv()
                    val right17 = afterLeft13 ushr 17
                    val afterRight17 = (afterLeft13.inv() and right17) or (right17.inv() and afterLeft13)
                    val left5 = afterRight17 shl 5
                    // Final xorshift step, with xor written as (a.inv() and b) or (b.inv() and a).
                    hashOut[0] = (afterRight17.inv() and left5) or (left5.inv() and afterRight17)
                    probed = result
                    break
                }
                index++
                val state = pivotState
                pivotStateNext = ((state xor 0x7d) + ((state and 0x7d) shl 1)) % 128
            }
        } catch (e: Exception) {
            // Falls back to the memory-based result below.
        }
        // Reached only when the name loop threw before building a result, which leaves probed
        // null.
        val first = probed ?: run {
            // The tag is code xor 2, so code 5 gives 7. This always differs from code, so the
            // check below returns this result at once.
            val tag = (code and 2.inv()) or (code.inv() and 2)
            val result = arrayOfNulls<Any>(4)
            val tagOut = IntArray(1)
            result[0] = tagOut
            val codeOut = IntArray(1)
            result[2] = codeOut
            result[3] = IntArray(1)
            codeOut[0] = code
            tagOut[0] = tag
            result[1] = null
            // The free heap size is truncated to Int, so only its low 32 bits enter the key.
            val freeMemory = Runtime.getRuntime().freeMemory().toInt()
            val notFree = freeMemory.inv()
            val key = (notFree or 0xfc9d42a3.toInt()).inv() * 184 +
                    ((freeMemory or 0x74194020) * -184 + (((0x75795430 or notFree).inv() or 0x202a94c) * 184 + 2031647212))
            // ((key or 0x10) shl 1) - (key xor 0x10) equals key + 16, so mixed is salt + key + 16;
            // with salt 3 and key 1 it is 20.
            val mixed = salt - (((key or 0x10) shl 1) - (key xor 0x10)).inv() - 1
            val left13 = mixed shl 13
            val afterLeft13 = (mixed.inv() and left13) or (left13.inv() and mixed)
            val right17 = afterLeft13 ushr 17
            val afterRight17 = (afterLeft13.inv() and right17) or (right17.inv() and afterLeft13)
            val left5 = afterRight17 shl 5
            (result[3] as IntArray)[0] = (afterRight17 or left5) and (afterRight17 and left5).inv()
            result
        }
        // A stage-one result whose tag differs from code is returned as is; only the unflagged
        // result lets later stages run.
        if (code != (first[0] as IntArray)[0]) {
            return first
        }

        val longValue: Long
        try {
            // The long-returning method is looked up by a numeric id. When the lookup yields null,
            // it is resolved from a computed id, a marker char, a length, a second id and a
            // decoded name, with no parameter types.
            var method: Any? = MethodCache.lookup(1793141623)
            if (method == null) {
                val id = MotionEvent.axisFromString("") + 6358
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val marker = ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toChar()
                val length = 51 - (Process.myTid() shr 22)
                val nameOut = arrayOfNulls<Any>(1)
                decodeStringA(-1, 0.toShort(), 0, nameOut)
                method = MethodCache.resolve(id, marker, length, -481954285, false, nameOut[0] as String?, arrayOf<Class<*>>())
            }
            // invoke(null) needs a static method. The Object result is cast to Long, so any other
            // type throws here, and no fallback catches it.
            longValue = (method as Method).invoke(null) as Long
        } catch (e: Throwable) {
            // Reflection wraps the callee's exception, so rethrowing the cause hands callers the
            // original exception type; an exception with no cause is rethrown unchanged. Unlike
            // stage one, a failure here leaves probeDevice.
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
        val seed = HashCombiner.nextSeed()
        val notValue = longValue.inv()
        val seedLong = seed.toLong()
        val notSeed = seedLong.inv()
        val masked = (notValue or 0x6fa17bbL).inv()
        // combine receives the long value folded with the seed from HashCombiner.nextSeed and
        // fixed constants; its 64-bit result is split into high and low words below.
        val combined = HashCombiner.combine(
            464L,
            masked or (0x6fa17bbL or seedLong).inv(),
            -464L * ((0x6fa17bbL.inv() or seedLong) or notValue) +
                    ((((notValue or notSeed).inv() or masked) or (notSeed or 0x6fa17bbL).inv()) * 464L +
                            (-463L * longValue + 54429817515L)),
            -365064932L,
        )
        val pidMask = Process.myPid().inv() or 0x42033a00
        // Each half is masked by a value built from the process id or from code, so which bits
        // survive depends on both.
        val high = (combined shr 32).toInt() and ((pidMask.inv() or 0x2031a00) * 495 + (pidMask * 495 + 1907036569))
        val notCode = code.inv()
        val low = combined.toInt() and (((0x7529bf0e or notCode).inv() or 0x24041) * 560 +
                ((0xbfffebf7.toInt() or code).inv() * -560 + ((0x352beb47 or notCode).inv() * -560 - 1516966491)))
        val second: Array<Any?>
        // (high and low) or (high xor low) equals high or low, so this branch runs only when that
        // OR is exactly 1, for example high 1 and low 0.
        if (((high and low) or (high xor low)) == 1) {
            val state = pivotState
            pivotStateNext = (((state or 0x31) shl 1) - (state xor 0x31)) % 128
            second = arrayOfNulls(4)
            val tagOut = IntArray(1)
            second[0] = tagOut
            val codeOut = IntArray(1)
            second[2] = codeOut
            second[3] = IntArray(1)
            codeOut[0] = code
            // The tag is code xor 0xA, so code 5 gives 15.
            tagOut[0] = (code and 0xa.inv()) or (notCode and 0xa)
            second[1] = null
            // The max heap size, truncated to Int, is the input to the key.
            val maxMemory = Runtime.getRuntime().maxMemory().toInt()
            val key = (maxMemory.inv() or 0xcbe5f6ff.toInt()).inv() * 501 +
                    (((0xcbe5f6ff.toInt() or maxMemory).inv() or 0x4280008c) * 501 + 1567056528)
            // The sample enters the sum, so this hash depends on what ValueSource.read returns at
            // this point.
            val sample = ValueSource.read()
            val shifted = -21361 - (key * -667).inv()
            val sampleBits = (sample xor 0x10) or (sample and 0x10)
            val part = -(-((sampleBits.inv() or key.inv()) * -668))
            val notKey = key.inv()
            val rest = (notKey or sample).inv()
            val sum = ((notKey and sampleBits) or (sampleBits xor notKey)) * 668 +
                    (((rest and 0x10) or (rest xor 0x10)) * 1336 + ((shifted and part) + (part or shifted)))
            // (a and b) + (a or b) equals a + b, so mixed is salt + sum.
            val mixed = (salt and sum) + (sum or salt)
            val left13 = mixed shl 13
            val afterLeft13 = (left13 and mixed.inv()) or (left13.inv() and mixed)
            val afterRight17 = afterLeft13 xor (afterLeft13 ushr 17)
            val left5 = afterRight17 shl 5
            (second[3] as IntArray)[0] = (afterRight17 or left5) and (afterRight17 and left5).inv()
            pivotState = (pivotStateNext + 77) % 128
        } else {
            second = arrayOfNulls(4)
            val tagOut = IntArray(1)
            second[0] = tagOut
            val codeOut = IntArray(1)
            second[2] = codeOut
            second[3] = IntArray(1)
            codeOut[0] = code
            // Unflagged: the tag equals code, so the probe goes on to the file checks.
            tagOut[0] = code
            second[1] = null
            val key = (notCode or 0x1870e461).inv() * 886 + ((0x1870e461 or (0x606b2d2b or notCode).inv()) * -1772 +
                    ((((0x9f94d2d4.toInt() or code).inv() or 0x602421) or (0x787bed6b or notCode).inv()) * 886 - 212169178))
            val sample = ValueSource.read()
            val sampleMask = ((-1 xor sample) or sample).inv()
            val scaled = ((sampleMask and key) or (key xor sampleMask)) * -470 + (key * -235 + key * 471)
            // key.inv().inv() is key itself.
            val keyCopy = key.inv().inv()
            val rest = ((key or (-1 xor key)) or sample).inv()
            val part = -(-(((rest and keyCopy) or (keyCopy xor rest)) * 235))
            // (a xor b) + ((a and b) shl 1) equals a + b.
            val folded = (scaled xor part) + ((part and scaled) shl 1)
            val foldedScaled = folded * -115
            val saltScaled = salt * -115
            val partial = (foldedScaled and saltScaled) + (foldedScaled or saltScaled)
            val foldedBits = (notCode xor folded) or (notCode and folded)
            val saltPart = -(-(((foldedBits and salt) or (foldedBits xor salt)).inv() * -116))
            val acc = (folded or code) * 116 + ((partial and saltPart) + (saltPart or partial))
            val notFolded = folded.inv()
            val notSalt = salt.inv()
            val bothClear = ((notFolded and notSalt) or (notFolded xor notSalt)).inv()
            val codeClear = ((notSalt and code) or (notSalt xor code)).inv()
            val extra = ((bothClear and codeClear) or (bothClear xor codeClear)) * 116
            val mixed = (acc and extra) + (acc or extra)
            val afterLeft13 = (mixed shl 13) xor mixed
            val afterRight17 = afterLeft13 xor (afterLeft13 ushr 17)
            val left5 = afterRight17 shl 5
            (second[3] as IntArray)[0] = (afterRight17 or left5) and (afterRight17 and left5).inv()
        }
        // A tag that differs from code ends the probe with this result.
        if (code != (second[0] as IntArray)[0]) {
            val state = pivotStateNext
            val next = (state and 0x6f) + (state or 0x6f)
            pivotState = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return second
        }

        // Keeps the first line of the file only when it differs from the expected value.
        var firstLine: String? = null
        // Any failure inside, such as an unreadable path, a decode error or an I/O error, ends in
        // the catch below and leaves firstLine null.
        try {
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            // -(-s) - 1 is just the sign of the timeout (-1, 0 or 1) minus 1, and that value keys
            // the path decode.
            val key = -(-(if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)) - 1
            val pathOut = arrayOfNulls<Any>(1)
            decryptString("", key, pathOut)
            val file = File(pathOut[0] as String)
            // An unreadable file leaves firstLine null, so the final file stage cannot return a
            // flagged result.
            if (!file.canRead()) {
                val state = pivotState
                pivotStateNext = (((state or 0xb) shl 1) - (state xor 0xb)) % 128
            } else {
                val reader: Reader = FileReader(file)
                val bufferedReader = BufferedReader(reader)
                var line: String? = null
                var matches = false
                try {
                    // An empty file makes readLine return null, so line!! throws. The handler
                    // closes both readers and rethrows, and the outer catch then leaves firstLine
                    // null.
                    line = bufferedReader.readLine()
                    val capsMode = TextUtils.getCapsMode("", 0, 0)
                    val expectedOut = arrayOfNulls<Any>(1)
                    decryptString("", capsMode, expectedOut)
                    matches = line!! == expectedOut[0] as String?
                } catch (e: Throwable) {
                    // Both readers are closed on the failure path here and on the success path
                    // below.
                    reader.close()
                    bufferedReader.close()
                    throw e
                }
                reader.close()
                bufferedReader.close()
                // Only a mismatching line is kept. A file whose first line equals the decoded
                // expected text leaves firstLine null.
                if (!matches) {
                    pivotState = (pivotStateNext + 59) % 128
                    firstLine = line
                } else {
                    val state = pivotStateNext
                    pivotState = ((state and 0x71) + (state or 0x71)) % 128
                }
            }
        } catch (e: Exception) {
            firstLine = null
        }

        // The second and third files act as gates: the third is read only when the second file's
        // first line matches its expected text.
        var secondMatches = false
        try {
            val resolveSizeAndState = View.resolveSizeAndState(0, 0, 0)
            val pathOut = arrayOfNulls<Any>(1)
            decryptString("", resolveSizeAndState, pathOut)
            val file = File(pathOut[0] as String)
            if (file.canRead()) {
                val reader: Reader = FileReader(file)
                val bufferedReader = BufferedReader(reader)
                // The finally closes both readers whether the comparison returns or throws; a
                // throw then becomes false through the outer catch.
                secondMatches = try {
                    val line = bufferedReader.readLine()
                    val bits = -(-ImageFormat.getBitsPerPixel(0))
                    val expectedOut = arrayOfNulls<Any>(1)
                    // (bits xor 1) + ((bits and 1) shl 1) equals bits + 1.
                    decryptString("", (bits xor 1) + ((bits and 1) shl 1), expectedOut)
                    line!! == expectedOut[0] as String?
                } finally {
                    reader.close()
                    bufferedReader.close()
                }
            } else {
                val state = pivotState
                pivotStateNext = ((state xor 0x6b) + ((state and 0x6b) shl 1)) % 128
            }
        } catch (e: Exception) {
            secondMatches = false
        }

        if (secondMatches) {
            var thirdMatches = false
            try {
                val resolveSize = View.resolveSize(0, 0)
                val pathOut = arrayOfNulls<Any>(1)
                decryptString("", resolveSize, pathOut)
                val file = File(pathOut[0] as String)
                if (file.canRead()) {
                    val reader: Reader = FileReader(file)
                    val bufferedReader = BufferedReader(reader)
                    thirdMatches = try {
                        val line = bufferedReader.readLine()
                        val offsetBefore = TextUtils.getOffsetBefore("", 0)
                        val expectedOut = arrayOfNulls<Any>(1)
                        decryptString("", offsetBefore, expectedOut)
                        line!! == expectedOut[0] as String?
                    } finally {
                        reader.close()
                        bufferedReader.close()
                    }
                } else {
                    val state = pivotStateNext
                    pivotState = ((state xor 0x27) + ((state and 0x27) shl 1)) % 128
                    pivotStateNext = (pivotState + 91) % 128
                }
            } catch (e: Exception) {
                thirdMatches = false
            }
            // All three file conditions are needed: the second and third first lines equal their
            // expected texts, and the first file's line differs from its own.
            if (thirdMatches && firstLine != null) {
                val state = pivotStateNext
                pivotState = (((state or 0x1b) shl 1) - (state xor 0x1b)) % 128
                val result = arrayOfNulls<Any>(4)
                val tagOut = IntArray(1)
                result[0] = tagOut
                val codeOut = IntArray(1)
                result[2] = codeOut
                val hashOut = IntArray(1)
                result[3] = hashOut
                codeOut[0] = code
                // (code and 0x14).inv() and (code or 0x14) is code xor 0x14, so code 5 gives 17.
                tagOut[0] = (code and 0x14).inv() and (code or 0x14)
                // Only this result fills slot 1; every other path leaves it null.
                result[1] = firstLine
                val key = (((0xff1fed5e.toInt() or notCode).inv() or (0xc9fdb7bf.toInt() or code).inv()) or
                        (0xbee65bf5.toInt() or code).inv()) * 920 +
                        (((0xc91da51e.toInt() or notCode).inv() or 0xe012a1) * 920 +
                                (((0xff1fed5e.toInt() or code).inv() or (notCode or 0xbee65bf5.toInt()).inv()) * 920 + 570229356))
                val scaled = -(-(key * 319))
                val shifted = (0x13cf.inv() and scaled) + (scaled or 0xffffec30.toInt())
                val notKey = key.inv()
                val keyBits = (0xffffffef.toInt() xor notKey) or (0x10.inv() and notKey)
                val codeClear = ((keyBits and code) or (keyBits xor code)).inv()
                val notCodeBits = (notCode and 0x10) or (notCode xor 0x10)
                val keyClear = ((key and notCodeBits) or (notCodeBits xor key)).inv()
                val part = ((keyClear and codeClear) or (codeClear xor keyClear)) * -318
                val folded = (shifted xor part) + ((part and shifted) shl 1)
                val notKeyClear = ((notKey xor 0x10) or (notKey and 0x10)).inv()
                val codeLowClear = ((code xor 0x10) or (code and 0x10)).inv()
                val extra = ((notKeyClear and codeLowClear) or (notKeyClear xor codeLowClear)) * -318
                val codeBits = ((0xffffffef.toInt() xor code) or (0x10.inv() and code)).inv()
                // Folds the key, code and salt into one value before the xorshift. Each nested x -
                // y.inv() - 1 form turns a subtraction into an addition, so salt is added to the
                // folded and extra terms.
                val mixed = salt - (-(-((folded xor extra) + ((extra and folded) shl 1) -
                        (-(-(((codeBits and notKey) or (notKey xor codeBits)) * 318))).inv() - 1))).inv() - 1
                val left13 = mixed shl 13
                val afterLeft13 = (mixed.inv() and left13) or (left13.inv() and mixed)
                val right17 = afterLeft13 ushr 17
                val afterRight17 = (afterLeft13 or right17) and (afterLeft13 and right17).inv()
                val left5 = afterRight17 shl 5
                hashOut[0] = (afterRight17 or left5) and (afterRight17 and left5).inv()
                // Reads one more sample and discards it, so this path makes the same number of
                // ValueSource.read calls before returning.
                ValueSource.read()
                return result
            }
        }

        // Reached when no stage flagged: the tag equals code and slot 1 stays null.
        val result = arrayOfNulls<Any>(4)
        val tagOut = IntArray(1)
        result[0] = tagOut
        val codeOut = IntArray(1)
        result[2] = codeOut
        result[3] = IntArray(1)
        codeOut[0] = code
        tagOut[0] = code
        result[1] = null
        val key = ((code or 0xef19a361.toInt()).inv() or 0x980a4b11.toInt()) * 502 +
                ((0x98ee5f9f.toInt() or notCode).inv() * -502 +
                        (((0x980a4b11.toInt() or code).inv() or 0x88080301.toInt()) * -502 + 821247596))
        // Two samples are read in order. The first is folded with the key and the second with
        // salt, so swapping the reads changes the hash.
        val sample = ValueSource.read()
        val scaled = key * -613
        val notKey = key.inv()
        val notSample = sample.inv()
        val clearMask = ((-1 xor notSample) or notSample).inv() or ((-1 xor key) or key).inv()
        val bothClear = ((notSample xor key) or (notSample and key)).inv()
        val fullMask = notKey or (-1 xor notKey)
        val sampleInverted = sample.inv()
        val maskClear = ((sampleInverted and fullMask) or (fullMask xor sampleInverted)).inv()
        val keyClear = ((key and notSample) or (notSample xor key)).inv()
        val folded = ((keyClear and maskClear) or (maskClear xor keyClear)) * 614 +
                (((clearMask and bothClear) or (clearMask xor bothClear)) * -1228 +
                        ((scaled shl 1) - scaled - (-(-((notKey.inv() or sample) * 614))).inv() - 1))
        val nextSample = ValueSource.read()
        val notSalt = salt.inv()
        val notNextSample = nextSample.inv()
        val neither = (notSalt or notNextSample).inv()
        val saltClear = (((folded xor salt) or (folded and salt)) or nextSample).inv()
        val notSaltBits = (notSalt xor folded) or (notSalt and folded)
        val acc = ((neither and saltClear) or (neither xor saltClear)) * -831 +
                (folded * -830 - (-(-(salt * 832))).inv() - 1) -
                (-(-(((notSaltBits and nextSample) or (notSaltBits xor nextSample)).inv() * -1662))).inv() - 1
        val notFolded = folded.inv()
        val foldedClear = ((notFolded and notNextSample) or (notFolded xor notNextSample)).inv()
        val sampleClear = ((folded and nextSample) or (folded xor nextSample)).inv()
        val clearBits = (sampleClear and foldedClear) or (foldedClear xor sampleClear)
        val saltSampleClear = (salt or nextSample).inv()
        val extra = ((clearBits and saltSampleClear) or (clearBits xor saltSampleClear)) * 831
        // (a xor b) + ((a and b) shl 1) equals a + b, so mixed is acc + extra.
        val mixed = (acc xor extra) + ((extra and acc) shl 1)
        val left13 = mixed shl 13
        val afterLeft13 = (left13 and mixed.inv()) or (left13.inv() and mixed)
        val right17 = afterLeft13 ushr 17
        val afterRight17 = (afterLeft13.inv() and right17) or (right17.inv() and afterLeft13)
        val left5 = afterRight17 shl 5
        (result[3] as IntArray)[0] = (afterRight17 or left5) and (afterRight17 and left5).inv()
        return result
    }

    // Decodes an encrypted string literal and stores it in out[0].
    private fun decryptString(encoded: String?, key: Int, out: Array<Any?>) {
        // Both counters advance by constants mod 128, here and inside the loop; they never feed
        // the decoded text.
        var counter = (decodeCounterB + 43) % 128
        decodeCounterA = counter
        val chars: CharArray?
        if (encoded != null) {
            counter += 45
            decodeCounterB = counter % 128
            if (counter % 2 == 0) {
                encoded.toCharArray()
                throw NullPointerException()
            }
            chars = encoded.toCharArray()
        } else {
            chars = null
        }
        // The cursor carries position and offset between this loop and the reflective advance
        // call.
        val cursor = DecodeCursor()
        // The expansion is keyed by the seed xor a constant, the given chars and key. The loop
        // then uses indices 0..3 as a repeating mask and decodes from index 4 on.
        val decoded = DecodeCursor.expand(seedConstant xor 0x5b17abb07fcc13f1L, chars, key)
        cursor.position = 4
        while (true) {
            val position = cursor.position
            // The loop ends only when cursor.position reaches the array size. Position is set only
            // before the loop, so the advance call below must move it forward.
            if (position >= decoded.size) {
                break
            }
            decodeCounterA = (decodeCounterB + 103) % 128
            val offset = position - 4
            cursor.offset = offset
            // Each char is xored with the prefix char at position % 4; for example, position 6
            // pairs with index 2.
            val mixed = (decoded[position].code xor decoded[position % 4].code).toLong()
            val offsetLong = offset.toLong()
            val seed = seedConstant
            val charValue: Char
            try {
                val args = arrayOfNulls<Any>(3)
                args[2] = seed
                args[1] = offsetLong
                args[0] = mixed
                var method: Any? = MethodCache.lookup(2121983094)
                if (method == null) {
                    val id = Color.rgb(0, 0, 0) + 16783314
                    val marker = (TextUtils.indexOf("", '0', 0, 0) + 18861).toChar()
                    val length = (ViewConfiguration.getFadingEdgeLength() shr 16) + 52
                    val name = decodeStringB(0, 0.toShort(), 0)
                    val longType = Long::class.java
                    val parameterTypes = arrayOf<Class<*>>(longType, longType, longType)
                    // The method is resolved with three Long parameters, and the args array is
                    // filled so that arg 0 is the masked char, arg 1 the offset and arg 2 the
                    // seed.
                    method = MethodCache.resolve(id, marker, length, -136431342, false, name, parameterTypes)
                }
                // The returned Char replaces the encoded char in place. Positions 0..3 are never
                // overwritten, so every char is masked against the original prefix.
                charValue = (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            decoded[position] = charValue
            try {
                val args = arrayOfNulls<Any>(2)
                args[1] = cursor
                args[0] = cursor
                // The cursor is passed as both arguments; this call is the step the loop relies on
                // to advance cursor.position.
                var method: Any? = MethodCache.lookup(-1616588279)
                if (method == null) {
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    method = MethodCache.resolve(
                        3266 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                        (Process.getGidForName("") + 1).toChar(),
                        52 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                        369102701,
                        false,
                        decodeStringB(0, 1.toShort(), 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java),
                    )
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            decodeCounterB = (decodeCounterA + 103) % 128
        }
        // Drops the four-char prefix, so an expansion of exactly four chars gives an empty string.
        out[0] = String(decoded, 4, decoded.size - 4)
    }

    // Builds a string from tableA, one byte per char, and stores it in out[0].
    private fun decodeStringA(offset: Int, shift: Short, seed: Int, out: Array<Any?>) {
        // The result has 4 - shift*4 bytes. The first byte is 99 - seed*3, and each next byte
        // subtracts the table byte at the advanced index and adds 6. The index starts at offset +
        // 4 and is incremented before each read.
        val table = tableA
        var value = 99 - seed * 3
        var index = offset + 4
        val width = shift * 4
        val bytes = ByteArray(4 - width)
        val last = 3 - width
        var position: Int
        if (table == null) {
            position = 0
            // Without a table, the start value is rebased on the index instead.
            value = index + -value + 6
        } else {
            position = 0
        }
        while (true) {
            bytes[position] = value.toByte()
            // Stops after writing slot 3 - width, so exactly 4 - width bytes are written; each
            // byte is masked to a 0..255 char.
            if (position == last) {
                out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                return
            }
            position++
            index++
            value = value + -table!![index] + 6
        }
    }

    @JvmStatic
    fun initTableA() {
        // Replaces tableA with an empty array; decodeStringA reads whichever array is current when
        // it is called.
        tableA = byteArrayOf()
        tableOffsetA = 150
    }

    @JvmStatic
    fun initTableB() {
        tableB = byteArrayOf()
        tableOffsetB = 211
    }

    @JvmStatic
    fun bucketSize(range: IntRange): Int {
        val next = pivotState + 77
        pivotStateNext = next % 128
        if (next % 2 == 0) {
            range.isEmpty()
            throw NullPointerException()
        }
        // An empty range gives 0; computeBucket checks for emptiness before it divides by this.
        if (range.isEmpty()) {
            return 0
        }
        // Inclusive count: 3..7 gives 7 - 3 + 1 = 5. The subtraction is Int arithmetic, so the
        // full Int range wraps to 0.
        val size = range.last - range.first + 1
        pivotState = (pivotStateNext + 77) % 128
        return size
    }

    @JvmStatic
    fun hashBucket(range: IntRange, s: String): Int {
        // Task handed to the reflective call as a Function0; its invoke only delegates to
        // computeBucket.
        class HashBucketTask(private val range1: IntRange, private val s1: String) : () -> Int? {
            override fun invoke(): Int? {
                return this.computeBucket()
            }

            fun computeBucket(): Int? {
                if (!this.range1.isEmpty()) {
                    val commit = this.computeHash(this.s1)
                    // floorMod keeps the remainder non-negative for a positive size, so the bucket
                    // lands inside the range: a hash of -7 over 10..14 gives floorMod(-7, 5) = 3,
                    // then 13.
                    return commit.floorMod(bucketSize(range1)) + range1.first
                }
                // Empty range: passes an empty message to ErrorReporter2.throwCaught, and yields
                // null if that call returns.
                ErrorReporter2.throwCaught("")
                return null
            }

            // Sums the signed bytes of the digest of the input.
            fun computeHash(input: String): Int {
                // The digest algorithm name comes from AppConfig, and the string is encoded as
                // UTF-8 first, so the same text always gives the same digest.
                val md = MessageDigest.getInstance(AppConfig.AlgorithmNames.digestName())
                val digest = md.digest(input.toByteArray(TextCharsets.UTF_8))
                // Bytes are signed, so each adds -128..127 and the sum can be negative; for
                // example, bytes 0x7f and 0x80 sum to 127 + (-128) = -1.
                return digest.fold(0) { acc, byte -> acc + byte }
            }
        }

        val task = HashBucketTask(range, s)
        val outcome: Outcome
        try {
            val args = arrayOfNulls<Any>(4)
            args[3] = null
            args[2] = 1
            args[1] = task
            // The argument order matches the resolved parameter types: Long 0, the task, Int 1,
            // and null for the Any slot.
            args[0] = 0L
            val cached: Any? = MethodCache.lookup(-754466100)
            outcome = ((cached ?: MethodCache.resolve(
                848 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                TextUtils.indexOf("", "", 0).toChar(),
                TextUtils.lastIndexOf("", '0') + 53,
                1520639912,
                false,
                "",
                arrayOf<Class<*>>(Long::class.java, Function0::class.java, Int::class.java, Any::class.java),
            )) as Method).invoke(null, *args) as Outcome
        } catch (e: Throwable) {
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
        // The Outcome and range.first go to OutcomeResolver.computeEpoch, whose result must be a
        // Number; it is narrowed to Int.
        val result = (OutcomeResolver.computeEpoch(outcome, range.first) as Number).toInt()
        pivotStateNext = (pivotState + 65) % 128
        return result
    }
}

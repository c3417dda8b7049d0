package com.zalmeza.android.fpjs_pro_internal

import android.text.AndroidCharacter
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.jvm.functions.Function0

/**
 * Implements ConfigSource by reading bytes from the path of the given AppConfig and parsing them
 * with ConfigParser against the fallback BufferKey. It returns the parsed config, or the fallback
 * when reading or parsing reports an error. Each stage passes an ErrorResult through unchanged, so
 * the first failure decides the result. Before returning, load invokes a method obtained from
 * ReflectionCache with an empty function.
 */
class DataFetcher(
    private val owner: Any,
    private val reader: FileBytesReader,
    private val parser: ConfigParser,
    private val fallback: BufferKey,
    private val config: AppConfig
) : ConfigSource {

    override fun load(): BufferKey {
        // d is typed with wildcards so that one variable can hold the reader's result, the
        // parser's result and the mapped result in turn.
        var d: ErrorReporter<*, *> = reader.read(config.path())
        d = when (d) {
            is SuccessResult -> parser.parse(d.value as ByteArray, fallback)
            is ErrorResult -> d
        }
        // Keeps only the config field of ConfigParser.Parsed and drops the rest.
        d = when (d) {
            is SuccessResult -> SuccessResult((d.value as ConfigParser.Parsed).config)
            is ErrorResult -> d
        }
        // Errors never reach the caller. Any ErrorResult is replaced by fallback here.
        val value = when (d) {
            is SuccessResult -> d.value
            is ErrorResult -> fallback
        }
        val result = value as BufferKey
        val task = { }
        try {
            var method = ReflectionCache.lookup(-214804761)
            // The cached lookup is keyed by a fixed number. Only when it returns null is the
            // method resolved from values computed here and a name written by fillArgs.
            if (method == null) {
                val i = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1207
                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                val c = (packedPositionForGroup.compareTo(0L) + 3086).toChar()
                val i1 = 100 - AndroidCharacter.getMirror('0').code
                val nameOut = arrayOfNulls<Any>(1)
                fillArgs(0, 0, 0, nameOut)
                method = ReflectionCache.resolve(
                    i, c, i1, 2056686467, false, nameOut[0] as String,
                    arrayOf<Class<*>>(Function0::class.java)
                )
            }
            (method as Method).invoke(null, task)
            // result is returned only if the reflective call completes without throwing.
            return result
        } catch (e: Throwable) {
            // Method.invoke wraps a thrown exception in InvocationTargetException. Rethrowing the
            // cause gives callers the original exception, and a throwable without a cause is
            // rethrown as is.
            throw e.cause ?: e
        }
    }

    companion object {
        private val keyBytes: ByteArray? = byteArrayOf()
        private val keySeed = 165

        /**
         * Builds a string of lengthSeed * 2 + 15 bytes. The first byte is valueSeed * 3 + 115, and
         * each later byte adds keyBytes[tableIndex] - 5 to the previous value, reading from
         * offsetSeed * 3 + 4 onward. The string is written to out[0].
         */
        private fun fillArgs(offsetSeed: Short, lengthSeed: Byte, valueSeed: Byte, out: Array<Any?>) {
            val table = keyBytes
            var value = valueSeed * 3 + 115
            var tableIndex = offsetSeed * 3 + 4
            val length = lengthSeed * 2 + 15
            val result = ByteArray(length)
            var index: Int
            if (table == null) {
                var next = tableIndex
                next++
                value = length + tableIndex - 5
                tableIndex = next
                index = 0
            } else {
                index = 0
            }
            while (true) {
                val next = index + 1
                result[index] = value.toByte()
                if (next == length) {
                    // The String(bytes, hibyte) constructor with hibyte 0 turns each byte into one
                    // char with a zero high byte.
                    out[0] = java.lang.String(result, 0).toString()
                    return
                }
                val b = table!![tableIndex]
                tableIndex++
                value = value + b - 5
                index = next
            }
        }
    }
}

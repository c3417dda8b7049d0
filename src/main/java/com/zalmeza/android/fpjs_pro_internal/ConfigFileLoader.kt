package com.zalmeza.android.fpjs_pro_internal

import java.io.File
import kotlin.io.readBytes
import kotlin.text.trim
import unnamed.TextCharsets

/**
 * Supplies the trimmed text of the file at AppConfig.ConfigFilePath, decoded with
 * TextCharsets.DEFAULT, as a no-argument function. invoke sets readState from readCounter and then
 * calls readFile, which reads the whole file and then updates readCounter from readState. The two
 * read fields are state shared only by these two calls.
 */
internal object ConfigFileLoader : () -> String {
    private var initCounter = 1
    private var initState = 0
    private var readCounter = 1
    private var readState = 0

    init {
        // initCounter is 1, so i is 56, which is even, and initialization does not throw.
        val i = initCounter + 55
        initState = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
    }

    fun readFile(): String {
        // The whole file is read before decoding, so a missing or unreadable file fails here with
        // the exception from readBytes.
        val content = String(File(AppConfig.ConfigFilePath.path()).readBytes(), TextCharsets.DEFAULT).trim().toString()
        val i = readState + 35
        readCounter = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
        return content
    }

    override fun invoke(): String {
        readState = (readCounter + 67) % 128
        val content = readFile()
        val state = readState
        // (state xor 0x13) + ((state and 0x13) shl 1) equals state + 0x13. On the first call,
        // readState is (1 + 67) % 128 = 68, readFile's i is 68 + 35 = 103 (odd), and this i is 68
        // + 19 = 87 (odd), so neither throw is taken.
        val i = (state xor 0x13) + ((state and 0x13) shl 1)
        readCounter = i % 128
        if (i % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return content
    }
}

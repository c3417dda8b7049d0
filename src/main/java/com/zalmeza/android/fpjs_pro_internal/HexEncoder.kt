/*
 * Converts a byte array to a lowercase hexadecimal string, two digits per byte; toHex hands the
 * formatting to formatBytes and rewrites the shared hexState counter around it.
 */
@file:JvmName("HexEncoder")

package com.zalmeza.android.fpjs_pro_internal

// Counters that only steer the guard branch below.
private var hexState: Int = 1
private var guardSeed: Int = 0

internal fun toHex(bytes: ByteArray): String =
    run {
        hexState = (guardSeed + 0x00000075) % (1 shl 7)
        formatBytes(bytes)
    }.also {
        val i = (guardSeed xor 0x0000006F) + ((guardSeed and 0x0000006F) shl 1)
        hexState = i % (1 shl 7)
        if (i % 2 == 0) {
            val guard = 3 / 0
        }
    }

private fun formatBytes(bytes: ByteArray): String =
    run {
        hexState = (guardSeed + 0x0000000D) % (1 shl 7)
        // %02x pads each byte to two digits, so 10 gives 0a and -1 gives ff; an empty array gives
        // an empty string.
        bytes.joinToString(separator = "") { "%02x".format(it) }
    }.also {
        Debugger.reset()
        Debugger.reset()
    }

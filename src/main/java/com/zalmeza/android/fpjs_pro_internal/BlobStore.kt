/*
 * Declares a keyed byte-array store: save reports any Throwable, while load tells a missing key
 * apart from corrupted data.
 */
package com.zalmeza.android.fpjs_pro_internal

internal interface BlobStore {
    fun save(data: ByteArray, key: String): Outcome<Unit, Throwable>
    fun load(key: String): Outcome<ByteArray, BlobError>

    sealed class BlobError {
        object Missing: BlobError()
        object Corrupted: BlobError()
    }
}

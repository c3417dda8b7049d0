/*
 * Reads one named file under a FileStore's base directory when invoked, returning its bytes as a
 * success or a FileNotFoundException failure if the file is absent.
 */
package com.zalmeza.android.fpjs_pro_internal

import java.io.File
import java.io.FileNotFoundException

private class FileStoreReader(
    private val store: FileStore,
    private val fileName: String
) : Function0<Outcome<ByteArray, FileNotFoundException>> {

    override operator fun invoke(): Outcome<ByteArray, FileNotFoundException> = read()

    private fun read(): Outcome<ByteArray, FileNotFoundException> {
        val basePath = store.getBaseDir()
        // The path is the base directory joined to fileName with a single slash, the same way
        // FileStoreWriter builds it.
        val path = basePath + "/" + this.fileName
        val file = File(path)

        return if (!file.exists()) {
            FailureResult(FileNotFoundException())
        } else {
            SuccessResult(file.readBytes())
        }
    }
}

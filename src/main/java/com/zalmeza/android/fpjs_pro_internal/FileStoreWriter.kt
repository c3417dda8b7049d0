/*
 * Writes a byte array to a named file under a FileStore's base directory when invoked, creating
 * the directory and the file first if needed.
 */
package com.zalmeza.android.fpjs_pro_internal

import java.io.File
import java.io.FileOutputStream

private class FileStoreWriter(
    private val store: FileStore,
    private val fileName: String,
    private val bytes: ByteArray
) : Function0<Unit> {

    override operator fun invoke() = write()

    private fun write() {
        val baseDir = store.getBaseDir()
        FileStore.ensureDirectory(baseDir)

        val basePath = store.getBaseDir()
        val path = basePath + "/" + this.fileName
        val file = File(path)

        if (!file.exists()) {
            file.createNewFile()
        }

        // FileOutputStream truncates existing content, so the file holds exactly bytes afterward,
        // and use closes the stream even if write throws.
        FileOutputStream(file).use {
            it.write(bytes)
        }

    }
}

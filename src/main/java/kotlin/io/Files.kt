package kotlin.io

import java.io.File
import java.io.FileInputStream
import unnamed.ExposedByteStream
import unnamed.StreamUtils

/**
 * Reads the entire content of the file as a byte array.
 *
 * It is not recommended to use it on untrusted or very big files.
 * It has an internal limitation of 2 GB file size.
 *
 * @return the entire content of the file as a byte array.
 *
 * @throws OutOfMemoryError if the file is too big to fit in a byte array.
 */
public fun File.b(): ByteArray {
    // The stream is closed by use on every path, including the OutOfMemoryError throws below.
    return FileInputStream(this).use { stream ->
        val length = this.length()

        // Byte arrays are Int-indexed, so a length above Int.MAX_VALUE is reported as
        // OutOfMemoryError.
        if (length > Int.MAX_VALUE) {
            throw OutOfMemoryError("File $this is too big ($length bytes) to fit in memory.")
        }

        val size = length.toInt()
        var result = ByteArray(size)
        var offset = 0
        var remaining = size

        // read may return fewer bytes than asked, so loop until the reported length is filled or
        // the stream ends.
        while (remaining > 0) {
            val read = stream.read(result, offset, remaining)
            if(read < 0) break

            remaining -= read
            offset += read
        }

        if (remaining > 0) {
            // the file turned out shorter than reported: keep only what was read
            result = result.copyOf(offset)
        } else {
            // Probe one more byte, since the file may have grown after length() was taken.
            val oneByte = stream.read()

            // someone added bytes to the file
            if (oneByte != -1) {
                val last = ExposedByteStream(DEFAULT_BUFFER_SIZE + 1)
                last.write(oneByte)
                StreamUtils.copyStream(stream, last)
                val resultingSize = last.size() + size
                // Int addition wraps negative past Int.MAX_VALUE, e.g. 2_000_000_000 +
                // 200_000_000.
                if (resultingSize < 0) throw OutOfMemoryError("File $this is too big to fit in memory.")
                val lastBytes = last.buffer()

                result = result.copyOf(resultingSize)
                lastBytes.copyInto(result, size, 0, last.size())
            }
        }
        result
    }
}

/**
 * Reads the entire content of the file as a String using the default charset of [readText].
 *
 * @return the entire content of the file as a String.
 */
public fun File.c(): String {
    return readText()
}

/*
 * Builds request bodies from a string or a byte array by writing the content into a Buffer and
 * wrapping it in a SourceBody with its content type and length. For text, the charset named in the
 * media type is used. When the type names none, UTF-8 is used and charset=utf-8 is appended to the
 * type.
 */
package unnamed

object RequestBodies {
    @JvmStatic
    fun createTextBody(
        content: String,
        contentType: MediaType?,
    ): SourceBody {
        var charset = Charsets.UTF_8
        var finalContentType = contentType
        if (contentType != null) {
            val resolvedCharset = contentType.charset(null)
            if (resolvedCharset == null) {
                // No charset in the media type: encode as UTF-8 and say so
                finalContentType = try {
                    // If the extended type fails to parse, the body goes out with no content type
                    // instead of throwing.
                    MediaTypeParser.parse("$contentType; charset=utf-8")
                } catch (e: IllegalArgumentException) {
                    null
                }
            } else {
                charset = resolvedCharset
            }
        }
        val buffer = Buffer()
        val length = content.length
        require(length >= 0) { "endIndex < beginIndex: $length < 0" }
        require(length <= content.length) { "endIndex > string.length: $length > ${content.length}" }
        if (charset == Charsets.UTF_8) {
            buffer.Y(0, length, content)
        } else {
            // Other charsets encode the whole string to bytes first, so the size below counts
            // encoded bytes, not chars.
            val bytes = content.substring(0, length).toByteArray(charset)
            buffer.write(bytes, 0, bytes.size)
        }
        return SourceBody(finalContentType, buffer.size, buffer, 1)
    }

    @JvmStatic
    fun createByteBody(
        content: ByteArray,
        contentType: MediaType?,
    ): SourceBody {
        val buffer = Buffer()
        buffer.write(content, 0, content.size)
        // Bytes are written as given, and the length is the array size.
        return SourceBody(contentType, content.size.toLong(), buffer, 1)
    }
}

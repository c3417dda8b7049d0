/*
 * Wraps a path held as raw bytes and derives its drive letter, segments, parent and name by
 * scanning for SLASH and BACKSLASH bytes. Segmentation skips the root whose length rootLength
 * reports. relativize builds on both paths' segments, plus rootOf and fromPath, to produce a
 * relative path. Equality, hashing and ordering compare the bytes alone, and toString and toFile
 * decode them as UTF-8.
 */
package unnamed

import java.io.File

class FilePath(val path: ByteString) : Comparable<FilePath> {

    // 获取驱动器号
    /**
     * 获取驱动器盘符。
     * @return 盘符字符。如果路径中不存在盘符，将返回null。
     */
    val driveLetter: Char?
        get() {
            val bytes = path
            // A drive letter is recognised only when the path has no SLASH, is at least two bytes
            // long, has a colon second and an ASCII letter first; for example "C:x" gives 'C' and
            // "1:x" gives null.
            if (bytes.indexOf(SLASH) == -1 && bytes.size >= 2 && bytes[1] == ':'.code.toByte()) {
                val c = bytes[0].toInt().toChar()
                if ('a' <= c && c <= 'z' || 'A' <= c && c <= 'Z') {
                    return c
                }
            }
            return null
        }
    // 获取路径的各个部分（段）
    /**
     * 获取路径的各个部分（段）。
     * @return 路径段的数组，如果路径中没有段落，将返回一个空的数组。
     */
    val segments: MutableList<ByteString>
        get() {
            val result = mutableListOf<ByteString>()
            val rootStart = rootLength(this)
            val stringPath = path
            // A rootLength of -1 means no root, so scanning starts at 0. Otherwise a 0x5c byte
            // right after the root is skipped too, so it does not yield an empty first segment.
            var currentIndex = if (rootStart == -1) 0 else if (rootStart < stringPath.size && stringPath[rootStart] == 0x5c.toByte()) rootStart + 1 else rootStart
            var startIndex = currentIndex
            while (currentIndex < stringPath.size) {
                // Every separator closes a segment, even an empty one. Six bytes with separators
                // at indexes 1, 3 and 4 give four segments: the byte at 0, the byte at 2, an empty
                // one, and the byte at 5.
                if (stringPath[currentIndex] == 0x2f.toByte() || stringPath[currentIndex] == 0x5c.toByte()) {
                    result.add(stringPath.substring(startIndex, currentIndex))
                    startIndex = currentIndex + 1
                }
                currentIndex++
            }
            // A trailing separator adds no empty final segment.
            if (startIndex < stringPath.size) {
                result.add(stringPath.substring(startIndex, stringPath.size))
            }
            return result
        }

    /**
     * 获取父路径。
     * @return 父路径对象。如果已经是根路径、当前目录，或最后一段是 ".."，将返回null。
     */
    val parent: FilePath?
        get() {
            // A path ending in DOT_DOT still has a parent when those two bytes end a longer final
            // segment: the path is not exactly two bytes, and the byte before them is neither
            // separator.
            if (path != DOT && path != SLASH && path != BACKSLASH && (!path.endsWith(
                    DOT_DOT
                ) || path.size != 2 && !path.regionMatches(path.size - 3, SLASH, 1) && !path.regionMatches(path.size - 3, BACKSLASH, 1))
            ) {
                // BACKSLASH is searched only when no SLASH occurs at all, so in a mixed path the
                // last SLASH wins even if a BACKSLASH follows it.
                var oldStringPath = path.lastIndexOf(SLASH)

                if (oldStringPath == -1)
                {
                    // 如果找不到斜杠，尝试找反斜杠作为备选分隔符
                    oldStringPath = path.lastIndexOf(BACKSLASH)
                }

                // A separator at index 2 with a drive letter sits right after the colon; the
                // parent keeps the drive and that separator.
                if (oldStringPath == 2 && driveLetter != null)
                {
                    // 如果是Windows盘符路径
                    return if (path.size == 3)
                    {
                        null
                    } else
                    {
                        FilePath(path.substring(0, 3))
                    }
                }
                if (oldStringPath == 1 && path.regionMatches(0, BACKSLASH, BACKSLASH.size))
                {
                    // 以反斜杠开头的 UNC 路径没有父路径
                    return null
                }
                if (oldStringPath == -1)
                {
                    if (driveLetter != null)
                    {
                        // 如果带盘符，返回盘符部分；只有盘符时返回null
                        return if (path.size != 2) FilePath(path.substring(0, 2)) else null
                    }
                    // 否则返回当前目录
                    return FilePath(DOT)
                }
                // If the last separator is at index 4, the parent is bytes 0 to 3; if it is at
                // index 0, the parent is that single root byte.
                return when (oldStringPath)
                {
                    0 -> FilePath(path.substring(0, 1))  // 返回根目录
                    else -> FilePath(path.substring(0, oldStringPath))  // 返回除去最后一个分隔符以外的部分
                }
            }

            // 其余情况没有父路径
            return null

        }


    /**
     * 解析两个路径之间的相对关系。
     * @param other 要与当前路径进行比较的路径对象。
     * @return 相对路径对象。
     */
    fun relativize(other: FilePath): FilePath? {
        // Returns null after reporting through Internal.commonImpl when the roots differ or when
        // the leftover part of other contains DOT_DOT. Example: segments a, b, c in this path and
        // a, d in other share one segment. One DOT_DOT and separator are written for d, then b and
        // c, each followed by the separator.
        val otherPath = other.path

        // 查找当前路径的卷符长度
        val rootLen = rootLength(this)
        val stringPath = path
        val thisRoot = if (rootLen == -1) null else FilePath(stringPath.substring(0, rootLen))

        // 查找目标路径的卷符长度
        val otherRootLen = rootLength(other)
        // Roots are compared as FilePath values, so byte for byte; two rootless paths both give
        // null and pass.
        if (thisRoot != if (otherRootLen == -1) null else FilePath(otherPath.substring(0, otherRootLen))) {
            Internal.commonImpl("Paths of different roots cannot be relative to each other: ", this, " and ", other)
            return null
        }

        // 将两个路径拆分成段
        val thisSegments = segments
        val otherSegments = other.segments

        // 比较两个路径的共同部分
        val min = Math.min(thisSegments.size, otherSegments.size)
        var i = 0
        while (i < min && thisSegments[i] == otherSegments[i]) {
            i++
        }

        // 如果两个路径完全相同，返回 "."
        if (i == min && stringPath.size == otherPath.size) {
            return PathParser.parse(".", false)
        }

        // 如果目标路径包含向上跳转符号，则返回错误
        val indexOf = otherSegments.subList(i, otherSegments.size).indexOf(DOT_DOT)
        if (indexOf != -1) {
            Internal.commonImpl("Impossible relative path to resolve: ", this, " and ", other)
            return null
        }

        // 如果目标路径是 "."，则返回当前路径
        if (otherPath == DOT) {
            return this
        }

        // 构建相对路径
        val buffer = Buffer()
        // Separator preference is other's root first, then this path's root, then the platform
        // separator.
        var slash: ByteString? = rootOf(other)
        if (slash == null) {
            slash = rootOf(this)
            if (slash == null) {
                slash = toPath(separator)
            }
        }

        // 向上跳转到相对路径的根目录
        val otherSegmentCount = otherSegments.size
        for (step in i until otherSegmentCount) {
            buffer
                .write(DOT_DOT)

            buffer
                .write(slash)
        }

        // 然后向下遍历到目标路径
        val thisSegmentCount = thisSegments.size
        for (index in i until thisSegmentCount) {
            buffer.write(thisSegments[index])
            buffer.write(slash)
        }

        return fromPath(buffer, false)
    }

    /**
     * 将给定的相对路径添加到当前路径中，并返回一个新的路径对象。
     * @param s 要添加到当前路径的相对路径字符串。
     * @return 添加相对路径后的新路径对象。
     */
    fun resolve(s: String): FilePath {
        // The string is encoded as UTF-8, parsed by fromPath, then joined onto this path by
        // resolvePath.
        val buffer = Buffer()
        buffer.writeUtf8(s)
        return resolvePath(this, fromPath(buffer, false), false)
    }

    /**
     * 将此路径转换为 [File]
     */
    fun toFile(): File {
        return File(path.utf8())
    }

    override fun compareTo(other: FilePath): Int {
        // Orders by bytes, consistent with equals and hashCode, so two paths that differ only in
        // which separator they use are unequal.
        return path.compareTo(other.path)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is FilePath) return false
        return other.path == path
    }

    override fun hashCode(): Int {
        return path.hashCode()
    }

    /**
     * 一个纯路径的字符串表示
     */
    override fun toString(): String {
        return path.utf8()
    }

    // 获取文件名
    /**
     * 获取文件名。
     * @return 文件名。
     */
    val name: String
        get() {
            val startIndex = SLASH
            val name = path
            // Same lookup order as parent: BACKSLASH counts only when no SLASH exists. A path
            // ending in a separator yields an empty name.
            var oldStringName = path.lastIndexOf(startIndex)
            if (oldStringName == -1) {
                oldStringName = path.lastIndexOf(BACKSLASH)
            }
            if (oldStringName != -1) {
                val nameSize = oldStringName + 1
                val newStringName = name.substring(nameSize)
                return newStringName.utf8()
            } else if (driveLetter != null && path.size == 2) {
                return ByteString.EMPTY.utf8()
            }
            return name.utf8()
        }

    companion object {
        /**
         * Platform separator from java.io.File, used by relativize when neither path has a root.
         */
        val separator: String = File.separator
    }
}

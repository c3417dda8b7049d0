/*
 * Handles one extra field of a zip entry, given its header id and data length. Id 1 fills in the
 * zip64 size, compressed size and offset, and id 10 hands the NTFS timestamps to NtfsExtraParser
 * through the shared refs. Any other id is ignored.
 */
package unnamed

import kotlin.jvm.internal.Ref

class ZipExtraParser(
    val hasZip64Extra: Ref.BooleanRef,
    val requiredZip64ExtraSize: Long,
    val size: LongHolder,
    val source: ClosingCursor,
    val compressedSize: LongHolder,
    val offset: LongHolder,
    val ntfsLastModified: Ref.ObjectRef<Any?>,
    val ntfsLastAccessed: Ref.ObjectRef<Any?>,
    val ntfsCreated: Ref.ObjectRef<Any?>
) : Function2<Int, Long, Unit?> {

    override fun invoke(headerId: Int, dataSize: Long): Unit? {
        when (headerId) {
            1 -> {
                // A second zip64 extra on the same entry is rejected through the shared flag.
                if (hasZip64Extra.element) {
                    failIo("bad zip: zip64 extra repeated")
                    return null
                }
                hasZip64Extra.element = true
                if (dataSize < requiredZip64ExtraSize) {
                    failIo("bad zip: zip64 extra too short")
                    return null
                }
                // Only fields saturated at 0xffffffff are read from the zip64 extra.
                size.value = if (size.value == 0xffffffffL) source.readLongLe() else size.value
                compressedSize.value = if (compressedSize.value == 0xffffffffL) source.readLongLe() else compressedSize.value
                offset.value = if (offset.value == 0xffffffffL) source.readLongLe() else offset.value
            }
            10 -> {
                if (dataSize < 4L) {
                    failIo("bad zip: NTFS extra too short")
                    return null
                }
                // Skips the first four bytes and passes only the remaining dataSize minus 4 bytes
                // to the nested parser.
                source.skip(4L)
                ZipEntryReader.readExtra(
                    source,
                    (dataSize - 4L).toInt(),
                    NtfsExtraParser(ntfsLastModified, source, ntfsLastAccessed, ntfsCreated)
                )
            }
        }
        return Unit
    }
}

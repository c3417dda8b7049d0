/*
 * Decodes a metadata sample in one of two layouts chosen by id3MetadataType. With type 0, a buffer
 * whose first byte is 't' is read as a bit stream of records, each carrying descriptors, and the
 * result is an EntryList of AppInfoEntry items built from a record id and two descriptor strings.
 * It returns null if the first byte differs or no record yields both strings. Any other type reads
 * two null-terminated strings and two longs, copies the remaining bytes, and wraps them in a
 * single EventMessage.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;

public final class SampleParser extends MetadataDecoder {
    public final int id3MetadataType;

    public SampleParser(int metadataType) {
        this.id3MetadataType = metadataType;
    }

    @Override
    public final EntryList decode(
            MetadataInputBuffer inputBuffer, ByteBuffer byteBuffer) {
        switch (id3MetadataType) {
            case 0:
                {
                    byte tableId = byteBuffer.get();
                    EntryList entries = null;
                    if (tableId == 't') {
                        byte[] sectionBytes = byteBuffer.array();
                        int limit = byteBuffer.limit();
                        ParsableBitArray psiData = new ParsableBitArray(limit, sectionBytes);
                        psiData.skipBits(12);
                        int sectionLength = psiData.readBits(12);

                        // The last four bytes of the section are not parsed.
                        int sectionLimit = psiData.getBytePosition() + sectionLength - 4;
                        // Example: after the first 24 bits the reader is at byte 3, so a section
                        // length of 40 gives sectionLimit 3 + 40 - 4 = 39. The 44 bits skipped
                        // here plus the 12-bit length read next bring the reader to bit 80, which
                        // is byte 10.
                        psiData.skipBits(44);

                        int programInfoLength = psiData.readBits(12);
                        // programInfoLength counts bytes, and the reader is byte-aligned at this
                        // point because it has consumed exactly 80 bits.
                        psiData.skipBytes(programInfoLength);
                        psiData.skipBits(16);

                        ArrayList<AppInfoEntry> descriptors = new ArrayList<>();
                        // Each pass reads one record header of 9 bytes: 48 skipped bits, an 8-bit
                        // id, 4 skipped bits and a 12-bit info length. The loop stops once the
                        // position reaches sectionLimit.
                        while (psiData.getBytePosition() < sectionLimit) {
                            psiData.skipBits(48);
                            int id = psiData.readBits(8);
                            psiData.skipBits(4);
                            int infoLength = psiData.readBits(12);
                            int endOfInfo = psiData.getBytePosition() + infoLength;

                            String language = null;
                            String accessibilityHint = null;
                            // Descriptors are tag, length and body triples. Only tags 0x02 and
                            // 0x15 are read, and language and accessibilityHint keep the last
                            // value seen within this record.
                            while (psiData.getBytePosition() < endOfInfo) {
                                int descriptorTag = psiData.readBits(8);
                                int descriptorLength = psiData.readBits(8);
                                int nextDescriptorOffset = psiData.getBytePosition() + descriptorLength;

                                if (descriptorTag == 0x02) {
                                    int eventCount = psiData.readBits(16);
                                    psiData.skipBits(8);

                                    // Label entries are read only when the 16-bit value equals 3.
                                    // Each entry holds a length-prefixed label that becomes
                                    // language, followed by a count of length-prefixed text
                                    // records that are skipped.
                                    if (eventCount == 0x03) {
                                        while (psiData.getBytePosition() < nextDescriptorOffset) {
                                            int labelLength = psiData.readBits(8);
                                            byte[] labelBytes = new byte[labelLength];
                                            psiData.readBytes(labelLength, labelBytes);
                                            language = new String(labelBytes, Charsets.DEFAULT);
                                            int textRecordCount = psiData.readBits(8);
                                            for (int j = 0; j < textRecordCount; j++) {
                                                psiData.skipBytes(psiData.readBits(8));
                                            }
                                        }
                                    }
                                } else if (descriptorTag == 0x15) {
                                    byte[] descriptorBytes = new byte[descriptorLength];
                                    psiData.readBytes(descriptorLength, descriptorBytes);
                                    accessibilityHint = new String(descriptorBytes, Charsets.DEFAULT);
                                }

                                // The position, in bits, is moved to the declared end of the
                                // descriptor whether or not its body was read, so unread or
                                // unknown tags do not shift where the next descriptor starts.
                                psiData.setPosition(nextDescriptorOffset * Byte.SIZE);
                            }

                            // The record end is likewise forced to endOfInfo, so a descriptor
                            // whose length runs past it cannot move the start of the next record.
                            psiData.setPosition(endOfInfo * Byte.SIZE);

                            // A record adds an entry only if both strings were found. The entry
                            // text is language followed directly by accessibilityHint with no
                            // separator, so "en" and "X" give "enX".
                            if (language != null && accessibilityHint != null) {
                                String asOnAir = language.concat(accessibilityHint);
                                AppInfoEntry descriptor = new AppInfoEntry(id, asOnAir);
                                descriptors.add(descriptor);
                            }
                        }

                        // When no record produced an entry, the method returns null rather than an
                        // empty EntryList.
                        if (!descriptors.isEmpty()) {
                            entries = new EntryList(descriptors);
                        }
                    }
                    return entries;
                }
            default:
                {
                    Object defaults = ParsableByteArray.DEFAULTS;
                    byte[] data = byteBuffer.array();
                    int limit = byteBuffer.limit();
                    ParsableByteArray emsgData = new ParsableByteArray(limit, data);
                    // The scheme id and then the value are read as null-terminated strings, and
                    // getClass() serves as a null check on each.
                    String schemeIdUri = emsgData.readNullTerminatedString();
                    schemeIdUri.getClass();
                    String value = emsgData.readNullTerminatedString();
                    value.getClass();
                    long timescale = emsgData.readLong();
                    long durationMs = emsgData.readLong();
                    // Everything from the reader's position after the two longs up to its limit is
                    // copied as the message payload.
                    byte[] id3Data =
                            Arrays.copyOfRange(
                                    emsgData.data,
                                    emsgData.position,
                                    emsgData.limit);

                    MetadataEntry[] messageEntries = {new EventMessage(
                                    schemeIdUri,
                                    value,
                                    timescale,
                                    durationMs,
                                    id3Data)};
                    return new EntryList(messageEntries);
                }
        }
    }
}

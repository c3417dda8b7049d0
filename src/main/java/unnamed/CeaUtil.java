/*
 * Walks SEI messages in a byte buffer and forwards caption data to each given output.
 * consumeSeiMessages reads each message's type and size. A type-4 message passes the buffer to
 * consumeCeaPayload when it has country code 0xB5, one of two accepted provider identifiers and a
 * data type of 3. consumeCeaPayload then copies the three-byte caption entries to every output and
 * stamps them with the presentation time. After each message the position jumps to that message's
 * end, so payload parsing never shifts the next header.
 */
package unnamed;

public abstract class CeaUtil {

    public static final int DEFAULT_FLAGS = 0;

    /**
     * Parses SEI messages and passes caption payloads to the outputs.
     */
    public static void consumeSeiMessages(long presentationTimeUs, ParsableByteArray item, ItemPage[] outputs) {

        // A header needs at least a type byte and a size byte, so a single leftover byte ends the
        // loop.
        while (item.bytesLeft() > 1) {
            // Type and size are sums of bytes where 255 means another byte follows: 255, 255, 10
            // gives 520. Running out of bytes sets the value to -1.
            int payloadType = 0;
            int sizeByte;
            while (true) {
                if (item.bytesLeft() == 0) {
                    payloadType = -1;
                    break;
                }
                sizeByte = item.readUnsignedByte();
                payloadType += sizeByte;
                if (sizeByte != 255) {
                    break;
                }
            }
            int payloadSize = 0;
            while (true) {
                if (item.bytesLeft() == 0) {
                    payloadSize = -1;
                    break;
                }
                sizeByte = item.readUnsignedByte();
                payloadSize += sizeByte;
                if (sizeByte != 255) {
                    break;
                }
            }
            int sn = item.position + payloadSize;
            // A size of -1, or one longer than the remaining bytes, leaves the rest of the unit
            // unreadable, so the else branch jumps to the limit.
            if (payloadSize != -1 && payloadSize <= item.bytesLeft()) {
                // Eight bytes cover the longest header read below: 1 + 2 + 4 + 1 for identifier
                // 49.
                if (payloadType == 4 && payloadSize >= 8) {

                    int countryCode = item.readUnsignedByte();

                    int userIdentifier = item.readUnsignedShort();
                    int userDataTypeCode = 0;

                    if (userIdentifier == 49) {
                        userDataTypeCode =  item.readInt();
                    }

                    int caption_service_active_flag = item.readUnsignedByte();

                    if (userIdentifier == 47) {
                        item.skipBytes(1);
                    }

                    boolean ga94Caption = userIdentifier == 49 && userDataTypeCode == 1195456820;
                    boolean otherProviderCaption = userIdentifier == 47;

                    boolean isCaptionDataType = caption_service_active_flag == 3;

                    if (countryCode == 0xB5 && (otherProviderCaption || ga94Caption) && isCaptionDataType) {
                        CeaUtil.consumeCeaPayload(presentationTimeUs, item, outputs);

                    }


                }
                // Resumes at the computed message end, however many bytes the branch above
                // consumed.
                item.setPosition(sn);
            } else {
                LogHelper.logWarning("CeaUtil", "Skipping remainder of malformed SEI NAL unit.");
                item.setPosition(item.limit);
            }
        }
    }

    public static void consumeCeaPayload(long presentationTimeUs, ParsableByteArray item, ItemPage[] outputs) {

        // Bit 0x40 gates processing and the low five bits count three-byte entries: 0xC3 gives 3
        // entries, 9 bytes.
        int condition = item.readUnsignedByte();
        if ((condition & 0x40) != 0) {
            item.skipBytes(1);
            int capacity = (condition & 0x1f) * 3;
            int start = item.position;

                for (ItemPage output : outputs) {
                    // Rewinding before each output lets every output read the same bytes.
                    item.setPosition(start);
                    output.sampleData(capacity, item);
                    // Metadata is skipped when the time equals Long.MIN_VALUE + 1.
                    if (presentationTimeUs != -9223372036854775807L) {
                        int field = 1;
                        output.sampleMetadata(presentationTimeUs, field, capacity, 0, null);
                    }
                }
        }

    }

    /**
     * Treats the long as unsigned: the top 53 bits are shifted down and scaled back, then the low
     * 11 bits are added, so -1 yields about 1.8447E19 rather than -1.0.
     */
    public static final double toUnsignedDouble(long l1) {

        return (l1 >>> 11) * 2048.0 + (l1 & 0x7ff);
    }
}

/*
 * finishRead ends a read pass: it drops buffered bytes and rewinds the input's peek position. The
 * static helpers decode a big-endian int and a 33-bit clock value from raw bytes. Timestamps and
 * duration start at -9223372036854775807L, the same value parseScrTimestamp returns when it cannot
 * decode one.
 */
package unnamed;

public final class PesTimestampReader {

    public final int variant;
    public final TimestampClock timestampClock;
    public final ParsableBytes packetBuffer;
    public boolean firstTimestampRead;
    public long firstTimestamp;
    public boolean durationRead;
    public boolean lastTimestampRead;
    public long lastTimestamp;
    public long durationUs;

    public PesTimestampReader(int i) {
        this.variant = i;
        switch (i) {
            case 1:
                this.timestampClock = new TimestampClock(0L);
                this.firstTimestamp = -9223372036854775807L;
                this.lastTimestamp = -9223372036854775807L;
                this.durationUs = -9223372036854775807L;
                this.packetBuffer = new ParsableBytes();
                return;
            default:
                this.timestampClock = new TimestampClock(0L);
                this.firstTimestamp = -9223372036854775807L;
                this.lastTimestamp = -9223372036854775807L;
                this.durationUs = -9223372036854775807L;
                this.packetBuffer = new ParsableBytes();
                return;
        }
    }

    public final void finishRead(ExtractorSource input) {
        switch (this.variant) {
            case 0:
                {
                    ParsableBytes buffer = this.packetBuffer;
                    byte[] empty = AppVersion.EMPTY_BYTES;
                    // Every variant does the same: the buffer is reset onto
                    // AppVersion.EMPTY_BYTES, durationRead is set and the peek position is
                    // rewound.
                    buffer.reset(empty.length, empty);
                    this.durationRead = true;
                    input.resetPeekPosition();
                    return;
                }
            default:
                {
                    ParsableBytes buffer = this.packetBuffer;
                    byte[] empty = AppVersion.EMPTY_BYTES;
                    buffer.reset(empty.length, empty);
                    this.durationRead = true;
                    input.resetPeekPosition();
                    return;
                }
        }
    }

    public static int readBigEndianInt(int i, byte[] data) {
        // Byte i is the most significant, so bytes 0x01 0x02 0x03 0x04 give 16909060; the caller
        // must keep i + 3 inside data.
        return (data[i + 3] & 255) | ((data[i] & 255) << 24) | ((data[i + 1] & 255) << 16) | ((data[i + 2] & 255) << 8);
    }

    public static long parseScrTimestamp(ParsableBytes clockReference) {
        int previousPosition = clockReference.position;
        if (clockReference.bytesLeft() < 9) {
            return -9223372036854775807L;
        }
        byte[] buffer = new byte[9];
        clockReference.readBytes(0, buffer, 9);
        // The read is only a peek: the position is restored before the markers are checked, so
        // callers find the buffer unmoved whatever the result.
        clockReference.setPosition(previousPosition);
        // Marker bits of the system clock reference must be set
        if ((buffer[0] & 196) == 68 && (buffer[2] & 4) == 4 && (buffer[4] & 4) == 4 && (buffer[5] & 1) == 1 && (buffer[8] & 3) == 3) {
            long scrBase = buffer[0];
            long scrMiddle = buffer[2];
            // Seven bit fields form a 33-bit value: byte 0 bits 5–3 and 1–0, all of byte 1, byte 2
            // bits 7–3 and 1–0, all of byte 3, and byte 4 bits 7–3. The masks also strip the sign
            // extension of the widened bytes.
            long id = ((scrBase & 56L) >> 3 << 30) | ((scrBase & 3L) << 28) | ((buffer[1] & 255L) << 20)
                | ((scrMiddle & 248L) >> 3 << 15)
                | ((scrMiddle & 3L) << 13)
                | ((buffer[3] & 255L) << 5)
                | ((buffer[4] & 248L) >> 3);
            return id;
        } else {
            return -9223372036854775807L;
        }
    }

}

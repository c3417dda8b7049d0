/*
 * Splits an AC-3, E-AC-3 or AC-4 elementary stream into frames. consume runs a three-state loop:
 * it scans for a sync word, buffers a fixed-size header, parses that header into a Format, and
 * then copies the rest of the frame to the output page. The fields carry this state between calls,
 * so a header or frame split across two input buffers resumes where it stopped. createTracks must
 * run before consume, which requires output. startSegment supplies the timestamp that each
 * finished frame is stamped with and then advanced by one frame duration. resetState returns the
 * reader to searching for sync.
 */
package unnamed;

public final class Ac3Reader implements ElementaryStreamReader {

    /**
     * Copied into every Format this reader builds, for both AC-3 and AC-4 headers.
     */
    public final String language;

    // Header parsing.
    public final ParsableBitArray bitArray;
    /**
     * Built over bitArray's data array. consume writes the sync and header bytes into
     * sampleData.data, parses them through bitArray, then rewinds sampleData and appends those
     * same bytes to the output.
     */
    public final ParsableByteArray sampleData;

    // 0 reads AC-3 and E-AC-3, any other value reads AC-4.
    public final int variant;

    // Header parsing state.
    public int state;
    /**
     * Counts the bytes of the current frame taken so far and is not reset between header and body,
     * so while state is 2 it still includes the header; for example, 128 header bytes plus 640
     * body bytes complete a 768-byte frame.
     */
    public int bytesRead;
    /**
     * True when the last byte read equals the first sync byte, so the next byte can complete the
     * sync word even if it arrives in a later call to consume.
     */
    public boolean lookingForSync;

    // Track output data.
    public String trackId;
    /**
     * Set by createTracks; receives each new Format, all frame bytes and one sample metadata entry
     * per complete frame.
     */
    public ItemPage output;

    // Track format and timing data.
    public Format format;
    /**
     * Total size of the current frame in bytes, header included, taken from the most recent parsed
     * header.
     */
    public int frameSize;
    /**
     * Microseconds per frame, computed as sample count times one million over the sample rate; for
     * example, 1536 * 1000000 / 48000 = 32000.
     */
    public long sampleDurationUs;
    /**
     * Timestamp for the next complete frame. While it holds the unset marker
     * -9223372036854775807L, frames are still copied out but no sample metadata is emitted for
     * them.
     */
    public long timeUs;

    /**
     * When variant is 1, the header buffer is 16 bytes, the size the AC-4 branch of consume reads.
     * Any other value gets 128 bytes, the size the AC-3 branch reads. Both paths start in the
     * sync-search state with the timestamp unset.
     */
    public Ac3Reader(String language, int variant) {
        this.variant = variant;
        switch (variant) {
            case 1:
                ParsableBitArray ac4HeaderBits = new ParsableBitArray(16, new byte[16]);
                bitArray = ac4HeaderBits;
                sampleData = new ParsableByteArray(ac4HeaderBits.data);
                state = 0;
                bytesRead = 0;
                lookingForSync = false;
                timeUs = -9223372036854775807L;
                this.language = language;
                break;
            default:
                ParsableBitArray ac3HeaderBits = new ParsableBitArray(128, new byte[128]);
                bitArray = ac3HeaderBits;
                sampleData = new ParsableByteArray(ac3HeaderBits.data);
                state = 0;
                timeUs = -9223372036854775807L;
                this.language = language;
                break;
        }
    }

    private final void resetInternal() {
    }

    private final void releaseInternal() {
    }

    /**
     * Drains data completely. Each outer pass dispatches on state: 0 scans for a sync word, 1
     * fills the header buffer, and 2 copies the rest of the frame. A pass may take only part of a
     * header or frame when data runs out, and the next call resumes from state and bytesRead.
     * Variant 0 parses AC-3 and E-AC-3 headers inline; other variants read AC-4 headers through
     * Ac4Util.
     */
    @Override
    public final void consume(ParsableByteArray data) {
        int variant = this.variant;
        String str = this.language;
        ParsableBitArray parsableBitArray = this.bitArray;
        ParsableByteArray parsableByteArray = this.sampleData;
        switch (variant) {
            case 0:
                // Requires createTracks to have set output before any data arrives.
                Preconditions3.checkNotNull(this.output);
                while (data.bytesLeft() > 0) {
                    int currentState = this.state;
                    if (currentState != 0) {
                        if (currentState != 1) {
                            if (currentState == 2) {
                                // Copies no more than what remains of the frame, so the bytes of
                                // the next frame stay in data for the next pass of the loop.
                                int min = Math.min(data.bytesLeft(), this.frameSize - this.bytesRead);
                                output.appendData(min, data);
                                int newBytesRead = this.bytesRead + min;
                                this.bytesRead = newBytesRead;
                                int sampleSize = this.frameSize;
                                if (newBytesRead == sampleSize) {
                                    long sampleTimeUs = this.timeUs;
                                    // Metadata is emitted only once the whole frame is written,
                                    // with the full frameSize as the size (header included); the
                                    // timestamp then advances by one frame duration.
                                    if (sampleTimeUs != -9223372036854775807L) {
                                        output.sampleMetadata(sampleTimeUs, 1, sampleSize, 0, null);
                                        this.timeUs += sampleDurationUs;
                                    }
                                    // Back to sync search; bytesRead is reset when the next sync
                                    // word is found.
                                    this.state = 0;
                                }
                            }
                        } else {
                            byte[] headerBytes = parsableByteArray.data;
                            // Reads up to the end of the 128-byte header, starting after the two
                            // sync bytes already stored; for example, with bytesRead at 2 and 50
                            // bytes available, it takes 50 and waits for 76 more.
                            int bytesToRead = Math.min(data.bytesLeft(), 128 - this.bytesRead);
                            data.readBytes(this.bytesRead, headerBytes, bytesToRead);
                            int headerBytesRead = this.bytesRead + bytesToRead;
                            this.bytesRead = headerBytesRead;
                            if (headerBytesRead == 128) {
                                // Peeks the five bits at offset 40 and then restores the position,
                                // so whichever parser is chosen starts again at the sync word.
                                parsableBitArray.setPosition(0);
                                int position = parsableBitArray.getPosition();
                                parsableBitArray.skipBits(40);
                                // A bitstream id above 10 marks E-AC-3.
                                boolean isEac3 = parsableBitArray.readBits(5) > 10;
                                parsableBitArray.setPosition(position);
                                int sampleRate = -1;
                                int frameLength;
                                int sampleCount;
                                int channelCount;
                                String mimeType;
                                int bitrate;
                                if (isEac3) {
                                    // Skips the sync word to reach the stream type.
                                    parsableBitArray.skipBits(16);
                                    int streamTypeBits = parsableBitArray.readBits(2);
                                    int streamType;
                                    // Stream types 0, 1 and 2 keep their value; 3 becomes -1,
                                    // which matches none of the later stream-type checks.
                                    if (streamTypeBits != 0) {
                                        if (streamTypeBits != 1) {
                                            if (streamTypeBits != 2) {
                                                streamType = -1;
                                            } else {
                                                streamType = 2;
                                            }
                                        } else {
                                            streamType = 1;
                                        }
                                    } else {
                                        streamType = 0;
                                    }
                                    parsableBitArray.skipBits(3);
                                    // The field counts 16-bit words minus one, so a field value of
                                    // 383 gives (383 + 1) * 2 = 768 bytes.
                                    frameLength = (parsableBitArray.readBits(11) + 1) * 2;
                                    int fscod = parsableBitArray.readBits(2);
                                    int blocks;
                                    int numblkscod;
                                    // When fscod is 3, the rate comes from the reduced table
                                    // indexed by the next two bits, and the block count is fixed
                                    // at six; numblkscod is forced to 3 for the later checks that
                                    // test it.
                                    if (fscod == 3) {
                                        sampleRate = DateUtils.REDUCED_SAMPLE_RATES[parsableBitArray.readBits(2)];
                                        numblkscod = 3;
                                        blocks = 6;
                                    } else {
                                        numblkscod = parsableBitArray.readBits(2);
                                        blocks = DateUtils.VALID_LAYER_COUNTS[numblkscod];
                                        sampleRate = DateUtils.SAMPLE_RATES[fscod];
                                    }
                                    // Each block holds 256 samples, so six blocks make 1536.
                                    sampleCount = blocks * 256;
                                    // This is bits per second: frameLength * 8 * sampleRate /
                                    // (blocks * 256) reduces to this form; for example, 768 *
                                    // 48000 / (6 * 32) = 192000.
                                    bitrate = frameLength * sampleRate / (blocks * 32);
                                    int acmod = parsableBitArray.readBits(3);
                                    boolean lfeon = parsableBitArray.readBit();
                                    // Channel count is the mode table entry plus one when the LFE
                                    // flag is set.
                                    channelCount = DateUtils.CHANNEL_COUNTS[acmod] + (lfeon ? 1 : 0);
                                    // The skips that follow must consume exactly the optional
                                    // fields that are present, in order, so that the bits read at
                                    // the end land on the fields that choose the MIME type.
                                    // Dropping or reordering any one of them shifts every later
                                    // read.
                                    parsableBitArray.skipBits(10);
                                    if (parsableBitArray.readBit()) {
                                        parsableBitArray.skipBits(8);
                                    }
                                    if (acmod == 0) {
                                        parsableBitArray.skipBits(5);
                                        if (parsableBitArray.readBit()) {
                                            parsableBitArray.skipBits(8);
                                        }
                                    }
                                    if (streamType == 1 && parsableBitArray.readBit()) {
                                        parsableBitArray.skipBits(16);
                                    }
                                    if (parsableBitArray.readBit()) {
                                        if (acmod > 2) {
                                            parsableBitArray.skipBits(2);
                                        }
                                        if ((acmod & 1) != 0 && acmod > 2) {
                                            parsableBitArray.skipBits(6);
                                        }
                                        if ((acmod & 4) != 0) {
                                            parsableBitArray.skipBits(6);
                                        }
                                        if (lfeon && parsableBitArray.readBit()) {
                                            parsableBitArray.skipBits(5);
                                        }
                                        if (streamType == 0) {
                                            if (parsableBitArray.readBit()) {
                                                parsableBitArray.skipBits(6);
                                            }
                                            if (acmod == 0 && parsableBitArray.readBit()) {
                                                parsableBitArray.skipBits(6);
                                            }
                                            if (parsableBitArray.readBit()) {
                                                parsableBitArray.skipBits(6);
                                            }
                                            int mixdef = parsableBitArray.readBits(2);
                                            if (mixdef == 1) {
                                                parsableBitArray.skipBits(5);
                                            } else if (mixdef == 2) {
                                                parsableBitArray.skipBits(12);
                                            } else if (mixdef == 3) {
                                                int mixdeflen = parsableBitArray.readBits(5);
                                                if (parsableBitArray.readBit()) {
                                                    parsableBitArray.skipBits(5);
                                                    if (parsableBitArray.readBit()) {
                                                        parsableBitArray.skipBits(4);
                                                    }
                                                    if (parsableBitArray.readBit()) {
                                                        parsableBitArray.skipBits(4);
                                                    }
                                                    if (parsableBitArray.readBit()) {
                                                        parsableBitArray.skipBits(4);
                                                    }
                                                    if (parsableBitArray.readBit()) {
                                                        parsableBitArray.skipBits(4);
                                                    }
                                                    if (parsableBitArray.readBit()) {
                                                        parsableBitArray.skipBits(4);
                                                    }
                                                    if (parsableBitArray.readBit()) {
                                                        parsableBitArray.skipBits(4);
                                                    }
                                                    if (parsableBitArray.readBit()) {
                                                        parsableBitArray.skipBits(4);
                                                    }
                                                    if (parsableBitArray.readBit()) {
                                                        if (parsableBitArray.readBit()) {
                                                            parsableBitArray.skipBits(4);
                                                        }
                                                        if (parsableBitArray.readBit()) {
                                                            parsableBitArray.skipBits(4);
                                                        }
                                                    }
                                                }
                                                if (parsableBitArray.readBit()) {
                                                    parsableBitArray.skipBits(5);
                                                    if (parsableBitArray.readBit()) {
                                                        parsableBitArray.skipBits(7);
                                                        if (parsableBitArray.readBit()) {
                                                            parsableBitArray.skipBits(8);
                                                        }
                                                    }
                                                }
                                                // Skips the rest of the mix block, mixdeflen + 2
                                                // bytes, then aligns to the next byte boundary
                                                // before continuing.
                                                parsableBitArray.skipBits((mixdeflen + 2) * 8);
                                                parsableBitArray.byteAlign();
                                            }
                                            if (acmod < 2) {
                                                if (parsableBitArray.readBit()) {
                                                    parsableBitArray.skipBits(14);
                                                }
                                                if (acmod == 0 && parsableBitArray.readBit()) {
                                                    parsableBitArray.skipBits(14);
                                                }
                                            }
                                            if (parsableBitArray.readBit()) {
                                                if (numblkscod == 0) {
                                                    parsableBitArray.skipBits(5);
                                                } else {
                                                    // When numblkscod is not 0, each block has its own
                                                    // flag and an optional 5-bit field.
                                                    for (int blk = 0; blk < blocks; blk++) {
                                                        if (parsableBitArray.readBit()) {
                                                            parsableBitArray.skipBits(5);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    if (parsableBitArray.readBit()) {
                                        parsableBitArray.skipBits(5);
                                        if (acmod == 2) {
                                            parsableBitArray.skipBits(4);
                                        }
                                        if (acmod >= 6) {
                                            parsableBitArray.skipBits(2);
                                        }
                                        if (parsableBitArray.readBit()) {
                                            parsableBitArray.skipBits(8);
                                        }
                                        if (acmod == 0 && parsableBitArray.readBit()) {
                                            parsableBitArray.skipBits(8);
                                        }
                                        if (fscod < 3) {
                                            parsableBitArray.skipBit();
                                        }
                                    }
                                    if (streamType == 0 && numblkscod != 3) {
                                        parsableBitArray.skipBit();
                                    }
                                    if (streamType == 2 && (numblkscod == 3 || parsableBitArray.readBit())) {
                                        parsableBitArray.skipBits(6);
                                    }
                                    // The && chain keeps the reads conditional: the 6-bit and
                                    // 8-bit values are read only when the flag is set, and only
                                    // when both equal 1 is the JOC type chosen.
                                    if (parsableBitArray.readBit() && parsableBitArray.readBits(6) == 1 && parsableBitArray.readBits(8) == 1) {
                                        mimeType = "audio/eac3-joc";
                                    } else {
                                        mimeType = "audio/eac3";
                                    }
                                } else {
                                    // For AC-3, skips the sync word and the 16 bits after it to
                                    // reach fscod.
                                    parsableBitArray.skipBits(32);
                                    int fscod = parsableBitArray.readBits(2);
                                    // fscod 3 has no sample-rate entry, so the MIME type stays
                                    // null and sampleRate keeps its -1 default.
                                    if (fscod == 3) {
                                        mimeType = null;
                                    } else {
                                        mimeType = "audio/ac3";
                                    }
                                    int frmsizecod = parsableBitArray.readBits(6);
                                    // Converts the table value to bits per second by multiplying
                                    // by 1000; each pair of consecutive frmsizecod values shares
                                    // one table entry.
                                    bitrate = DateUtils.BITRATES_V1[frmsizecod / 2] * 1000;
                                    frameLength = DateUtils.frameLength(fscod, frmsizecod);
                                    parsableBitArray.skipBits(8);
                                    int acmod = parsableBitArray.readBits(3);
                                    if ((acmod & 1) != 0 && acmod != 1) {
                                        parsableBitArray.skipBits(2);
                                    }
                                    if ((acmod & 4) != 0) {
                                        parsableBitArray.skipBits(2);
                                    }
                                    if (acmod == 2) {
                                        parsableBitArray.skipBits(2);
                                    }
                                    if (fscod < 3) {
                                        sampleRate = DateUtils.SAMPLE_RATES[fscod];
                                    }
                                    channelCount = DateUtils.CHANNEL_COUNTS[acmod] + (parsableBitArray.readBit() ? 1 : 0);
                                    // AC-3 frames are counted as a fixed 1536 samples.
                                    sampleCount = 1536;
                                }
                                Format currentFormat = this.format;
                                // Builds and sends a new Format only when the channel count,
                                // sample rate or MIME type changes, so a bitrate change alone
                                // keeps the previous Format.
                                if (currentFormat == null || channelCount != currentFormat.channelCount || sampleRate != currentFormat.sampleRate || !MainHandler.areEqual(mimeType, currentFormat.sampleMimeType)) {
                                    FormatBuilder formatBuilder = new FormatBuilder();
                                    formatBuilder.id = trackId;
                                    formatBuilder.sampleMimeType = mimeType;
                                    formatBuilder.channelCount = channelCount;
                                    formatBuilder.sampleRate = sampleRate;
                                    formatBuilder.language = str;
                                    formatBuilder.averageBitrate = bitrate;
                                    // Peak bitrate is filled in only for plain AC-3; both E-AC-3
                                    // types get only an average.
                                    if ("audio/ac3".equals(mimeType)) {
                                        formatBuilder.peakBitrate = bitrate;
                                    }
                                    Format newFormat = new Format(formatBuilder);
                                    this.format = newFormat;
                                    output.format(newFormat);
                                }
                                frameSize = frameLength;
                                // Reads the rate from this.format, which matches this header's
                                // sample rate whether or not the Format was just rebuilt.
                                sampleDurationUs = sampleCount * 1000000L / this.format.sampleRate;
                                // Rewinds and appends the buffered header as the start of the
                                // frame; bytesRead stays at 128, so state 2 copies the remaining
                                // frameSize - 128 bytes.
                                parsableByteArray.setPosition(0);
                                output.appendData(128, parsableByteArray);
                                this.state = 2;
                            }
                        }
                    } else {
                        // Looks for the sync word 0x0B77.
                        while (data.bytesLeft() > 0) {
                            if (!this.lookingForSync) {
                                this.lookingForSync = data.readUnsignedByte() == 11;
                            } else {
                                int unsignedByte = data.readUnsignedByte();
                                if (unsignedByte == 119) {
                                    this.lookingForSync = false;
                                    this.state = 1;
                                    // Stores the sync bytes at the start of the header buffer and
                                    // sets bytesRead to 2 so header reading continues after them.
                                    // The break leaves the rest of data for the outer loop, now in
                                    // state 1.
                                    byte[] syncBytes = parsableByteArray.data;
                                    syncBytes[0] = 11;
                                    syncBytes[1] = 119;
                                    this.bytesRead = 2;
                                    break;
                                }
                                // A non-matching second byte restarts the match only if it is
                                // itself 11, so a run such as 11, 11, 119 is still found.
                                this.lookingForSync = unsignedByte == 11;
                            }
                        }
                    }
                }
                break;
            default:
                Preconditions3.checkNotNull(this.output);
                while (data.bytesLeft() > 0) {
                    int currentState = this.state;
                    if (currentState != 0) {
                        if (currentState != 1) {
                            if (currentState == 2) {
                                int min = Math.min(data.bytesLeft(), this.frameSize - this.bytesRead);
                                output.appendData(min, data);
                                int newBytesRead = this.bytesRead + min;
                                this.bytesRead = newBytesRead;
                                int sampleSize = this.frameSize;
                                if (newBytesRead == sampleSize) {
                                    long sampleTimeUs = this.timeUs;
                                    if (sampleTimeUs != -9223372036854775807L) {
                                        output.sampleMetadata(sampleTimeUs, 1, sampleSize, 0, null);
                                        this.timeUs += sampleDurationUs;
                                    }
                                    this.state = 0;
                                }
                            }
                        } else {
                            byte[] headerBytes = parsableByteArray.data;
                            // AC-4 headers are 16 bytes and are read in the same resumable way as
                            // the AC-3 header.
                            int bytesToRead = Math.min(data.bytesLeft(), 16 - this.bytesRead);
                            data.readBytes(this.bytesRead, headerBytes, bytesToRead);
                            int headerBytesRead = this.bytesRead + bytesToRead;
                            this.bytesRead = headerBytesRead;
                            if (headerBytesRead == 16) {
                                parsableBitArray.setPosition(0);
                                // Takes the sample rate, frame size and sample count from the 16
                                // buffered bytes.
                                CompareResult parseAc4Header = Ac4Util.parseAc4Header(parsableBitArray);
                                int sampleRate = parseAc4Header.sampleRate;
                                Format currentFormat = this.format;
                                // The channel count is fixed at 2 for AC-4, so only a new sample
                                // rate or a different stored MIME type leads to a new Format.
                                if (currentFormat == null || 2 != currentFormat.channelCount || sampleRate != currentFormat.sampleRate || !"audio/ac4".equals(currentFormat.sampleMimeType)) {
                                    FormatBuilder formatBuilder = new FormatBuilder();
                                    formatBuilder.id = trackId;
                                    formatBuilder.sampleMimeType = "audio/ac4";
                                    formatBuilder.channelCount = 2;
                                    formatBuilder.sampleRate = sampleRate;
                                    formatBuilder.language = str;
                                    Format newFormat = new Format(formatBuilder);
                                    this.format = newFormat;
                                    output.format(newFormat);
                                }
                                this.frameSize = parseAc4Header.frameSize;
                                this.sampleDurationUs = parseAc4Header.sampleCount * 1000000L / this.format.sampleRate;
                                parsableByteArray.setPosition(0);
                                output.appendData(16, parsableByteArray);
                                this.state = 2;
                            }
                        }
                    } else {
                        // Looks for the sync word 0xAC40 or 0xAC41.
                        while (data.bytesLeft() > 0) {
                            if (!this.lookingForSync) {
                                this.lookingForSync = data.readUnsignedByte() == 172;
                            } else {
                                int unsignedByte = data.readUnsignedByte();
                                // Updated before the match test, so a 172 that fails to complete a
                                // sync word starts a new match; a matching 64 or 65 leaves it
                                // false.
                                this.lookingForSync = unsignedByte == 172;
                                if (unsignedByte == 64 || unsignedByte == 65) {
                                    boolean isSyncWithCrc = unsignedByte == 65;
                                    this.state = 1;
                                    byte[] syncBytes = parsableByteArray.data;
                                    // -84 is 172 as a signed byte, so the buffer holds the same
                                    // two sync bytes that were matched.
                                    syncBytes[0] = -84;
                                    syncBytes[1] = isSyncWithCrc ? (byte) 65 : (byte) 64;
                                    this.bytesRead = 2;
                                    break;
                                }
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Returns to sync search and unsets the timestamp until the next startSegment; format,
     * frameSize and output are kept. The two branches do the same thing.
     */
    @Override
    public final void resetState() {
        switch (variant) {
            case 0:
                state = 0;
                bytesRead = 0;
                lookingForSync = false;
                timeUs = -9223372036854775807L;
                break;
            default:
                state = 0;
                bytesRead = 0;
                lookingForSync = false;
                timeUs = -9223372036854775807L;
                break;
        }
    }

    /**
     * Has no effect on parsing; frame boundaries come only from sync words.
     */
    @Override
    public final void packetStarted() {
        int i = variant;
    }

    /**
     * Only a set pts replaces timeUs; an unset one keeps the running timestamp that earlier frames
     * have advanced.
     */
    @Override
    public final void startSegment(int flags, long pts) {
        switch (variant) {
            case 0:
            default:
                if (pts != -9223372036854775807L) {
                    timeUs = pts;
                    return;
                }
                return;
        }
    }

    /**
     * trackId is read after the first commitId and pageIndex after the second. The page obtained
     * here is the output that consume requires.
     */
    @Override
    public final void createTracks(ItemSource extractorOutput, TrackIdGenerator idGenerator) {
        switch (variant) {
            case 0:
            default:
                idGenerator.reserveId();
                idGenerator.commitId();
                trackId = idGenerator.trackId;
                idGenerator.commitId();
                output = extractorOutput.getPage(idGenerator.pageIndex, 1);
                return;
        }
    }
}

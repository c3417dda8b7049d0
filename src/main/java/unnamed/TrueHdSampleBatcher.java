/*
 * Groups consecutive TrueHD samples into batches of up to 16 and writes each batch through
 * ItemPage.writeBatch. Until parseSyncHeader has recognised a sync header, queueSample drops every
 * sample. The batch state in the fields is shared by all three methods, and flushBatch can be
 * called directly to write a partial batch.
 */
package unnamed;

public final class TrueHdSampleBatcher {
    public boolean hasSyncHeader;
    public int sampleCount;
    public long firstTimeUs;
    public int firstOffset;
    public int pendingSize;
    public int nextOffset;
    public final byte[] headerBuffer = new byte[10];

    public final void flushBatch(ItemPage itemPage, SampleSink sampleSink) {
        if (this.sampleCount > 0) {
            itemPage.writeBatch(this.firstTimeUs, this.firstOffset, this.pendingSize, this.nextOffset, sampleSink);
            this.sampleCount = 0;
        }
    }

    public final void queueSample(ItemPage itemPage, long timeUs, int flags, int size, int offset, SampleSink sampleSink) {
        // A sample is rejected when the previous offset lies past this sample's end; for example,
        // nextOffset 500 with size 100 at offset 300 gives 500 > 400, which is logged and dropped.
        if (this.nextOffset > size + offset) {
            Logger6.logFatal("TrueHD chunk samples must be contiguous in the sample queue.");
            return;
        }
        if (!this.hasSyncHeader) {
            return;
        }
        int previousCount = this.sampleCount;
        this.sampleCount = previousCount + 1;
        // The first sample of a batch stores its time and flags as the batch start, and
        // pendingSize then adds up every sample's size.
        if (previousCount == 0) {
            this.firstTimeUs = timeUs;
            this.firstOffset = flags;
            this.pendingSize = 0;
        }
        this.pendingSize += size;
        this.nextOffset = offset;
        // Batches are written out once 16 samples have been collected
        if (this.sampleCount >= 16) {
            flushBatch(itemPage, sampleSink);
        }
    }

    public final void parseSyncHeader(ExtractorOutput extractorOutput) {
        if (this.hasSyncHeader) {
            return;
        }
        int samplesPerSync = 0;
        byte[] header = this.headerBuffer;
        extractorOutput.peek(0, header, 10);
        extractorOutput.resetPeek();
        if (header[4] == -8 && header[5] == 114 && header[6] == 111) {
            byte formatByte = header[7];
            // Masking the low bit accepts both 186 and 187; for 187 the shift comes from bits 4 to
            // 6 of byte 9, otherwise from byte 8, so a value of 3 gives 40 << 3 = 320.
            if ((formatByte & 254) == 186) {
                boolean isTrueHd = (formatByte & 255) == 187;
                samplesPerSync = 40 << ((header[isTrueHd ? 9 : 8] >> 4) & 7);
            }
        }
        if (samplesPerSync != 0) {
            this.hasSyncHeader = true;
        }
    }
}

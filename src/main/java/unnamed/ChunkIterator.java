/*
 * Walks two parallel binary tables in step, one value per advance call. The first table gives a
 * 32- or 64-bit unsigned value per step, stored in offset. The second is a run table: whenever the
 * step index reaches nextChunkIndex, the next run entry is loaded and the next boundary is
 * computed. Both tables keep their entry count at byte 12, and the constructor must run before
 * advance.
 */
package unnamed;

import com.google.android.exoplayer2.ParserException;

public final class ChunkIterator {
    public int chunkIndex;
    public final ByteArrayReader chunkReader;
    public int remainingChunks;
    public final ByteArrayReader sampleSizeReader;
    public final int sampleCount;
    public final boolean is64Bit;

    public ChunkIterator(ByteArrayReader chunkReader, ByteArrayReader sampleSizeReader, boolean is64Bit) throws ParserException {
        this.chunkReader = chunkReader;
        this.sampleSizeReader = sampleSizeReader;
        this.is64Bit = is64Bit;
        sampleSizeReader.setPosition(12);
        this.sampleCount = sampleSizeReader.readUnsignedIntToInt();
        chunkReader.setPosition(12);
        this.remainingChunks = chunkReader.readUnsignedIntToInt();
        ParserChecks.checkContainerInput("first_chunk must be 1", chunkReader.readInt() == 1);
        // Starting at -1 makes the first advance use index 0. nextChunkIndex is still its default
        // of 0, so that first call always loads the first run entry.
        this.sampleIndex = -1;
    }

    /**
     * Example with run entries (1, a, x) and (3, b, y): the constructor consumes the 1, and index
     * 0 reads a, skips x and sets the boundary to 3 - 1 = 2. Index 2 then reads b, remaining
     * becomes 0 and the boundary becomes -1, which never matches again. advance returns false once
     * the index equals sampleCount.
     */
    public final boolean advance() {
        int index = this.sampleIndex + 1;
        this.sampleIndex = index;
        if (index == this.sampleCount) {
            return false;
        }
        boolean is64Bit = this.is64Bit;
        ByteArrayReader sizeReader = this.sampleSizeReader;
        this.offset = is64Bit ? sizeReader.readUnsignedLongToLong() : sizeReader.readUnsignedInt();
        int currentIndex = this.sampleIndex;
        int nextIndex = this.nextChunkIndex;
        if (currentIndex == nextIndex) {
            ByteArrayReader reader = this.chunkReader;
            this.chunkIndex = reader.readUnsignedIntToInt();
            reader.skipBytes(4);
            int remaining = this.remainingChunks - 1;
            this.remainingChunks = remaining;
            this.nextChunkIndex = remaining > 0 ? reader.readUnsignedIntToInt() - 1 : -1;
        }
        return true;
    }

    public long offset;
    public int nextChunkIndex;
    public int sampleIndex;
}

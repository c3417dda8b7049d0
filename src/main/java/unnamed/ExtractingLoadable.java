/*
 * Loads one chunk by passing an upstream source through an extractor, and picks up where an
 * earlier attempt stopped. load sets up the extractor only at position zero and opens the request
 * from loadPosition onward. It then reads until the extractor returns something other than 0 or
 * cancelLoad sets the volatile flag. loadPosition is updated even when an exception is thrown, and
 * the source is always closed.
 */
package unnamed;

import java.io.IOException;

public final class ExtractingLoadable extends LoadableChunk {

    public volatile boolean cancelled;
    public final ChunkExtractorHolder extractor;
    public long loadPosition;
    public TaggedDispatcher outputTarget;

    public ExtractingLoadable(UpstreamDataSource upstream, DataRequest dataRequest, Format format, int selectionReason, Object selectionData, ChunkExtractorHolder extractor) {
        super(upstream, dataRequest, 2, format, selectionReason, selectionData, -9223372036854775807L, -9223372036854775807L);
        this.extractor = extractor;
    }

    @Override
    public final void cancelLoad() {
        this.cancelled = true;
    }

    @Override
    public final void load() throws IOException {
        // Only the first attempt sets up the extractor; a resumed load keeps the extractor's
        // existing state.
        if (this.loadPosition == 0L) {
            this.extractor.init(this.outputTarget, -9223372036854775807L, -9223372036854775807L);
        }
        try {
            DataRequest subrange = dataRequest.subrange(this.loadPosition);
            CountingDataSource source = this.dataSource;
            long length = source.open(subrange);
            DataSourceInput input = new DataSourceInput(source, subrange.position, length);
            try {
                while (!this.cancelled) {
                    int result = this.extractor.extractor.read(input, ChunkExtractorHolder.DUMMY_POSITION);
                    boolean continueReading = false;
                    // A seek result is not expected while reading initialization data
                    Preconditions3.checkState(result != 1);
                    if (result == 0) {
                        continueReading = true;
                    }
                    if (!continueReading) {
                        break;
                    }
                }
            } finally {
                // Stores how far the input got, measured from the request start. E.g. a request at
                // 1000 and input ending at 1500 give loadPosition 500, so the next attempt asks
                // for subrange(500).
                this.loadPosition = input.position - dataRequest.position;
            }
        } finally {
            OffsetModifierHelper.closeQuietly(this.dataSource);
        }
    }
}

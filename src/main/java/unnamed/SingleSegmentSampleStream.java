/*
 * Serves the events of an EventStreamData as a MediaSampleStream. The first read yields the track
 * format, and later reads yield one serialized event each, timed from timesUs. readIndex is the
 * shared cursor that resetToManifest, skipData and readData all move. resetToManifest swaps in a
 * new manifest while keeping the read position, and it resolves any pending seek against the new
 * times.
 */
package unnamed;

public final class SingleSegmentSampleStream implements MediaSampleStream {
    public final TypedHolder allocator;
    public EventStreamData manifest;
    public boolean formatSent;
    public long pendingSeekUs;
    public final TrackFormat sink;
    public long[] sampleTimesUs;
    public int readIndex;
    public boolean isFinal;

    public SingleSegmentSampleStream(EventStreamData manifest, TrackFormat sink, boolean isFinal) {
        this.sink = sink;
        this.manifest = manifest;
        this.allocator = new TypedHolder();
        // This value marks "unset" throughout the class; here it means no seek is pending.
        this.pendingSeekUs = -9223372036854775807L;
        this.sampleTimesUs = manifest.timesUs;
        resetToManifest(manifest, isFinal);
    }

    public final void resetToManifest(EventStreamData manifest, boolean isFinal) {
        int index = this.readIndex;
        long newPendingSeekUs = -9223372036854775807L;
        // The time of the last sample already read is saved so the cursor can be placed again in
        // the new time array.
        long lastSampleUs = index == 0 ? -9223372036854775807L : this.sampleTimesUs[index - 1];
        this.isFinal = isFinal;
        this.manifest = manifest;
        long[] timesUs = manifest.timesUs;
        this.sampleTimesUs = timesUs;
        long seekUs = this.pendingSeekUs;
        if (seekUs != -9223372036854775807L) {
            // A pending seek takes precedence and sets readIndex from binarySearchCeil over the
            // new times. The seek stays pending only if the stream is final and the index equals
            // the array length; otherwise it is cleared.
            int seekIndex = AppVersion.binarySearchCeil(timesUs, seekUs, true);
            this.readIndex = seekIndex;
            if (isFinal && seekIndex == this.sampleTimesUs.length) {
                newPendingSeekUs = seekUs;
            }
            this.pendingSeekUs = newPendingSeekUs;
            return;
        }
        if (lastSampleUs != -9223372036854775807L) {
            // With no seek pending, the cursor is placed by searching for the last read time with
            // the inclusive flag false. If nothing has been read yet, readIndex is left unchanged.
            this.readIndex = AppVersion.binarySearchCeil(timesUs, lastSampleUs, false);
        }
    }

    @Override
    public final void maybeThrowError() {
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final int skipData(long positionUs) {
        // The cursor never moves backwards, because Math.max keeps readIndex when the search lands
        // earlier, so the result is never negative. For example, readIndex 3 and a search result
        // of 5 skip 2.
        int newIndex = Math.max(this.readIndex, AppVersion.binarySearchCeil(this.sampleTimesUs, positionUs, true));
        int skipped = newIndex - this.readIndex;
        this.readIndex = newIndex;
        return skipped;
    }

    // Flag 2 forces the format to be sent, flag 1 reads without advancing, flag 4 leaves the sample data out.
    @Override
    public final int readData(TypedHolder formatHolder, SampleBuffer buffer, int readFlags) {
        int index = this.readIndex;
        boolean atEnd = index == this.sampleTimesUs.length;
        // Past the last sample of a stream that is not final, buffer flag 4 is set and -4 is
        // returned before the format check.
        if (atEnd && !this.isFinal) {
            buffer.flags = 4;
            return -4;
        }
        // The format is sent on the first read, or whenever flag 2 asks for it. This returns -5
        // without using up a sample.
        if ((readFlags & 2) != 0 || !this.formatSent) {
            formatHolder.secondary = this.sink;
            this.formatSent = true;
            return -5;
        }
        if (atEnd) {
            // At the end of a final stream, nothing is written and -3 is returned.
            return -3;
        }
        if ((readFlags & 1) == 0) {
            this.readIndex = index + 1;
        }
        if ((readFlags & 4) == 0) {
            StreamEvent event = this.manifest.events[index];
            byte[] data = this.allocator.serialize(event);
            int length = data.length;
            buffer.ensureCapacity(length);
            buffer.data.put(data);
        }
        // Time and flag 1 are set even when flag 4 left the event data out.
        buffer.timeUs = this.sampleTimesUs[index];
        buffer.flags = 1;
        return -4;
    }
}

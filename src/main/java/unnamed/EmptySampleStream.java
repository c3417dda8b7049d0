/*
 * A sample stream without data: it reports ready, raises no error and skips nothing.
 */
package unnamed;

// Always reports the end of the stream.
public final class EmptySampleStream implements SampleStream {
    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void maybeThrowError() {
    }

    @Override
    public int skipData(long positionUs) {
        return 0;
    }

    @Override
    public int readData(TypedHolder formatHolder, DecoderBuffer buffer, int readFlags) {
        // Overwrites the flags rather than adding to them, and ignores formatHolder and readFlags.
        buffer.flags = 4;
        return -4;
    }
}

/*
 * Exposes a ByteBuffer to Android media APIs as a random-access source: getSize reports the
 * buffer's limit, and readAt copies from an absolute position by moving the buffer's own position
 * first.
 */
package unnamed;

import android.media.MediaDataSource;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * A MediaDataSource implementation which wraps a ByteBuffer.
 */
public final class ByteBufferMediaDataSource extends MediaDataSource {

    public final ByteBuffer buffer;

    public ByteBufferMediaDataSource(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public final void close() {
        // No-op
    }

    @Override
    public final long getSize() {
        return buffer.limit();
    }

    @Override
    public final int readAt(long position, byte[] buffer, int offset, int size) {
        if (position >= this.buffer.limit()) {
            return -1;
        }

        ((Buffer) this.buffer).position((int) position);
        // Example: limit 100, position 90, size 32 gives remaining 10, so only 10 bytes are copied
        // and 10 is returned.
        int length = Math.min(size, this.buffer.remaining());
        this.buffer.get(buffer, offset, length);
        return length;
    }
}

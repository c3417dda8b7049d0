/*
 * Wraps an input stream and counts the bytes read through it, throwing an IOException if the
 * stream ends before expectedLength bytes have been read.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LengthLimitedInputStream extends FilterInputStream {
    public final long expectedLength;
    public int readCount;

    public LengthLimitedInputStream(InputStream inputStream, long expectedLength) {
        super(inputStream);
        this.expectedLength = expectedLength;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final synchronized int available() throws IOException {
        // Reports the larger of the bytes still expected and what the wrapped stream reports.
        // Example: 100 expected, 40 read and 10 available underneath gives 60.
        return (int) Math.max(this.expectedLength - this.readCount, this.in.available());
    }

    /**
     * A negative count marks the end of the stream. At that point, 7 bytes read of 10 expected
     * throws, while 10 or more returns normally.
     */
    public final void accountRead(int count) throws IOException {
        if (count >= 0) {
            this.readCount += count;
            return;
        }
        long expected = this.expectedLength;
        if (expected - this.readCount > 0) {
            throw new IOException("Failed to read all expected data, expected: " + expected + ", but read: " + this.readCount);
        }
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final synchronized int read() throws IOException {
        int read = super.read();
        accountRead(read >= 0 ? 1 : -1);
        return read;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final synchronized int read(byte[] buffer, int offset, int length) throws IOException {
        int read = super.read(buffer, offset, length);
        accountRead(read);
        return read;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read(byte[] buffer) throws IOException {
        // Goes through the three-argument read so the bytes are counted exactly once.
        return read(buffer, 0, buffer.length);
    }
}

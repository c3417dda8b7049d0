/*
 * Writes buffered bytes into a shared FileHandle at this sink's own file position and syncs the
 * descriptor on flush. Several sinks can share one handle. openStreamCount tracks them under the
 * handle's lock, and the random access file is closed only by the last close once the handle is
 * marked mustClose. File access is synchronized on the handle because each write seeks before it
 * writes.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;

public final class FileSink implements Sink {

    public boolean closed;
    public final FileHandle file;
    /**
     * Next file offset to write to; it starts at zero and advances by each write's byteCount.
     */
    public long position = 0;

    public FileSink(FileHandle fileHandle) {
        fileHandle.getClass();
        this.file = fileHandle;
    }

    @Override
    public final void close() {
        FileHandle fileHandle = this.file;
        // A second close does nothing, so the open count drops only once per sink.
        if (!this.closed) {
            this.closed = true;
            ReentrantLock lock = fileHandle.lock;
            lock.lock();
            try {
                int openCount = fileHandle.openStreamCount - 1;
                fileHandle.openStreamCount = openCount;
                // Example: two sinks are open and mustClose is set. The first close leaves 1 and
                // returns; the second leaves 0 and goes on to close the file. The return still
                // runs the finally block, which releases the lock.
                if (openCount != 0 || !fileHandle.mustClose) {
                    return;
                }
                Unit unit = Unit.INSTANCE;
            } finally {
                lock.unlock();
            }
            synchronized (fileHandle) {
                try {
                    fileHandle.randomAccessFile.close();
                } catch (IOException e) {
                    throw sneakyThrow(e);
                }
            }
        }
    }

    @Override
    public final void flush() {
        if (!this.closed) {
            FileHandle fileHandle = this.file;
            synchronized (fileHandle) {
                try {
                    // Syncing the descriptor forces written bytes out to the device; a closed sink
                    // reaches Logger6.fail instead.
                    fileHandle.randomAccessFile.getFD().sync();
                } catch (IOException e) {
                    throw sneakyThrow(e);
                }
            }
            return;
        }
        Logger6.fail("closed");
    }

    @Override
    public final Charsets2 timeout() {
        return Charsets2.NONE;
    }

    @Override
    public final void write(Buffer4 source, long byteCount) {
        source.getClass();
        if (!this.closed) {
            FileHandle fileHandle = this.file;
            long start = this.position;
            fileHandle.getClass();
            // Rejects a byteCount larger than the buffer holds before any bytes move.
            RangeChecks.checkOffsetAndCount(source.size, 0L, byteCount);
            long end = start + byteCount;
            long offset = start;
            while (true) {
                if (offset >= end) {
                    break;
                }
                Segment segment = source.head;
                if (segment != null) {
                    // Each pass writes at most the readable part of the head segment. With
                    // byteCount 10 and 6 readable bytes in the head, the first pass writes 6 and
                    // pops that segment, and the next pass writes 4.
                    int min = (int) Math.min(end - offset, (long) (segment.limit - segment.pos));
                    byte[] data = segment.data;
                    int pos = segment.pos;
                    synchronized (fileHandle) {
                        data.getClass();
                        try {
                            // Seeking before every chunk keeps writes at this sink's offset even
                            // if another sink moved the shared file pointer.
                            fileHandle.randomAccessFile.seek(offset);
                            fileHandle.randomAccessFile.write(data, pos, min);
                        } catch (IOException e) {
                            throw sneakyThrow(e);
                        }
                    }
                    int newPos = segment.pos + min;
                    segment.pos = newPos;
                    long written = (long) min;
                    offset += written;
                    source.size -= written;
                    if (newPos == segment.limit) {
                        // A fully drained segment is unlinked and returned to the pool; a partly
                        // read one stays as the head.
                        source.head = segment.pop();
                        SegmentPool.recycle(segment);
                    }
                } else {
                    throw new NullPointerException();
                }
            }
            // The position advances only after every chunk has been written.
            this.position += byteCount;
            return;
        }
        Logger6.fail("closed");
    }

    // Rethrows a checked exception that the sink interface does not declare.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

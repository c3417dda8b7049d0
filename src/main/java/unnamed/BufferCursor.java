/*
 * Cursor over a segmented buffer. It holds one segment and a position inside it, so reads and
 * writes can use that segment's byte array directly. seek walks the circular segment list from
 * whichever known point is nearest the target. resize trims or extends the tail segments and then
 * repositions the cursor. close detaches the cursor. Each method first needs the cursor attached
 * to a buffer; resize, and the copy-on-write step in seek, act only when readWrite is set.
 */
package unnamed;

import java.io.Closeable;
import java.util.Arrays;

public final class BufferCursor implements Closeable {
    /**
     * Buffer the cursor is attached to; null means detached, and then each method only logs an
     * error and returns.
     */
    public Buffer4 buffer;
    /**
     * When true, resize is allowed and seek replaces a shared segment with a private copy before
     * exposing its array.
     */
    public boolean readWrite;
    public Segment segment;
    /**
     * Logical position in the whole buffer; with no segment held it is -1 or the buffer size and
     * no bytes are exposed.
     */
    public long offset = -1;
    public byte[] data;
    /**
     * data[start, end) holds the current segment's bytes from offset onward; start and end are
     * both -1 when no segment is held.
     */
    public int start = -1;
    public int end = -1;

    @Override
    public final void close() {
        // Closing an already detached cursor only logs; the fields stay in their reset state.
        if (this.buffer == null) {
            Logger6.error("not attached to a buffer");
            return;
        }
        this.buffer = null;
        this.segment = null;
        this.offset = -1;
        this.data = null;
        this.start = -1;
        this.end = -1;
    }

    public final void resize(long newSize) {
        Buffer4 buffer = this.buffer;
        if (buffer == null) {
            Logger6.error("not attached to a buffer");
            return;
        }
        if (!this.readWrite) {
            Logger6.error("resizeBuffer() only permitted for read/write buffers");
            return;
        }
        long size = buffer.size;
        if (newSize <= size) {
            if (newSize < 0) {
                Logger6.warn(Strings.format(newSize, "newSize < 0: "));
                return;
            }
            // Shrink: drop or trim segments from the tail.
            long bytesToSubtract = size - newSize;
            while (bytesToSubtract > 0) {
                Segment head = buffer.head;
                // head.prev is the tail because the segment list is circular.
                Segment tail = head.prev;
                int limit = tail.limit;
                long segmentBytes = limit - tail.pos;
                // A tail that fits within the remainder is unlinked and recycled; e.g. a tail
                // holding 500 bytes with 700 to remove leaves 200 to trim from the next tail.
                if (segmentBytes <= bytesToSubtract) {
                    buffer.head = tail.pop();
                    SegmentPool.recycle(tail);
                    bytesToSubtract -= segmentBytes;
                } else {
                    // A partial trim only moves limit back, so those bytes stay in the array but
                    // fall outside the readable range.
                    tail.limit = limit - ((int) bytesToSubtract);
                    bytesToSubtract = 0;
                }
            }
            // After shrinking, the cursor sits at the new end with no segment, as seek(newSize)
            // would leave it.
            this.segment = null;
            this.offset = newSize;
            this.data = null;
            this.start = -1;
            this.end = -1;
        } else if (newSize > size) {
            // Grow: append writable space; the cursor points at the first new bytes.
            long bytesToAdd = newSize - size;
            boolean first = true;
            while (bytesToAdd > 0) {
                Segment tail = buffer.writableSegment(1);
                int oldLimit = tail.limit;
                // A segment's limit never passes 8192; e.g. oldLimit 8000 with 1000 to add puts
                // 192 bytes here and the remaining 808 in the next writable segment.
                int bytesAppended = (int) Math.min(bytesToAdd, 8192 - oldLimit);
                tail.limit += bytesAppended;
                bytesToAdd -= bytesAppended;
                // Only the first appended chunk is exposed, so start..end may cover fewer than all
                // the new bytes.
                if (!first) continue;
                this.segment = tail;
                this.offset = size;
                this.data = tail.data;
                this.start = oldLimit;
                this.end = oldLimit + bytesAppended;
                first = false;
            }
        }
        // Not reached for a negative newSize, because that branch returns early.
        buffer.size = newSize;
    }

    public final int seek(long offset) {
        Buffer4 buffer = this.buffer;
        if (buffer != null) {
            // Both -1 and the size itself are valid targets; they leave the cursor with no segment
            // and return -1.
            if (offset < -1 || offset > buffer.size) {
                throw new ArrayIndexOutOfBoundsException("offset=" + offset + " > size=" + buffer.size);
            }
            if (offset != -1 && offset != buffer.size) {
                // Search from whichever known bound (buffer ends or current segment) is closer.
                long nextOffset = 0;
                long segmentOffset = buffer.size;
                Segment firstSeg = buffer.head;
                Segment lastSeg = buffer.head;
                Segment segment = this.segment;
                if (segment != null) {
                    // Logical offset of the current segment's first readable byte, found from how
                    // far start lies past pos.
                    long segmentStartOffset = this.offset - (this.start - segment.pos);
                    if (segmentStartOffset > offset) {
                        segmentOffset = segmentStartOffset;
                        lastSeg = segment;
                    } else {
                        nextOffset = segmentStartOffset;
                        firstSeg = segment;
                    }
                }
                // Walk forward from nextOffset when the target is nearer to it, else backward from
                // segmentOffset. E.g. size 1000 with segments of 400 and 600, no current segment,
                // target 700: 1000-700=300 is not greater than 700-0=700, so the walk goes
                // backward, steps to the 600-byte tail starting at 400, and stops.
                if (segmentOffset - offset > offset - nextOffset) {
                    while (true) {
                        long segmentEnd = nextOffset + (firstSeg.limit - firstSeg.pos);
                        if (offset < segmentEnd) break;
                        firstSeg = firstSeg.next;
                        nextOffset = segmentEnd;
                    }
                } else {
                    // Starting from head, prev reaches the last segment first, so with no current
                    // segment this walk begins at the buffer's end.
                    while (segmentOffset > offset) {
                        lastSeg = lastSeg.prev;
                        segmentOffset -= lastSeg.limit - lastSeg.pos;
                    }
                    firstSeg = lastSeg;
                    nextOffset = segmentOffset;
                }
                if (this.readWrite) {
                    // The shared segment is replaced in the list by a segment over a copy of its
                    // bytes, with head updated if needed, so writes through data do not touch the
                    // shared array.
                    if (firstSeg.shared) {
                        Segment unsharedSeg = new Segment(Arrays.copyOf(firstSeg.data, firstSeg.data.length), firstSeg.pos, firstSeg.limit, false, true);
                        if (buffer.head == firstSeg) {
                            buffer.head = unsharedSeg;
                        }
                        firstSeg.push(unsharedSeg);
                        Segment previous = unsharedSeg.prev;
                        previous.pop();
                        firstSeg = unsharedSeg;
                    }
                }
                this.segment = firstSeg;
                this.offset = offset;
                this.data = firstSeg.data;
                // Continuing the example: start = pos + 300, and the return value limit - start
                // counts the readable bytes left in this segment.
                int start = firstSeg.pos + ((int) (offset - nextOffset));
                this.start = start;
                int limit = firstSeg.limit;
                this.end = limit;
                return limit - start;
            }
            this.segment = null;
            this.offset = offset;
            this.data = null;
            this.start = -1;
            this.end = -1;
            return -1;
        }
        // Returns 0 when detached, unlike the -1 returned for a valid position that holds no
        // segment.
        Logger6.error("not attached to a buffer");
        return 0;
    }
}

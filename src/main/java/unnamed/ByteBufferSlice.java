/*
 * Holds a buffer together with an offset and a length that mark out one region of it.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ByteBufferSlice {

    public final ByteBuffer buffer;
    public final int offset;
    public final int length;

    public ByteBufferSlice(ByteBuffer buffer, int offset, int length) {
        this.buffer = buffer;
        this.offset = offset;
        this.length = length;
    }
}

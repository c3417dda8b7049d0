/*
 * OutputStream over a sink in one of two modes. Kind 0 writes straight into a Buffer4 and treats
 * flush and close as no-ops. Any other kind targets a RealBufferedSink, where each write goes to
 * its buffer and then emits complete segments. The sink's class must match the kind, since each
 * branch casts.
 */
package unnamed;

import java.io.OutputStream;

public final class SinkOutputStream extends OutputStream {
    public final int kind;
    public final BufferedSink sink;

    public SinkOutputStream(BufferedSink bufferedSink, int i) {
        this.kind = i;
        this.sink = bufferedSink;
    }

    private final void acquireResources() {
    }

    @Override
    public final void close() {
        switch (this.kind) {
            case 0:
                return;
            default:
                ((RealBufferedSink) this.sink).close();
                return;
        }
    }

    @Override
    public final void flush() {
        switch (this.kind) {
            case 0:
                return;
            default:
                RealBufferedSink realBufferedSink = (RealBufferedSink) this.sink;
                // Flushing a closed sink is ignored instead of going to IoErrors.fail as a write
                // does.
                if (realBufferedSink.closed) {
                    return;
                }
                realBufferedSink.flush();
                return;
        }
    }

    private final void releaseResources() {
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return ((Buffer4) this.sink) + ".outputStream()";
            default:
                return ((RealBufferedSink) this.sink) + ".outputStream()";
        }
    }

    @Override
    public final void write(byte[] bArr, int i, int i2) {
        switch (this.kind) {
            case 0:
                ((Buffer4) this.sink).write(bArr, i, i2);
                return;
            default:
                RealBufferedSink realBufferedSink = (RealBufferedSink) this.sink;
                if (realBufferedSink.closed) {
                    // Writing to a closed sink goes to IoErrors.fail with "closed" and buffers
                    // nothing.
                    IoErrors.fail("closed");
                    return;
                }
                realBufferedSink.buffer.write(bArr, i, i2);
                // Only whole segments are pushed on, so a trailing partial segment waits in the
                // buffer.
                realBufferedSink.emitCompleteSegments();
                return;
        }
    }

    @Override
    public final void write(int i) {
        switch (this.kind) {
            case 0:
                ((Buffer4) this.sink).writeByte(i);
                return;
            default:
                RealBufferedSink realBufferedSink = (RealBufferedSink) this.sink;
                if (realBufferedSink.closed) {
                    IoErrors.fail("closed");
                    return;
                }
                // Keeps only the low 8 bits of i, as OutputStream.write(int) requires, so 0x141
                // writes 0x41.
                realBufferedSink.buffer.writeByte((byte) i);
                realBufferedSink.emitCompleteSegments();
                return;
        }
    }
}

/*
 * Runs the reading loop of an HTTP/2 connection. It reads the first frame with the flag true and
 * requires it to succeed, then reads frames until the reader returns false. In every case it
 * closes the connection with error codes that reflect how the loop ended, and then closes the
 * reader.
 */
package unnamed;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FrameReaderTask implements Function0 {
    public final Http2Session connection;
    public final FrameReader reader;

    public FrameReaderTask(Http2Session http2Session, FrameReader frameReader) {
        this.connection = http2Session;
        this.reader = frameReader;
    }

    @Override
    public final Object invoke() {
        Http2ErrorCode connectionCode = Http2ErrorCode.INTERNAL_ERROR;
        Http2ErrorCode streamCode = Http2ErrorCode.INTERNAL_ERROR;
        IOException iOException = null;
        try {
            // If the first read returns false, the missing SETTINGS preface counts as an
            // IOException, so it takes the protocol-error path.
            if (!this.reader.nextFrame(true, this)) {
                throw new IOException("Required SETTINGS preface not received");
            }
            while (this.reader.nextFrame(false, this)) {
            }
            // A normal end of frames closes the connection with NO_ERROR and cancels the open
            // streams.
            connectionCode = Http2ErrorCode.NO_ERROR;
            streamCode = Http2ErrorCode.CANCEL;
        } catch (IOException e) {
            iOException = e;
            connectionCode = Http2ErrorCode.PROTOCOL_ERROR;
            streamCode = Http2ErrorCode.PROTOCOL_ERROR;
        } finally {
            // This runs in finally, so INTERNAL_ERROR stays in place when an unchecked exception
            // escapes the loop. The connection is closed before the reader.
            this.connection.close(connectionCode, streamCode, iOException);
            ByteConstants.closeQuietly(this.reader);
        }
        return Unit.INSTANCE;
    }
}

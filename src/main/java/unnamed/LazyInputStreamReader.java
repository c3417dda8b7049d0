/*
 * A Reader over a BufferedSource that creates its InputStreamReader only on the first read, with
 * the charset chosen by ByteConstants.detectCharset from the source and the given charset. Later
 * reads reuse that reader. Once close has been called, every read fails with "Stream closed".
 * Close closes the inner reader if one was made, otherwise the source itself.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

import kotlin.Unit;

public final class LazyInputStreamReader extends Reader {
    public boolean closed;
    public InputStreamReader reader;
    public final BufferedSource source;
    public final Charset charset;

    public LazyInputStreamReader(BufferedSource source, Charset charset) {
        this.source = source;
        this.charset = charset;
    }

    @Override
    public final void close() throws IOException {
        Unit unit;
        // The flag is set before anything is closed, so reads fail afterwards even if closing
        // throws.
        this.closed = true;
        InputStreamReader inputStreamReader = this.reader;
        if (inputStreamReader != null) {
            inputStreamReader.close();
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        // The source is closed directly only when no reader was created; otherwise closing the
        // reader closes the stream it wraps.
        if (unit == null) {
            this.source.close();
        }
    }

    @Override
    public final int read(char[] cbuf, int off, int len) throws IOException {
        if (!this.closed) {
            InputStreamReader inputStreamReader = this.reader;
            if (inputStreamReader == null) {
                BufferedSource bufferedSource = this.source;
                // Built on first use, so the charset is picked only when data is first read.
                inputStreamReader = new InputStreamReader(bufferedSource.inputStream(), ByteConstants.detectCharset(bufferedSource, this.charset));
                this.reader = inputStreamReader;
            }
            return inputStreamReader.read(cbuf, off, len);
        }
        ErrorUtils.fail("Stream closed");
        return 0;
    }
}

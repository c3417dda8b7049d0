/*
 * Byte buffer whose toString decodes its contents with the parent's charset after removing one
 * trailing byte 13.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public final class LineTrimmingOutputStream extends ByteArrayOutputStream {
    public final OutputCharsetHolder parent;

    public LineTrimmingOutputStream(OutputCharsetHolder parent, int initialCapacity) {
        super(initialCapacity);
        this.parent = parent;
    }

    @Override
    public final String toString() {
        int n = this.count;
        // Drop a trailing carriage return.
        if (n > 0 && this.buf[n - 1] == 13) {
            // Only a single trailing carriage return is removed, so a buffer ending in two keeps
            // one.
            n--;
        }

        try {
            return new String(this.buf, 0, n, parent.charset.name());
        } catch (UnsupportedEncodingException e) {
            // An unsupported charset name is logged and makes toString return null instead of
            // text.
            Logger6.log(e);
            return null;
        }
    }
}

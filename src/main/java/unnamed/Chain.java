/*
 * Single-method contract that turns a Request into a MediaCodecAdapter and may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface Chain {
    MediaCodecAdapter intercept(Request request) throws IOException;
}

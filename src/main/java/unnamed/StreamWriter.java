package unnamed;

import java.io.IOException;

/**
 * Writes into the given callback and may fail with IOException.
 */
public interface StreamWriter {
    void writeTo(BitmapLoadCallback bitmapLoadCallback) throws IOException;
}

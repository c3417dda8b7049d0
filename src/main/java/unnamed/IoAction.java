/*
 * Callback pair for flushing pending output, which may fail with IOException, and then releasing
 * resources.
 */
package unnamed;

import java.io.IOException;

public interface IoAction {
    void flushOutput() throws IOException;

    void release();
}

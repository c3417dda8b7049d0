/*
 * Interface of five operations over a y73 input. sniff may throw EOFException, read may throw
 * IOException and receives a SeekPositionHolder alongside the input.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

public interface MediaExtractor2 {
    void init(ItemSource output);

    void release();

    int read(y73 input, SeekPositionHolder seekPosition) throws IOException;

    void seek(long position, long timeUs);

    boolean sniff(y73 input) throws EOFException;
}

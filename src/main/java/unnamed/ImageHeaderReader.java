/*
 * Declares image header inspection that reports an image's type and orientation, reading either
 * from a ByteBuffer or from an InputStream; the orientation lookups also take a BufferArrayPool.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public interface ImageHeaderReader {

    ImageHeaderParser$ImageType getTypeFromBuffer(ByteBuffer buffer) throws IOException;

    int getOrientationFromBuffer(ByteBuffer buffer, BufferArrayPool pool) throws IOException;

    ImageHeaderParser$ImageType getTypeFromStream(InputStream stream) throws IOException;

    int getOrientationFromStream(InputStream stream, BufferArrayPool pool) throws IOException;
}

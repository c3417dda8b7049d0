package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Holds one image buffer with its size and rotation, which the constructor checks; format is
 * always set to 17.
 */
public final class ImageProxyFrame {
   public volatile ByteBuffer buffer;
   public final int width;
   public final int height;
   public final int rotationDegrees;
   public final int format;

   public ImageProxyFrame(ByteBuffer buffer, int width, int height, int rotationDegrees) {
      this.buffer = buffer;
      // The limit must exceed width times height: a 640 by 480 frame needs a limit above 307200.
      ArgumentChecks.check("Image dimension, ByteBuffer size and format don't match. Please check if the ByteBuffer is in the decalred format.", buffer.limit() > width * height);
      ((Buffer) buffer).rewind();
      this.width = width;
      this.height = height;
      // Only the four right angles pass; a value such as 45 fails the check.
      ArgumentChecks.check("Invalid rotation. Only 0, 90, 180, 270 are supported currently.", rotationDegrees == 0 || rotationDegrees == 90 || rotationDegrees == 180 || rotationDegrees == 270);
      this.rotationDegrees = rotationDegrees;
      this.format = 17;
   }
}

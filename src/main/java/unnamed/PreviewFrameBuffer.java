/*
 * Rotates a capture size to a target orientation and collects bytes into a growing array. Both
 * methods use position: getOrientedSize reads it as the target rotation, while appendBytes uses it
 * as the write offset and advances it.
 */
package unnamed;

import android.util.Size;

import java.io.Serializable;
import java.util.Arrays;

public final class PreviewFrameBuffer {
    public static final byte[] START_CODE = {0, 0, 1};
    public int position;
    public Serializable buffer;
    public int lensFacing;
    public boolean enabled;

    public Size getOrientedSize(CaptureResultReader captureResultReader) {
        int sensorOrientation = captureResultReader.getOrientation();
        Size sensorSize = (Size) captureResultReader.get(CaptureResultReader.SENSOR_SIZE_KEY, null);
        if (null != sensorSize) {
            int sourceDegree = CameraOrientation.toDegrees(sensorOrientation);
            boolean sourceMirrored = 1 == lensFacing;
            int targetDegree = position;
            sourceDegree = CameraOrientation.computeRotation(sourceDegree, targetDegree, sourceMirrored);
            // A 90 or 270 degree result swaps width and height; without a sensor size, null is
            // returned.
            if (90 == sourceDegree || 270 == sourceDegree) {
                return new Size(sensorSize.getHeight(), sensorSize.getWidth());
            }
        }
        return sensorSize;
    }

    public void appendBytes(int offset, byte[] src, int length) {
        if (!enabled) {
            return;
        }
        // length is an end index: offset 2 and length 10 copy 8 bytes. Growth doubles the needed
        // size, so 8 bytes at position 100 in a 104-byte array give 216.
        int dataLength = length - offset;
        byte[] data = (byte[]) buffer;
        int bufferNewSpace = position + dataLength;
        if (data.length < bufferNewSpace) {
            buffer = Arrays.copyOf(data, bufferNewSpace * 2);
        }
        System.arraycopy(src, offset, (byte[]) buffer, position, dataLength);
        position += dataLength;
    }

}

package unnamed;

import com.google.mlkit.common.sdkinternal.MLTaskInput;

import java.nio.ByteBuffer;

/**
 * One camera frame handed to the selfie segmenter (part of the selfie-segmentation stand-in): the
 * NV21 pixels, the frame size and how far the frame is turned.
 */
public class InputImage implements MLTaskInput {
    private final ByteBuffer byteBuffer;
    private final int width;
    private final int height;
    private final int rotationDegrees;

    public InputImage(ByteBuffer byteBuffer, int width, int height, int rotationDegrees) {
        this.byteBuffer = byteBuffer;
        this.width = width;
        this.height = height;
        this.rotationDegrees = rotationDegrees;
    }

    public ByteBuffer getByteBuffer() {
        return byteBuffer;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getRotationDegrees() {
        return rotationDegrees;
    }
}

package unnamed;

import java.nio.ByteBuffer;

/**
 * Result of the selfie segmenter (stand-in for the selfie-segmentation library, which is not served):
 * one float a pixel, row by row, the confidence in 0..1 that the pixel shows the person.
 */
public class SegmentationMask {
    private final ByteBuffer buffer;
    private final int width;
    private final int height;

    public SegmentationMask(ByteBuffer buffer, int width, int height) {
        this.buffer = buffer;
        this.width = width;
        this.height = height;
    }

    public ByteBuffer getBuffer() {
        return buffer;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}

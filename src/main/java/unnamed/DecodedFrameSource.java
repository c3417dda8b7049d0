/*
 * Describes a source of decoded frames: a sample reader plus format, dimensions, pixel aspect
 * ratio and frame rate.
 */
package unnamed;

public interface DecodedFrameSource {
    public Object readSample(int selectedTrackIndex, ContinuationCallback extractor);
    public SourceFormat getFormat();
    public int getWidth();
    public int getHeight();
    public float getPixelAspectRatio();

    public float getFrameRate();
}

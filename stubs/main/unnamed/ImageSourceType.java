package unnamed;

/**
 * A value of the segmenter's event logs (part of the selfie-segmentation stand-in).
 */
public enum ImageSourceType {
    BYTEBUFFER
}

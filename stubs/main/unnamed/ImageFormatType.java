package unnamed;

/**
 * A value of the segmenter's event logs (part of the selfie-segmentation stand-in).
 */
public enum ImageFormatType {
    NV21
}

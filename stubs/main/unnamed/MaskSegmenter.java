package unnamed;

/**
 * A segmenter that turns images into segmentation masks (part of the selfie-segmentation stand-in).
 */
public interface MaskSegmenter {
}

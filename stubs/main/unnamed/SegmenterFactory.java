package unnamed;

/**
 * Creates the segmentation model for a set of options (part of the selfie-segmentation stand-in).
 */
public class SegmenterFactory {
    public SegmenterModel create(SegmenterOptions options) {
        return new SegmenterModel(options);
    }
}

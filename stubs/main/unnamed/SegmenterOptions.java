package unnamed;

/**
 * Options of the selfie segmenter (part of the selfie-segmentation stand-in).
 */
public class SegmenterOptions {
    public final boolean enabled;

    public SegmenterOptions(SegmenterOptionsBuilder builder) {
        this.enabled = builder.enabled;
    }
}

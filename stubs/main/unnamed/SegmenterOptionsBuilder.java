package unnamed;

/**
 * Builder of SegmenterOptions (part of the selfie-segmentation stand-in).
 */
public class SegmenterOptionsBuilder {
    public boolean enabled;
}

package unnamed;

/**
 * Writes segmenter options in their logged form (part of the selfie-segmentation stand-in).
 */
public final class OptionsConverter {
    private OptionsConverter() {
    }

    public static String convert(SegmenterOptions options) {
        return "enabled=" + options.enabled;
    }
}

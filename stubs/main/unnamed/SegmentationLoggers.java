package unnamed;

/**
 * The logger of the segmenter's own events (part of the selfie-segmentation stand-in).
 */
public final class SegmentationLoggers {
    private static ImageLogger logger;

    private SegmentationLoggers() {
    }

    public static synchronized ImageLogger getLogger() {
        if (logger == null) {
            logger = new ImageLogger("segmentation-selfie");
        }
        return logger;
    }
}

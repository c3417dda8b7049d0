package unnamed;

/**
 * Holds the cache of image loggers, made on first use (part of the selfie-segmentation stand-in).
 */
public final class ImageLoggerRegistry {
    public static LoggerCache cache;

    private ImageLoggerRegistry() {
    }
}

package unnamed;

/**
 * Segmenter options as they are logged (part of the selfie-segmentation stand-in).
 */
public class LoggedOptions {
    public final String value;

    public LoggedOptions(LoggedOptionsBuilder builder) {
        this.value = builder.value;
    }
}

package unnamed;

/**
 * Options that pick an ImageLogger from the LoggerCache; all image loggers share one set (part of
 * the selfie-segmentation stand-in).
 */
public class LoggerOptions {
    public final String idKey = "vision-common";

    @Override
    public boolean equals(Object other) {
        return other instanceof LoggerOptions && idKey.equals(((LoggerOptions) other).idKey);
    }

    @Override
    public int hashCode() {
        return idKey.hashCode();
    }
}

package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * One ImageLogger for each LoggerOptions (part of the selfie-segmentation stand-in).
 */
public class LoggerCache {
    private final Map<LoggerOptions, ImageLogger> loggers;

    public LoggerCache(int initialCapacity) {
        loggers = new HashMap<>(initialCapacity);
    }

    public synchronized Object get(LoggerOptions options) {
        ImageLogger logger = loggers.get(options);
        if (logger == null) {
            logger = new ImageLogger(options.idKey);
            loggers.put(options, logger);
        }
        return logger;
    }
}

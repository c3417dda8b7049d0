package unnamed;

import android.util.Log;

/**
 * Writes one event of the selfie-segmentation stand-in to the log; the stand-in sends no
 * telemetry anywhere.
 */
public class LogRunnable implements Runnable {
    private final ImageLogger logger;
    private final Object event;
    private final Object eventType;
    private final String id;
    private final int code;
    private final boolean immediate;

    public LogRunnable(ImageLogger logger, Object event, Object eventType, String id, int code, boolean immediate) {
        this.logger = logger;
        this.event = event;
        this.eventType = eventType;
        this.id = id;
        this.code = code;
        this.immediate = immediate;
    }

    @Override
    public void run() {
        Log.d("Segmenter", eventType + " (" + code + ", " + logger.idKey + ", id " + id + "): " + event
                + (immediate ? " [immediate]" : ""));
    }
}

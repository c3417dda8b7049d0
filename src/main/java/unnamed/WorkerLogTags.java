/*
 * Holds one log tag, built once at class load by Logger4.tagWithPrefix from a fixed name.
 */
package unnamed;

public abstract class WorkerLogTags {
    public static final String TAG;
    static {
        TAG = Logger4.tagWithPrefix("WorkForegroundRunnable");
    }
}

package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

/**
 * Event logger of the selfie-segmentation stand-in: keeps when each event was last logged, so an
 * event is logged at most once every 30 seconds, and the id its events carry.
 */
public class ImageLogger {
    static final long LOG_INTERVAL_MS = 30000L;

    public final String idKey;
    public final Task<String> idTask;
    public final Map<Object, Long> lastLogTimes = new HashMap<>();

    public ImageLogger(String idKey) {
        this.idKey = idKey;
        this.idTask = Tasks.call(BackgroundExecutor.INSTANCE, () -> IdResolver.instance.resolve(idKey));
    }

    public boolean shouldLog(Object event, long time) {
        Long last = lastLogTimes.get(event);
        return last == null || time - last > LOG_INTERVAL_MS;
    }

    public String resolveId() {
        return idTask.isSuccessful() ? idTask.getResult() : IdResolver.instance.resolve(idKey);
    }
}

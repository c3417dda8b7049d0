package unnamed;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

/**
 * State of the "no network, retry?" dialog that AuthInterceptor waits on: the requests blocked
 * until the user answers (by URL), the URLs the user chose to retry, and whether the dialog is up.
 */
public final class Environment2 {
    public static final ConcurrentHashMap<String, CountDownLatch> pendingLatches = new ConcurrentHashMap<>();
    public static final ArrayList<String> retryQueue = new ArrayList<>();
    public static volatile boolean showing;

    private Environment2() {
    }

    public static boolean isShowing() {
        return showing;
    }

    /**
     * The user's answer for a blocked request: with retry the URL is queued for another attempt;
     * either way the request waiting on it goes on.
     */
    public static void answer(String url, boolean retry) {
        showing = false;
        if (retry) {
            synchronized (retryQueue) {
                retryQueue.add(url);
            }
        }
        CountDownLatch latch = url == null ? null : pendingLatches.remove(url);
        if (latch != null) {
            latch.countDown();
        }
    }
}

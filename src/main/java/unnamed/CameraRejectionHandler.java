/*
 * Logs each task that the camera thread pool rejects, through hub.e with tag CameraExecutor; the
 * task is neither run nor rethrown.
 */
package unnamed;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public final class CameraRejectionHandler implements RejectedExecutionHandler {
    @Override
    public final void rejectedExecution(Runnable runnable, ThreadPoolExecutor threadPoolExecutor) {
        hub.e("CameraExecutor", "A rejected execution occurred in CameraExecutor!");
    }
}

/*
 * Packs a deferred call into a Runnable. The kind field selects one of eight jobs, and the four
 * Object fields are cast to that job's types, so the constructor arguments must match the kind or
 * run throws ClassCastException. Kinds 0 to 2 forward a camera capture event to a stored callback,
 * 3 hands an event to a named transport backend, 4 passes a packet to a listener, 5 cancels and
 * reschedules work, 6 releases a preview surface, and any other kind writes user metadata for a
 * session. The kinds share nothing beyond the fields set once at construction.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.view.Surface;

import androidx.work.impl.WorkDatabase;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.logging.Logger;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchRunnable(Object target, Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0: {
                // Kinds 0, 1 and 2 differ only in the CaptureCallback method they call and in the
                // type of third: a total result, a partial result, or a failure.
                CaptureCallbackHolder holder = (CaptureCallbackHolder) this.target;
                CameraCaptureSession session = (CameraCaptureSession) this.first;
                CaptureRequest request = (CaptureRequest) this.second;
                TotalCaptureResult result = (TotalCaptureResult) this.third;
                ((CameraCaptureSession.CaptureCallback) holder.callback).onCaptureCompleted(session, request, result);
                break;
            }
            case 1: {
                CaptureCallbackHolder holder = (CaptureCallbackHolder) this.target;
                CameraCaptureSession session = (CameraCaptureSession) this.first;
                CaptureRequest request = (CaptureRequest) this.second;
                CaptureResult result = (CaptureResult) this.third;
                ((CameraCaptureSession.CaptureCallback) holder.callback).onCaptureProgressed(session, request, result);
                break;
            }
            case 2: {
                CaptureCallbackHolder holder = (CaptureCallbackHolder) this.target;
                CameraCaptureSession session = (CameraCaptureSession) this.first;
                CaptureRequest request = (CaptureRequest) this.second;
                CaptureFailure failure = (CaptureFailure) this.third;
                ((CameraCaptureSession.CaptureCallback) holder.callback).onCaptureFailed(session, request, failure);
                break;
            }
            case 3: {
                TransportScheduler scheduler = (TransportScheduler) this.target;
                ScheduledEvent event = (ScheduledEvent) this.first;
                String transportName = event.transportName;
                Cancelable2 callback = (Cancelable2) this.second;
                EventPayload payload = (EventPayload) this.third;
                Logger logger = TransportScheduler.logger;
                try {
                    // When no backend is registered for the transport, a warning is logged and
                    // callback gets an IllegalArgumentException naming it; nothing is queued.
                    TransportBackend backend = scheduler.backendRegistry.get(transportName);
                    if (backend == null) {
                        String message = "Transport backend '" + transportName + "' is not registered";
                        logger.warning(message);
                        callback.onResult(new IllegalArgumentException(message));
                    } else {
                        // Delivery runs later on the executor as a DeliverTask of kind 4. Callback
                        // gets null right after queuing, so null here means the event was
                        // accepted, not that it was delivered.
                        EventPayload decorated = ((TransportBackendImpl) backend).decorate(payload);
                        TaskExecutor executor = scheduler.executor;
                        executor.execute(new DeliverTask(scheduler, event, decorated, 4));
                        callback.onResult(null);
                    }
                } catch (Exception e) {
                    logger.warning("Error scheduling event " + e.getMessage());
                    callback.onResult(e);
                }
                break;
            }
            case 4: {
                PacketBuffer buffer = (PacketBuffer) this.target;
                PacketListener listener = (PacketListener) this.first;
                PacketInfo info = (PacketInfo) this.second;
                PacketData data = (PacketData) this.third;
                listener.onPacket(buffer.id, info, data);
                break;
            }
            case 5: {
                List schedulers = (List) this.target;
                WorkGenerationalId id = (WorkGenerationalId) this.first;
                ProcessMatcher matcher = (ProcessMatcher) this.second;
                WorkDatabase database = (WorkDatabase) this.third;
                // Every scheduler cancels the work spec first, and only then does
                // SchedulerUtils.schedule run over the same list.
                for (WorkScheduler scheduler : (List<WorkScheduler>) schedulers) {
                    scheduler.cancel(id.workSpecId);
                }
                SchedulerUtils.schedule(matcher, database, schedulers);
                break;
            }
            case 6: {
                TextureViewController controller = (TextureViewController) this.target;
                Surface surface = (Surface) this.first;
                SurfaceFuture future = (SurfaceFuture) this.second;
                SurfaceRequestHandle request = (SurfaceRequestHandle) this.third;
                LogUtils.debug("TextureViewImpl", "Safe to release surface.");
                // Any pending release task is completed once and then cleared, so a later run
                // finds null and skips it.
                DeliverTask releaseTask = controller.releaseTask;
                if (releaseTask != null) {
                    releaseTask.complete();
                    controller.releaseTask = null;
                }

                surface.release();
                // The controller's future and request are cleared only if they are still the ones
                // captured here. If a newer pair was stored in the meantime, it is kept.
                if (controller.surfaceFuture == future) {
                    controller.surfaceFuture = null;
                }

                if (controller.surfaceRequest == request) {
                    controller.surfaceRequest = null;
                }
                break;
            }
            default: {
                UserMetadata metadata = (UserMetadata) this.target;
                String sessionId = (String) this.first;
                Map keys = (Map) this.second;
                List entries = (List) this.third;
                MetadataStore store = (MetadataStore) metadata.writer;
                AtomicMarkableReference userId = (AtomicMarkableReference) metadata.userId;
                // Each part is written only when present: the user id when the reference is
                // non-null, and keys and entries when they are non-empty. Keys are written with
                // false as the third argument.
                if ((String) userId.getReference() != null) {
                    store.writeUserId(sessionId, (String) userId.getReference());
                }

                if (!keys.isEmpty()) {
                    store.writeKeys(sessionId, keys, false);
                }

                if (!entries.isEmpty()) {
                    store.writeEntries(sessionId, entries);
                }
            }
        }

    }
}

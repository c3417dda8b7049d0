package unnamed;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.mlkit.common.sdkinternal.MLTask;

import java.io.Closeable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base of the on-device segmenter (part of the selfie-segmentation stand-in): holds the model task,
 * pinned while the detector is open, the executor it runs on and the token that close cancels.
 */
public abstract class DetectorBase implements Closeable {
    public final AtomicBoolean closed = new AtomicBoolean(false);
    public final MLTask<SegmentationMask, InputImage> taskRunner;
    public final Executor executor;
    public final CancellationTokenSource cancellationSource = new CancellationTokenSource();

    protected DetectorBase(MLTask<SegmentationMask, InputImage> taskRunner, Executor executor) {
        this.taskRunner = taskRunner;
        this.executor = executor;
        taskRunner.pin();
    }

    @Override
    public synchronized void close() {
        if (closed.getAndSet(true)) {
            return;
        }
        cancellationSource.cancel();
        taskRunner.unpin(executor);
    }
}

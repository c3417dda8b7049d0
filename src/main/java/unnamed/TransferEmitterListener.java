/*
 * Bridges an S3 TransferUtility upload of one file to a TransferCallback by turning progress,
 * state and error events into MediaUploadInfo values. Every callback first checks whether the
 * emitter's disposable is disposed and, if so, logs and emits nothing. The file's URI leaves the
 * repository's pendingUploads on any error, and on the COMPLETED or CANCELED state. The emitter
 * then completes, except for errors that MessageRepository.shouldRetry rejects, which are
 * signalled as errors.
 */
package unnamed;

import android.net.Uri;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.valvodor.loyalfanscreator.awswrapper.model.MediaUploadInfo;
import com.valvodor.loyalfanscreator.awswrapper.model.MediaUploadState;

import java.util.HashMap;

public final class TransferEmitterListener implements TransferListener {
    public final TransferCallback emitter;
    public final MessageRepository tracker;
    public final Uri fileUri;

    public TransferEmitterListener(TransferCallback emitter, MessageRepository tracker, TransferUtility transferUtility, Uri fileUri) {
        this.emitter = emitter;
        this.tracker = tracker;
        this.fileUri = fileUri;
    }

    @Override
    public final void onError(int idx, Exception entry) {
        Logger2 logger = AppLogger.instance;
        logger.info("---> transfer error " + idx + " :: " + (entry != null ? entry.getMessage() : null));
        MessageRepository repo = this.tracker;
        ((HashMap) repo.pendingUploads).remove(this.fileUri);
        TransferCallback emitter = this.emitter;
        if (emitter.disposable.isDisposed()) {
            logger.warn("---> emitter is canceled");
            return;
        }
        // When shouldRetry returns true, the subscriber sees a FAILED value and a normal
        // completion instead of an error.
        if (MessageRepository.shouldRetry(repo, entry)) {
            emitter.onNext(new MediaUploadInfo(MediaUploadState.FAILED, 0, null, null, null, 30, null));
            emitter.onComplete();
            return;
        }
        if (entry == null) {
            entry = new Exception("Unknown upload error");
        }
        emitter.signalError(entry);
    }

    @Override
    public final void onProgressChanged(int idx, long v, long v1) {
        TransferCallback puter = this.emitter;
        if (puter.disposable.isDisposed()) {
            AppLogger.instance.warn("---> emitter is canceled");
            return;
        }
        // Uses float division: 512 of 2048 bytes gives 25.0, sent as 25. With a zero total, 0/0 is
        // NaN and casts to 0, while a positive count over zero is Infinity and casts to
        // Integer.MAX_VALUE.
        float progress = ((float) v / v1) * 100.0f;
        AppLogger.instance.info("---> transfer progress " + idx + " :: " + progress);
        puter.onNext(new MediaUploadInfo(MediaUploadState.UPLOADING, (int) progress, null, null, null, 28, null));
    }

    @Override // com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
    public final void onStateChanged(int idx, TransferState transferState) {
        TransferCallback emitter = this.emitter;
        boolean disposed = emitter.disposable.isDisposed();
        Logger2 logger = AppLogger.instance;
        if (disposed) {
            logger.warn("---> emitter is canceled");
            return;
        }
        logger.info("---> transfer state changed " + idx + " :: " + transferState);
        if (transferState == null) {
            return;
        }
        boolean z = transferState == TransferState.COMPLETED;
        MessageRepository repo = this.tracker;
        HashMap map = (HashMap) repo.pendingUploads;
        if (z) {
            emitter.onNext(new MediaUploadInfo(MediaUploadState.COMPLETED, 0, null, null, null, 30, null));
        } else if (transferState == TransferState.CANCELED) {
            emitter.onNext(new MediaUploadInfo(MediaUploadState.CANCELED, 0, null, null, null, 30, null));
        } else if (MessageRepository.isInProgress(repo, transferState) || MessageRepository.isQueued(repo, transferState)) {
            // transfer still running, nothing to emit
        } else {
            // Any other state emits FAILED but neither completes the emitter nor removes the URI.
            emitter.onNext(new MediaUploadInfo(MediaUploadState.FAILED, 0, null, null, null, 30, null));
        }
        if (transferState == TransferState.COMPLETED || transferState == TransferState.CANCELED) {
            map.remove(this.fileUri);
            emitter.onComplete();
        }
    }
}

/*
 * Turns S3 TransferUtility listener callbacks into MediaUploadInfo events on a TransferCallback
 * emitter, reporting upload progress, completion with a public URL, or failure. Each callback
 * checks whether the emitter's disposable is disposed, logs a warning and returns if it is. The
 * uploader's shared transfers map, keyed by Uri, loses this upload's entry on any error and on the
 * COMPLETED or CANCELED states. Progress and state events keep the stream open until one of those
 * terminal cases calls onComplete or signalError.
 */
package unnamed;

import android.net.Uri;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.valvodor.loyalfanscreator.awswrapper.model.MediaUploadInfo;
import com.valvodor.loyalfanscreator.awswrapper.model.MediaUploadState;

import java.util.HashMap;

public final class MediaUploadTransferListener implements TransferListener {

    public final TransferCallback emitter;

    /**
     * Owns the transfers map this listener removes entries from, and the helpers that classify
     * errors and states.
     */
    public final MessageRepository uploader;

    public final String folder;

    public final String fileName;

    /**
     * Key of this upload's entry in the uploader's transfers map.
     */
    public final Uri uri;

    public MediaUploadTransferListener(
            TransferCallback emitter,
            MessageRepository uploader,
            String folder,
            String fileName,
            TransferUtility transferUtility,
            Uri uri
    ) {
        this.emitter = emitter;
        this.uploader = uploader;
        this.folder = folder;
        this.fileName = fileName;
        this.uri = uri;
    }

    @Override
    public final void onError(int id, Exception exception) {
        AppLogger.instance.log("## transfer error " + id + " :: " + (exception != null ? exception.getMessage() : null));

        // Remove transfer entry
        ((HashMap) this.uploader.transfers).remove(this.uri);

        // The entry is removed before the disposed check, so it is dropped even when no subscriber
        // remains.
        TransferCallback emitter = this.emitter;
        if (emitter.disposable.isDisposed()) {
            AppLogger.instance.warn("## emitter is canceled");
            return;
        }

        MessageRepository uploader = this.uploader;
        // Errors the uploader recognises become a FAILED event followed by normal completion; any
        // other error, with null replaced by a generic exception, ends the stream with an error.
        if (MessageRepository.isHandledError(uploader, exception)) {
            emitter.onNext(new MediaUploadInfo(MediaUploadState.FAILED, 0, null, null, null, 30, null));
            emitter.onComplete();
        } else {
            if (exception == null) {
                exception = new Exception("Unknown upload error");
            }
            emitter.signalError(exception);
        }
    }

    @Override
    public final void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
        TransferCallback emitter = this.emitter;
        if (emitter.disposable.isDisposed()) {
            AppLogger.instance.warn("## emitter is canceled");
            return;
        }

        // Floating-point percentage: 512 of 2048 bytes gives 25.0, emitted as 25; a zero total
        // does not throw, because float division yields NaN or Infinity.
        float progress = (float) bytesCurrent / bytesTotal * 100.0f;
        AppLogger.instance.log("## transfer progress " + id + " :: " + progress);

        emitter.onNext(new MediaUploadInfo(MediaUploadState.UPLOADING, (int) progress, null, null, null, 28, null));
    }

    @Override
    public final void onStateChanged(int id, TransferState state) {
        TransferCallback emitter = this.emitter;
        if (emitter.disposable.isDisposed()) {
            AppLogger.instance.warn("## emitter is canceled");
            return;
        }

        AppLogger.instance.log("## transfer state changed " + id + " :: " + state);
        // A null state is logged but otherwise ignored.
        if (state == null) return;

        boolean isCompleted = state == TransferState.COMPLETED;

        MessageRepository uploader = this.uploader;
        HashMap transfers = (HashMap) uploader.transfers;

        // COMPLETED emits the URL built from folder and fileName; states the uploader treats as
        // neither active nor pending emit FAILED; active or pending states emit nothing.
        if (isCompleted) {
            String imageUrl = "https://media.example/" + this.folder + "/" + this.fileName;
            emitter.onNext(new MediaUploadInfo(
                    MediaUploadState.COMPLETED,
                    0,
                    imageUrl,
                    null,
                    null,
                    26,
                    null
            ));
        } else if (!MessageRepository.isActiveState(uploader, state) && !MessageRepository.isPendingState(uploader, state)) {
            emitter.onNext(new MediaUploadInfo(MediaUploadState.FAILED, 0, null, null, null, 30, null));
        }

        // Only COMPLETED and CANCELED free the map entry and complete the stream; any other state,
        // including one that emitted FAILED above, leaves both in place.
        if (state == TransferState.COMPLETED || state == TransferState.CANCELED) {
            Uri uri = this.uri;
            transfers.remove(uri);
            emitter.onComplete();
        }
    }
}

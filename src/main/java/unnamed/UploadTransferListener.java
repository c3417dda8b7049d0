/*
 * Relays an upload transfer's callbacks to an emitter as MediaUploadInfo items. Progress becomes
 * an UPLOADING item with a percentage. The COMPLETED state becomes a COMPLETED item with the
 * public URL and local Uri. Handled errors become a FAILED item followed by completion. Every
 * callback stops with a logged warning once the emitter is disposed.
 */
package unnamed;

import android.net.Uri;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.valvodor.loyalfanscreator.awswrapper.model.MediaUploadInfo;
import com.valvodor.loyalfanscreator.awswrapper.model.MediaUploadState;

import java.io.File;

public final class UploadTransferListener implements TransferListener {
    public final TransferCallback emitter;
    public final MessageRepository uploadService;
    public final File file;
    public final String folder;
    public final String fileName;
    public final TransferUtility transferUtility;

    public UploadTransferListener( TransferCallback completable, MessageRepository messageRepository, File file, String folder, String fileName, TransferUtility transferUtility) {
        this.emitter = completable;
        this.uploadService = messageRepository;
        this.file = file;
        this.folder = folder;
        this.fileName = fileName;
        this.transferUtility = transferUtility;
    }

    @Override
    public final void onError(int id, Exception exception) {
        // The local file is deleted before the disposal check, so it is removed even when nobody
        // is listening.
        File file = this.file;
        if (file.exists()) {
            file.delete();
        }
        if (this.emitter.disposable.isDisposed()) {
            AppLogger.instance.warn("## emitter is canceled");
            return;
        }
        AppLogger appLogger = AppLogger.instance;
        appLogger.debug("## transfer error " + id + " :: " + (exception != null ? exception.getMessage() : null));

        // Handled errors end the stream normally after a FAILED item, so the subscriber sees no
        // error.
        if (MessageRepository.isHandledError(this.uploadService, exception)) {
            this.emitter.onNext(new MediaUploadInfo(MediaUploadState.FAILED, 0, null, null, null, 30, null));
            this.emitter.onComplete();
            return;
        }

        // A null exception is replaced, so onError always receives a throwable.
        this.emitter.onError(exception == null ? new Exception("Unknown upload error") : exception);
    }

    @Override
    public final void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
        if (this.emitter.disposable.isDisposed()) {
            AppLogger.instance.warn("## emitter is canceled");
            return;
        }
        AppLogger.instance.debug("## transfer progress " + id + " :: " + ((((float) bytesCurrent) / ((float) bytesTotal)) * 100.0f));
        // The percentage is computed in float and truncated: 512 of 2048 bytes gives 25. A zero
        // total gives NaN or infinity, which the cast turns into 0 or Integer.MAX_VALUE.
        this.emitter.onNext(new MediaUploadInfo(MediaUploadState.UPLOADING, (int) ((((float) bytesCurrent) / ((float) bytesTotal)) * 100.0f), null, null, null, 28, null));
    }

    @Override
    public final void onStateChanged(int id, TransferState state) {
        if (this.emitter.disposable.isDisposed()) {
            AppLogger.instance.warn("## emitter is canceled");
            return;
        }
        AppLogger.instance.debug("## transfer state changed " + id + " :: " + state);

        // A null state is only logged.
        if (state != null) {
            if (state == TransferState.COMPLETED) {
                MediaUploadState  completed = MediaUploadState.COMPLETED;
                Uri localPath = Uri.fromFile(this.file);

                // The URL is a fixed host prefix, then the folder, a slash and the file name.
                String url = ResourceUtils.concat("https://www.media-host.example/", this.folder, "/", this.fileName);
                String str = this.fileName;
                this.emitter.onNext(new MediaUploadInfo(completed, 0, url, str, localPath, 2, null));

            } else if (MessageRepository.isPendingState(this.uploadService, state)) {
                // nothing to report for this state
            } else if (MessageRepository.shouldCancelTransfer(this.uploadService, state)) {
                // States that match the cancel rule stop the transfer and drop its record without
                // emitting an item.
                this.transferUtility.cancel(id);
                this.transferUtility.deleteTransferRecord(id);
            } else {
                this.emitter.onNext(new MediaUploadInfo(MediaUploadState.FAILED, 0, null, null, null, 30, null));
            }

            // Only COMPLETED and CANCELED end the stream; a FAILED item from the else branch
            // leaves it open for later callbacks.
            if (state == TransferState.COMPLETED || state == TransferState.CANCELED) {
                this.emitter.onComplete();
            }
        }
    }


}

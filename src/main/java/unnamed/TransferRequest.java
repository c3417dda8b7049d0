/*
 * Wraps one storage upload as a cold stream. Each subscription runs start, which builds the object
 * key from the user's folder preference and the file name. It then opens the upload from a content
 * stream or a file path, records the transfer id by uri in the storage's transfers map, and turns
 * the transfer listener's callbacks into MediaUploadInfo reports. The map entry lives only while
 * the transfer runs: it is removed on a terminal state or an error, under the storage's lock.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.valvodor.loyalfanscreator.awswrapper.model.IllegalMediaUploadException;
import com.valvodor.loyalfanscreator.awswrapper.model.MediaUploadInfo;
import com.valvodor.loyalfanscreator.awswrapper.model.MediaUploadState;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observer;

/**
 * One file's upload to the media storage under the signed-in user's folder ("folder/fileName"). Subscribing starts the
 * transfer; it reports its progress (UPLOADING), then COMPLETED, FAILED or CANCELED, and completes when it ends.
 */
public final class TransferRequest extends Observable<MediaUploadInfo> {
    public final MessageRepository storage;
    public final Uri uri;
    public final String fileName;

    public TransferRequest(MessageRepository storage, Uri uri, String fileName) {
        this.storage = storage;
        this.uri = uri;
        this.fileName = fileName;
    }

    @Override
    protected void subscribeActual(Observer<? super MediaUploadInfo> observer) {
        // Observable.create runs start once per subscriber, so each subscription starts its own
        // transfer rather than sharing one.
        Observable.<MediaUploadInfo>create(this::start).subscribe(observer);
    }

    private void start(ObservableEmitter<MediaUploadInfo> emitter) throws Exception {
        TransferUtility transferUtility = storage.transferUtility();
        String folder = storage.context.getSharedPreferences(storage.context.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .getString(".adtUserFolderName.key", "");
        String key = folder + "/" + fileName;
        TransferObserver transfer;
        // A picked file comes as a content uri, read through the content resolver; a recorded or taken one as a file.
        if ("content".equals(uri.getScheme())) {
            InputStream input;
            try {
                input = storage.context.getContentResolver().openInputStream(uri);
            } catch (FileNotFoundException e) {
                // An unopenable content uri ends the stream with an error before any transfer
                // exists, so nothing is put in the transfers map.
                emitter.onError(new IllegalMediaUploadException("Uri not found: " + uri));
                return;
            }
            transfer = transferUtility.upload(key, input);
        } else {
            transfer = transferUtility.upload(key, new File(uri.getPath() == null ? "" : uri.getPath()));
        }
        // The transfers map is shared across uploads, so each put and remove here synchronizes on
        // the storage object.
        synchronized (storage) {
            storage.transfers.put(uri, transfer.getId());
        }
        transfer.setTransferListener(new TransferListener() {
            @Override
            public void onStateChanged(int id, TransferState state) {
                // Callbacks after disposal or with no state are dropped, so nothing is emitted to
                // a subscriber that has gone away.
                if (emitter.isDisposed() || state == null) return;
                if (state == TransferState.COMPLETED) {
                    emitter.onNext(new MediaUploadInfo(MediaUploadState.COMPLETED, 100, key, fileName, uri));
                } else if (state == TransferState.CANCELED) {
                    emitter.onNext(new MediaUploadInfo(MediaUploadState.CANCELED, 0, "", fileName, uri));
                } else if (state == TransferState.FAILED) {
                    emitter.onNext(new MediaUploadInfo(MediaUploadState.FAILED, 0, "", fileName, uri));
                }
                // The transfer's end (completed, canceled or failed) ends the stream.
                if (state == TransferState.COMPLETED || state == TransferState.CANCELED || state == TransferState.FAILED) {
                    synchronized (storage) {
                        storage.transfers.remove(uri);
                    }
                    // Detaching the listener before onComplete stops later callbacks from reaching
                    // a finished emitter.
                    transfer.cleanTransferListener();
                    emitter.onComplete();
                }
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                // A total of zero or less is skipped to avoid dividing by zero. Otherwise the
                // percent is computed in long arithmetic, so 512 of 2048 bytes gives 25.
                if (emitter.isDisposed() || bytesTotal <= 0) return;
                emitter.onNext(new MediaUploadInfo(MediaUploadState.UPLOADING, (int) (bytesCurrent * 100 / bytesTotal), "", fileName, uri));
            }

            @Override
            public void onError(int id, Exception ex) {
                if (emitter.isDisposed()) return;
                // An error also drops the map entry, then ends the stream with the transfer's
                // exception instead of completing it.
                synchronized (storage) {
                    storage.transfers.remove(uri);
                }
                emitter.onError(ex);
            }
        });
    }
}

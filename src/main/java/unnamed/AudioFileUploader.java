/*
 * Builds two upload paths over the message storage. toUploadFlow wraps the request in a
 * callable-backed Observable and flat-maps its emission through a dispatcher bound to this
 * uploader and the request. uploadAudioFile starts a storage upload under a random .mp3 name and
 * returns a monitor that reports the name when the upload completes.
 */
package unnamed;

import android.net.Uri;

import io.reactivex.rxjava3.core.Observable;

import java.util.UUID;

public final class AudioFileUploader {

    public final MessageRepository audioStorage;

    public AudioFileUploader(MessageRepository audioStorage) {
        super();
        this.audioStorage = audioStorage;
    }

    public Observable toUploadFlow(UploadRequest request) {
        TaskCallable requestSource = new TaskCallable(request, 12);
        int initialBufferSize = Observable.bufferSize();
        Observable currentState = Observable.fromCallable(requestSource);
        DispatchWrapper2 notifyStateChange = new DispatchWrapper2(18, this, request);
        int bufferSize = Observable.bufferSize();
        // Uses RxJava's flatMap(mapper, delayErrors, maxConcurrency, bufferSize): errors are not
        // delayed, and the default buffer size is both the concurrency limit and the prefetch.
        return currentState.flatMap(notifyStateChange, false, bufferSize, bufferSize);
    }

    public UploadObservable uploadAudioFile(ImageUriParam request) {
        // A random UUID per call keeps upload names apart, e.g. a 36-character id followed by
        // .mp3.
        String fileName = UUID.randomUUID().toString() + ".mp3";
        Uri uri = request.getUri();
        TransferRequest task = this.audioStorage.startUpload(uri, fileName, true);
        // A watcher gone before the end cancels the transfer.
        Runnable listener = () -> this.audioStorage.cancelUpload(uri);
        UploadMonitor monitor = new UploadMonitor(task, listener);
        return monitor.withListener(new UploadCompletion(fileName));
    }
}

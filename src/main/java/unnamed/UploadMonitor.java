package unnamed;

import com.valvodor.loyalfanscreator.awswrapper.model.MediaUploadInfo;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.functions.Function;

/**
 * Watches one upload: passes its reports on and, when the watcher goes away before the upload ends (the medium is
 * removed, the screen closes), runs onCancel, which cancels the transfer.
 */
public final class UploadMonitor extends Observable<MediaUploadInfo> {
    public final TransferRequest task;
    public final Runnable onCancel;

    public UploadMonitor(TransferRequest task, Runnable onCancel) {
        this.task = task;
        this.onCancel = onCancel;
    }

    @Override
    protected void subscribeActual(Observer<? super MediaUploadInfo> observer) {
        task.doOnDispose(onCancel::run).subscribe(observer);
    }

    /** The upload's reports as listener makes them (the uploaders' UploadCompletion). */
    public <R> UploadObservable<MediaUploadInfo, R> withListener(Function<? super MediaUploadInfo, ? extends R> listener) {
        return new UploadObservable<>(this, listener);
    }
}

/*
 * Keeps the allow-audio-download flag in a BehaviorSubject that starts at false, so each new
 * subscriber at once receives the current value; setAllowAudioDownload emits only on a change.
 */
package unnamed;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

public final class AllowAudioDownloadState {

    public final BehaviorSubject<BooleanValue> subject;

    public AllowAudioDownloadState() {
        this.subject = BehaviorSubject.createDefault(new BooleanValue(false));
    }

    public final void setAllowAudioDownload(boolean allowAudioDownload) {
        BehaviorSubject<BooleanValue> subject = this.subject;
        BooleanValue allowAudioDownloadEvent = subject.getValue();
        // Skipping an equal value keeps subscribers from seeing repeated events: two calls with
        // true in a row emit once.
        if (allowAudioDownloadEvent != null && allowAudioDownloadEvent.value == allowAudioDownload) {
            return;
        }
        subject.onNext(new BooleanValue(allowAudioDownload));
    }
}

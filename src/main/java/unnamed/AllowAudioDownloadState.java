package unnamed;

public final class AllowAudioDownloadState {

    public final LatestValueSubject subject;

    public AllowAudioDownloadState() {
        // Starts with false as the latest value.
        this.subject = new LatestValueSubject(new BooleanValue(false));
    }

    public final void setAllowAudioDownload(boolean allowAudioDownload) {
        LatestValueSubject subject = this.subject;
        Object latestObject = subject.latest.get();
        // A completed or failed subject yields null here, so the new value is always sent.
        BooleanValue allowAudioDownloadEvent = (BooleanValue) (!ve6.isComplete(latestObject)
                && !ve6.isError(latestObject) ? ve6.getValue(latestObject) : null);
        // An unchanged value is not emitted again.
        if (allowAudioDownloadEvent != null && allowAudioDownloadEvent.value == allowAudioDownload) {
            return;
        }
        subject.onNext(new BooleanValue(allowAudioDownload));
    }
}

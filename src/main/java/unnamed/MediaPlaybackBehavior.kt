package unnamed

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The feed's video playback: a screen that goes away (paused, hidden) asks every playing video of its
 * list to pause; the video rows observe it.
 */
class MediaPlaybackBehavior {
    private val pauseRequests: PublishSubject<Unit> = PublishSubject.create()

    fun pause() {
        pauseRequests.onNext(Unit)
    }

    /** The screen stops: its playing videos stop as on [pause]. */
    fun release() {
        pauseRequests.onNext(Unit)
    }

    fun observe(): Observable<Unit> = pauseRequests
}

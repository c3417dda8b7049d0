package unnamed

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The app's relay of media playback (one for the app): a medium that starts playing is announced here,
 * and the medium that was playing before it is told to pause, so playing rows pause each other.
 */
class MediaStateListener {
    private var playingId: String? = null
    private val subject: PublishSubject<Pair<String, String>> = PublishSubject.create()

    /** (the medium that was playing, the one that started): a view showing the first pauses it. */
    val changes: Observable<Pair<String, String>> get() = subject

    /** The medium [id] (a post's id, a medium's url) started playing. */
    fun onPlaybackStarted(id: String) {
        val previous = synchronized(this) { playingId.also { playingId = id } }
        if (previous != null && previous != id) subject.onNext(previous to id)
    }
}

/*
 * Wraps a serialized PublishSubject and forwards the Subject methods to it. This lets the class
 * stand wherever a Subject is expected, while its observers receive the emissions one at a time.
 */
package unnamed

import io.reactivex.rxjava3.subjects.Subject
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Hot stream of the recorder's formatted elapsed times ("mm:ss"), one item a tick.
 */
class PlaybackSubject : Subject<String>() {
    /**
     * toSerialized orders onNext, onError and onComplete calls that arrive from different threads.
     * Being a PublishSubject, it gives a late subscriber only the items sent after it subscribed.
     */
    private val subject: Subject<String> = PublishSubject.create<String>().toSerialized()

    override fun subscribeActual(observer: io.reactivex.rxjava3.core.Observer<in String>) {
        subject.subscribe(observer)
    }

    override fun onSubscribe(d: io.reactivex.rxjava3.disposables.Disposable) = subject.onSubscribe(d)
    override fun onNext(t: String) = subject.onNext(t)
    override fun onError(e: Throwable) = subject.onError(e)
    override fun onComplete() = subject.onComplete()
    override fun hasObservers(): Boolean = subject.hasObservers()
    override fun hasThrowable(): Boolean = subject.hasThrowable()
    override fun hasComplete(): Boolean = subject.hasComplete()
    override fun getThrowable(): Throwable? = subject.throwable
}

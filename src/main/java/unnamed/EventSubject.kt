/*
 * Forwards every Subject call to one inner PublishSubject wrapped by toSerialized, so events may
 * be pushed from several threads while each observer still receives them one call at a time.
 */
package unnamed

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject

/**
 * A hot stream of events: each event pushed in goes to the subscribers of that moment.
 */
class EventSubject : Subject<Any>() {
    /**
     * A PublishSubject keeps no past events: an observer sees only what is pushed after it
     * subscribes.
     */
    private val subject: Subject<Any> = PublishSubject.create<Any>().toSerialized()

    override fun subscribeActual(observer: Observer<in Any>) = subject.subscribe(observer)
    override fun onSubscribe(d: Disposable) = subject.onSubscribe(d)
    override fun onNext(t: Any) = subject.onNext(t)
    override fun onError(e: Throwable) = subject.onError(e)
    override fun onComplete() = subject.onComplete()
    override fun hasObservers(): Boolean = subject.hasObservers()
    override fun hasThrowable(): Boolean = subject.hasThrowable()
    override fun hasComplete(): Boolean = subject.hasComplete()
    override fun getThrowable(): Throwable? = subject.throwable
}

/*
 * Wraps a serialized BehaviorSubject and forwards every Subject call to it, so a subscriber first
 * gets the latest value and then each later one.
 */
package unnamed

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.Subject

/**
 * A shared value that screens follow: new subscribers get the latest value, then each change.
 */
class MutableFlowValue : Subject<Any>() {
    /**
     * toSerialized lets onNext, onError and onComplete come from several threads while delivering
     * them one at a time.
     */
    private val subject: Subject<Any> = BehaviorSubject.create<Any>().toSerialized()

    /**
     * A subscriber that joins after onComplete or onError gets only that terminal signal, not the
     * last value.
     */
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

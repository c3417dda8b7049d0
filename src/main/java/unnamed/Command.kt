package unnamed

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.Callable

/**
 * A Single that runs its task (a Callable) when subscribed and emits what the task answers (kinds 0
 * and 2 of the callers). A task that answers null completes with a NullPointerException, as
 * Single.fromCallable does.
 */
class Command(val task: Any?, val kind: Int) : Single<Any>() {

    override fun subscribeActual(observer: SingleObserver<in Any>) {
        @Suppress("UNCHECKED_CAST")
        Single.fromCallable(task as Callable<Any>).subscribe(observer)
    }

    /** The same call, with each error handed to the given consumer (an error logger) first. */
    fun withTransformer(onError: Consumer<in Throwable>): Single<Any> = doOnError(onError)
}

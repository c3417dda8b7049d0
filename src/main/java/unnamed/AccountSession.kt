package unnamed

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/**
 * A call whose result goes through a mapping step before it is delivered: the mapper's value is
 * emitted as is, or, when the mapper answers with another call, that call's result.
 */
class AccountSession(
    val source: SingleSource<*>,
    val mapper: Function<*, *>,
    val kind: Int
) : Single<Any>() {

    @Suppress("UNCHECKED_CAST")
    override fun subscribeActual(observer: SingleObserver<in Any>) {
        val step = mapper as Function<Any?, Any?>
        Single.wrap(source as SingleSource<Any>)
            .flatMap { value ->
                when (val mapped = step.apply(value)) {
                    is SingleSource<*> -> Single.wrap(mapped as SingleSource<Any>)
                    else -> Single.just(mapped as Any)
                }
            }
            .subscribe(observer)
    }
}

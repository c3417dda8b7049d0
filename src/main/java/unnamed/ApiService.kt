package unnamed

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Observer

/**
 * A stage of an event pipeline: hands on what [source] emits; [stage] numbers it in its pipeline.
 */
class ApiService(
    @JvmField val source: ObservableSource<Any>,
    @JvmField val stage: Int,
) : Observable<Any>() {
    override fun subscribeActual(observer: Observer<in Any>) = source.subscribe(observer)
}

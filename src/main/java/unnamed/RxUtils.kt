package unnamed

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The threads API calls run on: the request on the IO pool, the answer on the main thread.
 */
object RxUtils {
    @JvmStatic
    fun <T : Any> applySchedulers(single: Single<T>): Single<T> =
        single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}

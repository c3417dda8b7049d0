/*
 * Wraps Observable, Flowable, Single, Maybe and Completable streams so that the subscription, and
 * with it the upstream work, starts on the io scheduler. applySchedulers also moves delivery to
 * the Android main thread, while applyIo leaves items on the io thread that produced them.
 */
package unnamed

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleTransformer
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The screens' thread hops: a stream does its work on the io scheduler and delivers on the main
 * thread (applySchedulers), or only works on io (applyIo).
 */
object RxSchedulers {
    @JvmField
    val computation: Scheduler = Schedulers.computation()

    @JvmField
    val ioTransformer: SingleTransformer<Any, Any> = ApiTransformers.DEFAULT

    /**
     * subscribeOn sets where the source runs and observeOn sets where downstream items arrive, so
     * callbacks chained after this can update views.
     */
    @JvmStatic
    fun <T : Any> applySchedulers(source: Observable<T>): Observable<T> =
        source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    @JvmStatic
    fun <T : Any> applySchedulers(source: Flowable<T>): Flowable<T> =
        source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    @JvmStatic
    fun <T : Any> applySchedulers(source: Single<T>): Single<T> =
        source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    @JvmStatic
    fun <T : Any> applySchedulers(source: Maybe<T>): Maybe<T> =
        source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    @JvmStatic
    fun applySchedulers(source: Completable): Completable =
        source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /**
     * With no observeOn, subscribers receive items on an io thread and must switch to the main
     * thread before touching views.
     */
    @JvmStatic
    fun <T : Any> applyIo(source: Flowable<T>): Flowable<T> = source.subscribeOn(Schedulers.io())

    @JvmStatic
    fun <T : Any> applyIo(source: Observable<T>): Observable<T> = source.subscribeOn(Schedulers.io())
}

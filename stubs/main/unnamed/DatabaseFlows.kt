package unnamed

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.Callable

/**
 * Stand-in for room-rxjava3's RxRoom.createFlowable, which the code names DatabaseFlows (that artifact is
 * not served here). A Room query as a stream: the query runs once on subscription and again after every write to one of
 * [tableNames], on the IO scheduler; a null result is skipped.
 */
object DatabaseFlows {

    @JvmStatic
    fun <T : Any> createFlowable(database: RoomDatabase, tableNames: Array<String>, callable: Callable<T?>): Flowable<T> {
        val changes = Flowable.create<Unit>({ emitter ->
            val observer = object : InvalidationTracker.Observer(tableNames) {
                override fun onInvalidated(tables: Set<String>) {
                    if (!emitter.isCancelled) emitter.onNext(Unit)
                }
            }
            database.invalidationTracker.addObserver(observer)
            emitter.setDisposable(Disposable.fromAction { database.invalidationTracker.removeObserver(observer) })
            emitter.onNext(Unit)
        }, BackpressureStrategy.LATEST)
        return changes.subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .concatMapMaybe { Maybe.fromCallable(callable) }
    }
}

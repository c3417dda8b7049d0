/*
 * Builds Rx streams that rerun a database query each time the given tables report a change, and
 * formats floats to one decimal place. createFlow subscribes, observes and unsubscribes on the
 * database's query executor. It maps each table notification to a fresh run of the callable and
 * drops null results, because a Maybe from a null-returning callable completes empty.
 */
package unnamed

import com.valvodor.loyalfanscreator.data.database.LFDatabase_Impl
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import kotlin.math.pow

object RoomFlowUtils {
  const val DEFAULT_PRECISION: Int = 0

  @JvmField
  val lock: Any = Any()

  @JvmStatic
  fun <T : Any> createFlow(impl: LFDatabase_Impl, tableNames: Array<String>, block: Callable<out T>): Flowable<T> {
    val executor: Executor = impl.queryExecutor
    val dispatcher = Schedulers.from(executor)
    // One Maybe serves every notification, and each subscription to it calls the callable again,
    // so every change gets a new query.
    val maybe = Maybe.fromCallable(block)
    return Flowable.create(TableRxNotification(0, tableNames, impl), BackpressureStrategy.LATEST)
      .subscribeOn(dispatcher)
      .unsubscribeOn(dispatcher)
      .observeOn(dispatcher)
      .flatMapMaybe { maybe }
  }

  @JvmStatic
  fun formatFloat(float: Float): String {
    return when {
        float.isNaN() -> "NaN"
        float.isInfinite() -> if (float < 0) "-Infinity" else "Infinity"
        else -> {
            val precision = 1
            val scaleFactor = 10.0.pow(precision).toFloat()
            val scaled = (float * scaleFactor).toInt()
            // Rounds half up by hand; for example, 2.46 scales to 24.6, truncates to 24, and the
            // leftover 0.6 ≥ 0.5 lifts it to 25, giving "2.5".
            val rounded = if ((float * scaleFactor) - scaled >= 0.5f) scaled + 1 else scaled
            val result = rounded / scaleFactor
            if (precision > 0) {
                result.toString()
            } else {
                result.toInt().toString()
            }
        }
    }
  }
}

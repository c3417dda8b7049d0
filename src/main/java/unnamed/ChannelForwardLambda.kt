/*
 * Packs three unrelated coroutine bodies behind one suspend function type, picked by the mode code
 * each constructor fixes, with the other arguments held in untyped slots and cast back inside
 * invoke. Mode 0 reads values from a channel and launches one animation step per value. Mode 1
 * registers a table observer, reruns a query for every signal received, and sends each result on.
 * Mode 2 wraps a gesture input scope in a press scope and runs a tap handler through the gesture
 * loop.
 */
package unnamed

import androidx.work.impl.WorkDatabase_Impl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * The slots mean something only together with mode, so a constructor must store values whose types
 * match the casts in that mode's branch of invoke, or invoke throws ClassCastException.
 */
class ChannelForwardLambda private constructor(
  private val mode: Int,
  private val source: Any?,
  private val first: Any?,
  private val second: Any?,
  private val third: Any?,
  private val fourth: Any?,
) : suspend (CoroutineScope) -> Unit {

  constructor(
    database: WorkDatabase_Impl,
    observer: TableObserver,
    signals: Channel<Any?>,
    query: QueryCallable,
    results: Channel<Any?>,
  ) : this(1, database, observer, signals, query, results)

  constructor(
    inputScope: GestureInputScope,
    onPress: Function3<Any?, Any?, Any?, Any?>,
    firstCallback: Function1<Any?, Any?>,
    secondCallback: Function1<Any?, Any?>,
    thirdCallback: Function1<Any?, Any?>,
  ) : this(2, inputScope, onPress, firstCallback, secondCallback, thirdCallback)

  constructor(
    channel: Channel<Any?>,
    animation: AnimatedValue,
    primaryCallback: TargetCallback,
    secondaryCallback: TargetCallback,
  ) : this(0, channel, animation, primaryCallback, secondaryCallback, null)

  @Suppress("UNCHECKED_CAST")
  override suspend fun invoke(scope: CoroutineScope) {
    when (mode) {
      0 -> {
        val channel = source as Channel<Any?>
        for (value in channel) {
          // Skips ahead to the newest queued value, if there is one.
          val latest = channel.tryReceive().getOrNull() ?: value
          // launch does not suspend, so the loop goes straight back to the channel and steps for
          // successive values can run at the same time in scope.
          scope.launch(
            block = AnimationStepLambda(
              latest,
              first as AnimatedValue,
              second as TargetCallback,
              third as TargetCallback,
              null,
              1,
            ) as suspend CoroutineScope.() -> Unit
          )
        }
      }
      1 -> {
        val observer = first as TableObserver
        val tracker = (source as WorkDatabase_Impl).d
        // Registering before the loop and unregistering in finally keeps the observer attached for
        // as long as the signal channel is read, even on cancellation or when the query throws.
        tracker.register(observer)
        try {
          val iterator = (second as Channel<Any?>).iterator()
          while (iterator.hasNext()) {
            // The signal's value is discarded because it only triggers a new call, and send
            // suspends while the results channel is full, which delays reading the next signal.
            iterator.next()
            val result = (third as QueryCallable).call()
            (fourth as Channel<Any?>).send(result)
          }
        } finally {
          tracker.unregister(observer)
        }
      }
      else -> {
        val inputScope = source as GestureInputScope
        val pressScope = PressScope(inputScope)
        // The handler gets the outer coroutine scope, the four callbacks in constructor order and
        // the press scope built from the same input scope.
        val handler = TapGestureLambda(
          scope,
          first as Function3<Any?, Any?, Any?, Any?>,
          second as Function1<Any?, Any?>,
          third as Function1<Any?, Any?>,
          fourth as Function1<Any?, Any?>,
          pressScope,
          null,
        )
        GestureLoops.awaitGestures(inputScope, handler)
      }
    }
  }
}

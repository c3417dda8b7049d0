/*
 * Callable whose kind picks its action: kind 0 runs a given Function0 on the main thread, and any
 * other kind sets the receiver's finished flag and ignores the argument.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import kotlin.jvm.internal.Lambda

class MainThreadPoster(
    val _onStartConsumed: HandlerHost,
    val kind: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(item: Any?) {
        val receiver = _onStartConsumed
        when (kind) {
            0 -> {
                // Runs the action directly on the main thread, otherwise posts it there.
                val action = item as Function0<*>
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    action()
                } else {
                    // The main-looper Handler is created on the first off-thread call and cached
                    // on the receiver, so later posts reuse it.
                    var handler = receiver.mainHandler
                    if (handler == null) {
                        handler = Handler(Looper.getMainLooper())
                        receiver.mainHandler = handler
                    }
                    handler.post(ResultCallback(action, 5))
                }
                return
            }
            else -> {
                receiver.finished = true
                return
            }
        }
    }
}

/*
 * Sets up an unbounded channel and a lock object at construction and, when the scope carries a
 * Job, registers a completion callback built from errorHandler, this holder and function.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel

class JobChannelHolder(
    val scope: CoroutineScope,
    errorHandler: ErrorHandler3?,
    function: Function2<Any?, Any?, Any?>,
    val handler: ViewModelSuspendLambda?
) {
    val channel: Channel<Any?>
    val lock: ComponentHolder2

    init {
        this.channel = Channel(Int.MAX_VALUE)
        this.lock = ComponentHolder2(11)
        val job = scope.coroutineContext[Job.Key]
        if (job != null) {
            job.invokeOnCompletion(CaseLambda(errorHandler, this, function, 6))
        }
    }
}

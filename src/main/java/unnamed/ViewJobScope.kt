/*
 * Keeps at most one presenter session running per ViewJobScope: runInScope cancels and waits for
 * the previous call's job, then creates a session in its own coroutine scope and holds it open
 * until cancelled.
 */
package unnamed

import android.view.View
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope

internal class ViewJobScope(
	val view: View,
	private val presenter: PendingRequestHolder,
	coroutineScope: CoroutineScope
) : CoroutineScope {
	private val scope = coroutineScope
	private val pendingJob = AtomicReference<Job?>()

	override val coroutineContext: CoroutineContext
		get() = scope.coroutineContext

	suspend fun runInScope(request: CollectionRequest): Nothing {
		val createSession = { sessionScope: CoroutineScope ->
			presenter.createSession(view, request, sessionScope)
		}
		val runSession: suspend (Any?) -> Nothing = { session ->
			try {
				// Suspends until cancelled, so runInScope never returns; the finally then ends the
				// session.
				awaitCancellation()
			} finally {
				presenter.endSession(session)
			}
		}
		coroutineScope {
			// Only one session runs at a time: the previous one is cancelled first.
			pendingJob.getAndSet(coroutineContext[Job])?.cancelAndJoin()
			runSession(createSession(this))
		}
	}
}
